/*
 * Dagger factory for a new OkHttpClient.Builder. create() always returns the one shared, stateless
 * INSTANCE, and each get() calls the static ClientModule method.
 */
package com.garrotro.lovechat.app.d;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * ClientModule.provideClientBuilder is static, so there is no module field; each get() makes a new builder.
 */
public final class ClientModule_ProvideClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private static final ClientModule_ProvideClientBuilderFactory INSTANCE = new ClientModule_ProvideClientBuilderFactory();

  @Override
  public OkHttpClient.Builder get() {
    return provideClientBuilder();
  }

  public static ClientModule_ProvideClientBuilderFactory create() {
    return INSTANCE;
  }

  public static OkHttpClient.Builder provideClientBuilder() {
    // A null builder from the module fails here with NullPointerException, so no caller ever
    // receives null.
    return Preconditions.checkNotNull(ClientModule.provideClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
