/*
 * Sets the presenter on a SubHaoNan1FragmentNew: injectMembers takes an instance from the provider
 * on each call and passes it to the base fragment's presenter setter, which fills mPresenter.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubHaoNan1FragmentNew_MembersInjector implements MembersInjector<SubHaoNan1FragmentNew> {
  private final Provider<SubHaoNan1PresenterNew> mPresenterProvider;

  public SubHaoNan1FragmentNew_MembersInjector(Provider<SubHaoNan1PresenterNew> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubHaoNan1FragmentNew> create(
      Provider<SubHaoNan1PresenterNew> mPresenterProvider) {
    return new SubHaoNan1FragmentNew_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubHaoNan1FragmentNew instance) {
    // Calling get() once per injection means the provider's scope decides whether fragments share
    // a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
