/*
 * Dagger factory for the local AppHaoNan data source. get() calls
 * AppModule.provideAppHaoNanLocalDataSource anew on each call and caches nothing. A null result
 * makes Preconditions.checkNotNull throw a NullPointerException with the given message.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.data.source.AppHaoNanDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppHaoNanLocalDataSourceFactory implements Factory<AppHaoNanDataSource> {
  private final AppModule module;

  public AppModule_ProvideAppHaoNanLocalDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppHaoNanDataSource get() {
    return provideAppHaoNanLocalDataSource(module);
  }

  public static AppModule_ProvideAppHaoNanLocalDataSourceFactory create(AppModule module) {
    return new AppModule_ProvideAppHaoNanLocalDataSourceFactory(module);
  }

  // Static, so callers that already hold a module can use it without a factory instance.
  public static AppHaoNanDataSource provideAppHaoNanLocalDataSource(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAppHaoNanLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
