/*
 * Dagger factory for the local CommonDataSource. get() calls
 * AppModule.providesCommonLocalDataSource on each call without caching, and
 * Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.data.source.CommonDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesCommonLocalDataSourceFactory implements Factory<CommonDataSource> {
  private final AppModule module;

  public AppModule_ProvidesCommonLocalDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CommonDataSource get() {
    return providesCommonLocalDataSource(module);
  }

  public static AppModule_ProvidesCommonLocalDataSourceFactory create(AppModule module) {
    return new AppModule_ProvidesCommonLocalDataSourceFactory(module);
  }

  // Static, so callers that already hold a module can use it without a factory instance.
  public static CommonDataSource providesCommonLocalDataSource(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesCommonLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
