/*
 * Dagger factory that returns the RequestInterceptor.Level from a GlobalConfigModule. get()
 * delegates to the static providePrintHttpLogLevel, which asks the module and rejects a null
 * level.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.app.helper.RequestInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Throws NullPointerException if the module returns null.
 */
public final class GlobalConfigModule_ProvidePrintHttpLogLevelFactory implements Factory<RequestInterceptor.Level> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvidePrintHttpLogLevelFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public RequestInterceptor.Level get() {
    return providePrintHttpLogLevel(module);
  }

  public static GlobalConfigModule_ProvidePrintHttpLogLevelFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvidePrintHttpLogLevelFactory(module);
  }

  public static RequestInterceptor.Level providePrintHttpLogLevel(GlobalConfigModule instance) {
    // Nothing is cached here. A null level never gets past this point, so callers can use the
    // value without a null check.
    return Preconditions.checkNotNull(instance.providePrintHttpLogLevel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
