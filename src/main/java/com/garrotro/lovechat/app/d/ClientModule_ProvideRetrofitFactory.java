/*
 * Dagger factory that builds the Retrofit instance through ClientModule.provideRetrofit, keeping
 * one Provider for each parameter. get() asks every provider in parameter order, including the
 * OkHttpClient provider, so the client exists before Retrofit is put together. A null Retrofit is
 * rejected.
 */
package com.garrotro.lovechat.app.d;

import com.google.gson.Gson;
import com.garrotro.lovechat.base.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The configuration may be null (GlobalConfigModule returns null); it is passed on as it is.
 */
public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<App> applicationProvider;

  /**
   * The value may be null, and then provideRetrofit applies only its defaults and skips
   * configRetrofit.
   */
  private final Provider<ClientModule.RetrofitConfiguration> configurationProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * This client is set on the builder and carries the interceptors and dispatcher set up in
   * provideClient.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HttpUrl> httpUrlProvider;

  /**
   * Handed to GsonConverterFactory, which turns request and response bodies to and from objects.
   */
  private final Provider<Gson> gsonProvider;

  public ClientModule_ProvideRetrofitFactory(Provider<App> applicationProvider,
      Provider<ClientModule.RetrofitConfiguration> configurationProvider,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.httpUrlProvider = httpUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here; each call builds a Retrofit from what the providers return at that
    // moment.
    return provideRetrofit(applicationProvider.get(), configurationProvider.get(),
        builderProvider.get(), clientProvider.get(), httpUrlProvider.get(), gsonProvider.get());
  }

  public static ClientModule_ProvideRetrofitFactory create(Provider<App> applicationProvider,
      Provider<ClientModule.RetrofitConfiguration> configurationProvider,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
    return new ClientModule_ProvideRetrofitFactory(applicationProvider, configurationProvider,
        builderProvider, clientProvider, httpUrlProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(App application,
      ClientModule.RetrofitConfiguration configuration, Retrofit.Builder builder,
      OkHttpClient client, HttpUrl httpUrl, Gson gson) {
    // Only the result is checked. The nullable configuration is passed on without any check.
    return Preconditions.checkNotNull(ClientModule.provideRetrofit(application, configuration,
        builder, client, httpUrl, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
