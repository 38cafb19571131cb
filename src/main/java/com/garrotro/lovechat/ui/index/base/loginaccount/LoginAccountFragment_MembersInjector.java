/*
 * Gives a LoginAccountFragment its presenter. Each injectMembers call takes one presenter from the
 * provider and passes it to the base-fragment injector, which writes the inherited mPresenter
 * field. Whether several fragments share one presenter depends on the provider given to create.
 */
package com.garrotro.lovechat.ui.index.base.loginaccount;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAccountFragment_MembersInjector implements MembersInjector<LoginAccountFragment> {
  private final Provider<LoginAccountPresenter> mPresenterProvider;

  public LoginAccountFragment_MembersInjector(Provider<LoginAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginAccountFragment> create(
      Provider<LoginAccountPresenter> mPresenterProvider) {
    return new LoginAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginAccountFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
