/*
 * Dagger members injector for AuthFragment. It holds a provider of AuthPresenter, and each
 * injectMembers call takes a presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the fragment's presenter.
 */
package com.garrotro.lovechat.ui.index.common.auth;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<AuthPresenter> mPresenterProvider;

  public AuthFragment_MembersInjector(Provider<AuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthFragment> create(Provider<AuthPresenter> mPresenterProvider) {
    return new AuthFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
