/*
 * Adapts GlobalConfigModule's handler method to Dagger's Factory. Each get() pulls the App from
 * the given provider and calls the module instance method, so every call builds a new handler.
 * DaggerAppComponent wraps this factory in DoubleCheck, so one component makes a single handler.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlobalHttpHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalConfigModule_ProvideGlobalHttpHandlerFactory
    implements Factory<GlobalHttpHandler> {
  private final GlobalConfigModule module;

  private final Provider<App> appProvider;

  public GlobalConfigModule_ProvideGlobalHttpHandlerFactory(
      GlobalConfigModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public GlobalHttpHandler get() {
    return provideGlobalHttpHandler(module, appProvider.get());
  }

  public static GlobalConfigModule_ProvideGlobalHttpHandlerFactory create(
      GlobalConfigModule module, Provider<App> appProvider) {
    return new GlobalConfigModule_ProvideGlobalHttpHandlerFactory(module, appProvider);
  }

  /**
   * Lets a caller that already holds an App call the module method directly, without going through
   * a Provider.
   */
  public static GlobalHttpHandler provideGlobalHttpHandler(
      GlobalConfigModule instance, App application) {
    return instance.provideGlobalHttpHandler(application);
  }
}
