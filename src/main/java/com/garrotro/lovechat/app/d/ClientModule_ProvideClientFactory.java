/*
 * Dagger factory that builds the OkHttpClient through ClientModule.provideClient. It keeps one
 * Provider for each parameter of that method. Each get() asks every provider in parameter order
 * and passes the values straight through, then rejects a null client. The constructor and create()
 * take the providers in that same order.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.app.helper.RequestInterceptor;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlobalHttpHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The configuration, interceptor list and handler may be null (GlobalConfigModule returns null for
 * the first two); they are passed on as they are.
 */
public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final Provider<App> applicationProvider;

  /**
   * The value may be null, and then provideClient skips configOkhttp and keeps only its own
   * timeouts, interceptors and dispatcher.
   */
  private final Provider<ClientModule.OkhttpConfiguration> configurationProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<RequestInterceptor> interceptProvider;

  /**
   * If this gives null, provideClient adds only the RequestInterceptor. Otherwise each listed
   * interceptor is added after it, in list order.
   */
  private final Provider<List<Interceptor>> interceptorsProvider;

  private final Provider<GlobalHttpHandler> handlerProvider;

  /**
   * provideClient wraps this executor in the client's Dispatcher, so OkHttp's asynchronous calls
   * run on its threads.
   */
  private final Provider<ExecutorService> executorServiceProvider;

  public ClientModule_ProvideClientFactory(Provider<App> applicationProvider,
      Provider<ClientModule.OkhttpConfiguration> configurationProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<RequestInterceptor> interceptProvider,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<GlobalHttpHandler> handlerProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.builderProvider = builderProvider;
    this.interceptProvider = interceptProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.handlerProvider = handlerProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are read only here, not in the constructor. This factory does not cache the
    // client itself, so each get() builds a client from whatever the providers return at that
    // moment.
    return provideClient(applicationProvider.get(), configurationProvider.get(),
        builderProvider.get(), interceptProvider.get(), interceptorsProvider.get(),
        handlerProvider.get(), executorServiceProvider.get());
  }

  public static ClientModule_ProvideClientFactory create(Provider<App> applicationProvider,
      Provider<ClientModule.OkhttpConfiguration> configurationProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<RequestInterceptor> interceptProvider,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<GlobalHttpHandler> handlerProvider,
      Provider<ExecutorService> executorServiceProvider) {
    return new ClientModule_ProvideClientFactory(applicationProvider, configurationProvider,
        builderProvider, interceptProvider, interceptorsProvider, handlerProvider,
        executorServiceProvider);
  }

  public static OkHttpClient provideClient(App application,
      ClientModule.OkhttpConfiguration configuration, OkHttpClient.Builder builder,
      RequestInterceptor intercept, List<Interceptor> interceptors, GlobalHttpHandler handler,
      ExecutorService executorService) {
    // Only the returned client is checked for null. The nullable configuration, interceptor list
    // and handler pass through unchecked.
    return Preconditions.checkNotNull(ClientModule.provideClient(application, configuration,
        builder, intercept, interceptors, handler, executorService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
