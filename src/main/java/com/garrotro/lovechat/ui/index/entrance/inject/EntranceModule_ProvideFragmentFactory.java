/*
 * Dagger factory that returns the fragment held by an EntranceModule and rejects a null one.
 */
package com.garrotro.lovechat.ui.index.entrance.inject;

import com.garrotro.lovechat.ui.index.entrance.EntranceFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntranceModule_ProvideFragmentFactory implements Factory<EntranceFragment> {
  private final EntranceModule module;

  public EntranceModule_ProvideFragmentFactory(EntranceModule module) {
    this.module = module;
  }

  @Override
  public EntranceFragment get() {
    return provideFragment(module);
  }

  public static EntranceModule_ProvideFragmentFactory create(EntranceModule module) {
    return new EntranceModule_ProvideFragmentFactory(module);
  }

  /**
   * Can be called without a factory instance; it throws a NullPointerException with a message when
   * the module holds null.
   */
  public static EntranceFragment provideFragment(EntranceModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
