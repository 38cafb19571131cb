/*
 * Dagger factory for HttpMethods. Each get() takes a Retrofit from its provider, passes it to
 * AppModule.provideHttpMethods, which goes through HttpMethods.getInstance, and rejects a null
 * result with a NullPointerException.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.tools.netutils.HttpMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHttpMethodsFactory implements Factory<HttpMethods> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideHttpMethodsFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpMethods get() {
    // The Retrofit provider is read on each call; whatever reuse happens comes from
    // HttpMethods.getInstance, not this factory.
    return provideHttpMethods(module, retrofitProvider.get());
  }

  public static AppModule_ProvideHttpMethodsFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideHttpMethodsFactory(module, retrofitProvider);
  }

  public static HttpMethods provideHttpMethods(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideHttpMethods(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
