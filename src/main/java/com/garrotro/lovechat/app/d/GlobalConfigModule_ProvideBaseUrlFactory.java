/*
 * Dagger factory that returns the base HttpUrl from a GlobalConfigModule. get() calls the module
 * and passes the value through a null check.
 */
package com.garrotro.lovechat.app.d;

import okhttp3.HttpUrl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Throws NullPointerException if the module returns null.
 */
public final class GlobalConfigModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideBaseUrlFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrl(module);
  }

  public static GlobalConfigModule_ProvideBaseUrlFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideBaseUrlFactory(module);
  }

  public static HttpUrl provideBaseUrl(GlobalConfigModule instance) {
    // The module is asked on every call and nothing is cached here, so a changed module value
    // shows up on the next get().
    return Preconditions.checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
