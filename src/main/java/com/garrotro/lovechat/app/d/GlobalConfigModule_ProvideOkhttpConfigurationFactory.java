package com.garrotro.lovechat.app.d;

import dagger.internal.Factory;

/**
 * The module returns null unless it is changed, so the value is handed on as is, with no null
 * check.
 */
public final class GlobalConfigModule_ProvideOkhttpConfigurationFactory implements Factory<ClientModule.OkhttpConfiguration> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideOkhttpConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ClientModule.OkhttpConfiguration get() {
    return provideOkhttpConfiguration(module);
  }

  public static GlobalConfigModule_ProvideOkhttpConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideOkhttpConfigurationFactory(module);
  }

  public static ClientModule.OkhttpConfiguration provideOkhttpConfiguration(GlobalConfigModule instance) {
    return instance.provideOkhttpConfiguration();
  }
}
