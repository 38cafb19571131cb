/*
 * Gives a PhoneCodeFragment its presenter: the injector keeps a provider, and injectMembers takes
 * one presenter from it and lets the base fragment's injector store it.
 */
package com.garrotro.lovechat.ui.index.base.phonecode;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneCodeFragment_MembersInjector implements MembersInjector<PhoneCodeFragment> {
  private final Provider<PhoneCodePresenter> mPresenterProvider;

  public PhoneCodeFragment_MembersInjector(Provider<PhoneCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhoneCodeFragment> create(
      Provider<PhoneCodePresenter> mPresenterProvider) {
    return new PhoneCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneCodeFragment instance) {
    // get() is called on every injection, so each call receives whatever the provider returns at
    // that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
