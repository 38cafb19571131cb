package com.garrotro.lovechat.app.d;

import dagger.internal.Factory;

/**
 * The module returns null unless it is changed, so the value is handed on as is, with no null
 * check.
 */
public final class GlobalConfigModule_ProvideRetrofitConfigurationFactory implements Factory<ClientModule.RetrofitConfiguration> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideRetrofitConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ClientModule.RetrofitConfiguration get() {
    return provideRetrofitConfiguration(module);
  }

  public static GlobalConfigModule_ProvideRetrofitConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideRetrofitConfigurationFactory(module);
  }

  public static ClientModule.RetrofitConfiguration provideRetrofitConfiguration(GlobalConfigModule instance) {
    return instance.provideRetrofitConfiguration();
  }
}
