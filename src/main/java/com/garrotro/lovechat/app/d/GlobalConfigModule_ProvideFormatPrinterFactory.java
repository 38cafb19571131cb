/*
 * Dagger factory that returns the FormatPrinter from a GlobalConfigModule. get() asks the module
 * each time and rejects a null value.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.app.helper.FormatPrinter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Throws NullPointerException if the module returns null.
 */
public final class GlobalConfigModule_ProvideFormatPrinterFactory implements Factory<FormatPrinter> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideFormatPrinterFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public FormatPrinter get() {
    return provideFormatPrinter(module);
  }

  public static GlobalConfigModule_ProvideFormatPrinterFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideFormatPrinterFactory(module);
  }

  public static FormatPrinter provideFormatPrinter(GlobalConfigModule instance) {
    // Nothing is cached here; each get() returns whatever the module gives at that moment, which
    // may or may not be the same instance.
    return Preconditions.checkNotNull(instance.provideFormatPrinter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
