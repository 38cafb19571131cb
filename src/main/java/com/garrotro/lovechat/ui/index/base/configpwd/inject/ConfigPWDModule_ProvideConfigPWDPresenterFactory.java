/*
 * Dagger factory that builds a ConfigPWDPresenter. Each get pulls a CommonRepository from its
 * provider and hands it to the module. The module creates a new presenter on every call, and a
 * null result is rejected by Preconditions.checkNotNull. create only wraps the arguments and does
 * no work itself.
 */
package com.garrotro.lovechat.ui.index.base.configpwd.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.configpwd.ConfigPWDPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigPWDModule_ProvideConfigPWDPresenterFactory implements Factory<ConfigPWDPresenter> {
  private final ConfigPWDModule module;

  private final Provider<CommonRepository> iModelProvider;

  public ConfigPWDModule_ProvideConfigPWDPresenterFactory(ConfigPWDModule module,
      Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public ConfigPWDPresenter get() {
    // The repository is read on each call, so whatever the provider returns at that moment goes
    // into the new presenter.
    return provideConfigPWDPresenter(module, iModelProvider.get());
  }

  public static ConfigPWDModule_ProvideConfigPWDPresenterFactory create(ConfigPWDModule module,
      Provider<CommonRepository> iModelProvider) {
    return new ConfigPWDModule_ProvideConfigPWDPresenterFactory(module, iModelProvider);
  }

  public static ConfigPWDPresenter provideConfigPWDPresenter(ConfigPWDModule instance,
      CommonRepository iModel) {
    return Preconditions.checkNotNull(instance.provideConfigPWDPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
