/*
 * A Dagger members injector for ChargeSettingFragment. injectMembers takes a
 * ChargeSettingPresenter from the provider it was built with and passes it to
 * BaseFragment_MembersInjector, which sets the presenter field the fragment inherits.
 */
package com.garrotro.lovechat.ui.index.mine.charge;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeSettingFragment_MembersInjector implements MembersInjector<ChargeSettingFragment> {
  private final Provider<ChargeSettingPresenter> mPresenterProvider;

  public ChargeSettingFragment_MembersInjector(Provider<ChargeSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChargeSettingFragment> create(
      Provider<ChargeSettingPresenter> mPresenterProvider) {
    return new ChargeSettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChargeSettingFragment instance) {
    // The provider is asked again on each call, so whether fragments share one presenter depends
    // on how that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
