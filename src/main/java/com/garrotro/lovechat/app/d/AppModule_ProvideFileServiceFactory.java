/*
 * Dagger factory for FileService. Each get() takes a Retrofit from its provider, has AppModule
 * create the service from it, and throws a NullPointerException if the module returns null.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.base.netapi.FileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFileServiceFactory implements Factory<FileService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideFileServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileService get() {
    // The Retrofit provider is read on each call, so this factory keeps no FileService of its own.
    return provideFileService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideFileServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideFileServiceFactory(module, retrofitProvider);
  }

  public static FileService provideFileService(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideFileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
