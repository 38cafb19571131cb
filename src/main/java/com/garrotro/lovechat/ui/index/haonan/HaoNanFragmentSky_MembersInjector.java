/*
 * Supplies a HaoNanFragmentSky with its presenter: each injectMembers call takes an instance from
 * the provider and hands it to the base fragment's presenter injector.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaoNanFragmentSky_MembersInjector implements MembersInjector<HaoNanFragmentSky> {
  private final Provider<HaoNanPresenterSky> mPresenterProvider;

  public HaoNanFragmentSky_MembersInjector(Provider<HaoNanPresenterSky> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that does the same as the constructor, for callers that want a MembersInjector.
   */
  public static MembersInjector<HaoNanFragmentSky> create(
      Provider<HaoNanPresenterSky> mPresenterProvider) {
    return new HaoNanFragmentSky_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HaoNanFragmentSky instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
