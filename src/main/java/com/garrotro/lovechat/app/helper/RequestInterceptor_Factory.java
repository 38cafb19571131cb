/*
 * Dagger factory for RequestInterceptor that keeps one provider per constructor argument and asks
 * each of them on every get().
 */
package com.garrotro.lovechat.app.helper;

import com.garrotro.lovechat.base.GlobalHttpHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the RequestInterceptor through its @Inject constructor. The handler and level may be
 * null, so there is no null check.
 */
public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<GlobalHttpHandler> handlerProvider;

  private final Provider<FormatPrinter> printerProvider;

  private final Provider<RequestInterceptor.Level> printLevelProvider;

  public RequestInterceptor_Factory(Provider<GlobalHttpHandler> handlerProvider,
      Provider<FormatPrinter> printerProvider,
      Provider<RequestInterceptor.Level> printLevelProvider) {
    this.handlerProvider = handlerProvider;
    this.printerProvider = printerProvider;
    this.printLevelProvider = printLevelProvider;
  }

  @Override
  public RequestInterceptor get() {
    // Each call asks all three providers and builds a new interceptor; a null handler or level is
    // passed on as it is, and the constructor turns a null level into NONE.
    return newInstance(handlerProvider.get(), printerProvider.get(), printLevelProvider.get());
  }

  /**
   * create stores providers for later get() calls, while newInstance builds at once from values
   * already in hand.
   */
  public static RequestInterceptor_Factory create(Provider<GlobalHttpHandler> handlerProvider,
      Provider<FormatPrinter> printerProvider,
      Provider<RequestInterceptor.Level> printLevelProvider) {
    return new RequestInterceptor_Factory(handlerProvider, printerProvider, printLevelProvider);
  }

  public static RequestInterceptor newInstance(GlobalHttpHandler handler, FormatPrinter printer,
      RequestInterceptor.Level printLevel) {
    return new RequestInterceptor(handler, printer, printLevel);
  }
}
