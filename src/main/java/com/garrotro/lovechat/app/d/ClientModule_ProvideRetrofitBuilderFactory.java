/*
 * Dagger factory for a new Retrofit.Builder. create() always returns the one shared, stateless
 * INSTANCE, and each get() calls the static ClientModule method.
 */
package com.garrotro.lovechat.app.d;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * ClientModule.provideRetrofitBuilder is static, so there is no module field; each get() makes a new builder.
 */
public final class ClientModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private static final ClientModule_ProvideRetrofitBuilderFactory INSTANCE = new ClientModule_ProvideRetrofitBuilderFactory();

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder();
  }

  public static ClientModule_ProvideRetrofitBuilderFactory create() {
    return INSTANCE;
  }

  public static Retrofit.Builder provideRetrofitBuilder() {
    // A null builder from the module fails here with NullPointerException, so no caller ever
    // receives null.
    return Preconditions.checkNotNull(ClientModule.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
