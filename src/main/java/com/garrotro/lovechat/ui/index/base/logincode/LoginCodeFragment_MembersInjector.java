/*
 * Fills the presenter of a LoginCodeFragment: injectMembers takes a value from the stored provider
 * and passes it to BaseFragment_MembersInjector.injectMPresenter, which sets the field declared on
 * the base fragment.
 */
package com.garrotro.lovechat.ui.index.base.logincode;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginCodeFragment_MembersInjector implements MembersInjector<LoginCodeFragment> {
  private final Provider<LoginCodePresenter> mPresenterProvider;

  public LoginCodeFragment_MembersInjector(Provider<LoginCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginCodeFragment> create(
      Provider<LoginCodePresenter> mPresenterProvider) {
    return new LoginCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
