/*
 * Fills SettingFragment's presenter field for Dagger. Each injectMembers call asks the stored
 * provider for a SettingPresenter and hands it to BaseFragment_MembersInjector, which sets
 * mPresenter on the fragment. The provider is fixed at construction, either directly or through
 * create.
 */
package com.garrotro.lovechat.ui.index.mine.setting;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingFragment_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
