/*
 * Dagger factory that returns the ExecutorService from a GlobalConfigModule.
 * ClientModule.provideClient wraps the executor it receives in OkHttp's Dispatcher.
 */
package com.garrotro.lovechat.app.d;

import java.util.concurrent.ExecutorService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Throws NullPointerException if the module returns null.
 */
public final class GlobalConfigModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideExecutorServiceFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService(module);
  }

  public static GlobalConfigModule_ProvideExecutorServiceFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideExecutorServiceFactory(module);
  }

  public static ExecutorService provideExecutorService(GlobalConfigModule instance) {
    // The module is asked again on every call; no instance is kept here, so any sharing depends on
    // what the module returns.
    return Preconditions.checkNotNull(instance.provideExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
