/*
 * Sets the presenter on a SubHaoNan1FragmentNewYK: injectMembers takes an instance from the
 * provider on each call and passes it to the base fragment's presenter setter, which fills
 * mPresenter.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubHaoNan1FragmentNewYK_MembersInjector implements MembersInjector<SubHaoNan1FragmentNewYK> {
  private final Provider<SubHaoNan1PresenterNewYK> mPresenterProvider;

  public SubHaoNan1FragmentNewYK_MembersInjector(Provider<SubHaoNan1PresenterNewYK> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubHaoNan1FragmentNewYK> create(
      Provider<SubHaoNan1PresenterNewYK> mPresenterProvider) {
    return new SubHaoNan1FragmentNewYK_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubHaoNan1FragmentNewYK instance) {
    // Calling get() once per injection means the provider's scope decides whether fragments share
    // a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
