/*
 * Adapts the static GlobalConfigModule.provideGson to Dagger's Factory, so it holds no module
 * instance, only the App provider. Each get() builds a new Gson, and DaggerAppComponent caches the
 * first one.
 */
package com.garrotro.lovechat.app.d;

import com.google.gson.Gson;
import com.garrotro.lovechat.base.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalConfigModule_ProvideGsonFactory implements Factory<Gson> {
  private final Provider<App> appProvider;

  public GlobalConfigModule_ProvideGsonFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Gson get() {
    return provideGson(appProvider.get());
  }

  public static GlobalConfigModule_ProvideGsonFactory create(Provider<App> appProvider) {
    return new GlobalConfigModule_ProvideGsonFactory(appProvider);
  }

  public static Gson provideGson(App application) {
    // Throws a NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(
        GlobalConfigModule.provideGson(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
