/*
 * Injects the fragment's presenter. It holds a Provider for FindPWDPresenter and on each
 * injectMembers call takes a presenter from it and hands that presenter to
 * BaseFragment_MembersInjector to store in the fragment.
 */
package com.garrotro.lovechat.ui.index.base.findpwd;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPWDFragment_MembersInjector implements MembersInjector<FindPWDFragment> {
  private final Provider<FindPWDPresenter> mPresenterProvider;

  public FindPWDFragment_MembersInjector(Provider<FindPWDPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindPWDFragment> create(
      Provider<FindPWDPresenter> mPresenterProvider) {
    return new FindPWDFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindPWDFragment instance) {
    // provider.get() runs on each call, so each injection receives whatever the provider supplies
    // at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
