package com.garrotro.lovechat.app.d;

import java.util.List;
import okhttp3.Interceptor;
import dagger.internal.Factory;

/**
 * The module returns null unless it is changed, so the value is handed on as is, with no null
 * check.
 */
public final class GlobalConfigModule_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideInterceptorsFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    return provideInterceptors(module);
  }

  public static GlobalConfigModule_ProvideInterceptorsFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideInterceptorsFactory(module);
  }

  public static List<Interceptor> provideInterceptors(GlobalConfigModule instance) {
    return instance.provideInterceptors();
  }
}
