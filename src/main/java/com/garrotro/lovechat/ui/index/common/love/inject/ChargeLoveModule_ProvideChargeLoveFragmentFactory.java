/*
 * Factory that returns the fragment held by a ChargeLoveModule, checking that the module's answer
 * is not null.
 */
package com.garrotro.lovechat.ui.index.common.love.inject;

import com.garrotro.lovechat.ui.index.common.love.ChargeLoveFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChargeLoveModule_ProvideChargeLoveFragmentFactory
    implements Factory<ChargeLoveFragment> {
  private final ChargeLoveModule module;

  public ChargeLoveModule_ProvideChargeLoveFragmentFactory(ChargeLoveModule module) {
    this.module = module;
  }

  @Override
  public ChargeLoveFragment get() {
    return provideChargeLoveFragment(module);
  }

  public static ChargeLoveModule_ProvideChargeLoveFragmentFactory create(ChargeLoveModule module) {
    return new ChargeLoveModule_ProvideChargeLoveFragmentFactory(module);
  }

  /**
   * Calls the module directly and throws NullPointerException with this message if it returns
   * null, as it would if the module was constructed with a null fragment.
   */
  public static ChargeLoveFragment provideChargeLoveFragment(ChargeLoveModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChargeLoveFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
