/*
 * Gives a LoginAndRegisterFragment its presenter. Each injectMembers call takes one instance from
 * the provider and hands it to the base-fragment injector, which sets mPresenter.
 */
package com.garrotro.lovechat.ui.index.base.loginandregister;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAndRegisterFragment_MembersInjector implements MembersInjector<LoginAndRegisterFragment> {
  private final Provider<LoginAndRegisterPresenter> mPresenterProvider;

  public LoginAndRegisterFragment_MembersInjector(Provider<LoginAndRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginAndRegisterFragment> create(
      Provider<LoginAndRegisterPresenter> mPresenterProvider) {
    return new LoginAndRegisterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginAndRegisterFragment instance) {
    // A provider that builds a new object on every get gives each injected fragment its own
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
