/*
 * Injects a ConfigPWDFragment's presenter without a component: each injectMembers call takes one
 * ConfigPWDPresenter from the given provider and writes it into mPresenter through
 * BaseFragment_MembersInjector.
 */
package com.garrotro.lovechat.ui.index.base.configpwd;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigPWDFragment_MembersInjector implements MembersInjector<ConfigPWDFragment> {
  private final Provider<ConfigPWDPresenter> mPresenterProvider;

  public ConfigPWDFragment_MembersInjector(Provider<ConfigPWDPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfigPWDFragment> create(
      Provider<ConfigPWDPresenter> mPresenterProvider) {
    return new ConfigPWDFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfigPWDFragment instance) {
    // One provider call per injection; whether the presenter is reused depends on the provider
    // passed to create.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
