/*
 * Injects the fragment's presenter by taking an instance from the provider on each injectMembers
 * call. It hands that instance to the base fragment's injector, which sets mPresenter.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubHaoNan2Fragment_MembersInjector implements MembersInjector<SubHaoNan2Fragment> {
  private final Provider<SubHaoNan2Presenter> mPresenterProvider;

  public SubHaoNan2Fragment_MembersInjector(Provider<SubHaoNan2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubHaoNan2Fragment> create(
      Provider<SubHaoNan2Presenter> mPresenterProvider) {
    return new SubHaoNan2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubHaoNan2Fragment instance) {
    // mPresenterProvider.get() is called once for each fragment injected.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
