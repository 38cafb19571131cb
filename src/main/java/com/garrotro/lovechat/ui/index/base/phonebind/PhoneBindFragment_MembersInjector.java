/*
 * Gives a PhoneBindFragment its presenter: each injectMembers call takes a value from the provider
 * and stores it through BaseFragment_MembersInjector.injectMPresenter. The create factory and the
 * constructor both just keep the provider.
 */
package com.garrotro.lovechat.ui.index.base.phonebind;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneBindFragment_MembersInjector implements MembersInjector<PhoneBindFragment> {
  private final Provider<PhoneBindPresenter> mPresenterProvider;

  public PhoneBindFragment_MembersInjector(Provider<PhoneBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhoneBindFragment> create(
      Provider<PhoneBindPresenter> mPresenterProvider) {
    return new PhoneBindFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneBindFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
