/*
 * Dagger factory for the remote CommonDataSource. get() calls
 * AppModule.providesCommonRemoteDataSource on each call without caching, and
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
public final class AppModule_ProvidesCommonRemoteDataSourceFactory implements Factory<CommonDataSource> {
  private final AppModule module;

  public AppModule_ProvidesCommonRemoteDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CommonDataSource get() {
    return providesCommonRemoteDataSource(module);
  }

  public static AppModule_ProvidesCommonRemoteDataSourceFactory create(AppModule module) {
    return new AppModule_ProvidesCommonRemoteDataSourceFactory(module);
  }

  // Static, so callers that already hold a module can use it without a factory instance.
  public static CommonDataSource providesCommonRemoteDataSource(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesCommonRemoteDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
