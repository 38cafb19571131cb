/*
 * Sets a fragment's presenter from a Provider during Dagger injection.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubHaoNan3Fragment_MembersInjector implements MembersInjector<SubHaoNan3Fragment> {
  private final Provider<SubHaoNan3Presenter> mPresenterProvider;

  public SubHaoNan3Fragment_MembersInjector(Provider<SubHaoNan3Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubHaoNan3Fragment> create(
      Provider<SubHaoNan3Presenter> mPresenterProvider) {
    return new SubHaoNan3Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubHaoNan3Fragment instance) {
    // Calls get() on each injection and hands the result to BaseFragment_MembersInjector, which
    // stores it in the inherited mPresenter field.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
