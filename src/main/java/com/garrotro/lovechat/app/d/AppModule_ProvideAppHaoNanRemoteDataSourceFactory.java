/*
 * Dagger factory for the remote AppHaoNan data source. get() calls
 * AppModule.provideAppHaoNanRemoteDataSource on each call without caching, and a null result is
 * rejected with a NullPointerException through Preconditions.checkNotNull.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.data.source.AppHaoNanDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppHaoNanRemoteDataSourceFactory implements Factory<AppHaoNanDataSource> {
  private final AppModule module;

  public AppModule_ProvideAppHaoNanRemoteDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppHaoNanDataSource get() {
    return provideAppHaoNanRemoteDataSource(module);
  }

  public static AppModule_ProvideAppHaoNanRemoteDataSourceFactory create(AppModule module) {
    return new AppModule_ProvideAppHaoNanRemoteDataSourceFactory(module);
  }

  // Static, so callers that already hold a module can use it without a factory instance.
  public static AppHaoNanDataSource provideAppHaoNanRemoteDataSource(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAppHaoNanRemoteDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
