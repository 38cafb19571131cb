/*
 * Dagger factory that returns the BaseImageLoaderStrategy from a GlobalConfigModule. get()
 * delegates to the static provideImageLoaderStrategy, which asks the module and rejects a null
 * value.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.base.netapi.imageloader.BaseImageLoaderStrategy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Throws NullPointerException if the module returns null.
 */
public final class GlobalConfigModule_ProvideImageLoaderStrategyFactory implements Factory<BaseImageLoaderStrategy> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideImageLoaderStrategyFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public BaseImageLoaderStrategy get() {
    return provideImageLoaderStrategy(module);
  }

  public static GlobalConfigModule_ProvideImageLoaderStrategyFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideImageLoaderStrategyFactory(module);
  }

  public static BaseImageLoaderStrategy provideImageLoaderStrategy(GlobalConfigModule instance) {
    // The module is asked on every call, so this factory holds no strategy of its own; whether
    // callers share one instance depends on the module's provideImageLoaderStrategy.
    return Preconditions.checkNotNull(instance.provideImageLoaderStrategy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
