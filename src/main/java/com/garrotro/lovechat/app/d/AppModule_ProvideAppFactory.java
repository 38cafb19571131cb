/*
 * Dagger factory that gives out the App held by an AppModule. get() passes the stored module to
 * the static provideApp, which asks the module and rejects a null result.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.base.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the App handed to AppModule's constructor.
 */
public final class AppModule_ProvideAppFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApp(module);
  }

  public static AppModule_ProvideAppFactory create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }

  public static App provideApp(AppModule instance) {
    // The module is asked again on every call and nothing is cached, so whatever App the module
    // holds at that moment comes back.
    return Preconditions.checkNotNull(instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
