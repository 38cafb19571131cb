/*
 * Dagger factory for the SubPLFragment binding: get() and the static method both call the module's
 * provideSubPLFragment and refuse a null result.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.ui.index.base.postdetail.SubPLFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the fragment held by SubPLModule.
 */
public final class SubPLModule_ProvideSubPLFragmentFactory implements Factory<SubPLFragment> {
  private final SubPLModule module;

  public SubPLModule_ProvideSubPLFragmentFactory(SubPLModule module) {
    this.module = module;
  }

  @Override
  public SubPLFragment get() {
    return provideSubPLFragment(module);
  }

  /**
   * Keeps only the module; nothing is cached, so each get() asks the module again.
   */
  public static SubPLModule_ProvideSubPLFragmentFactory create(SubPLModule module) {
    return new SubPLModule_ProvideSubPLFragmentFactory(module);
  }

  public static SubPLFragment provideSubPLFragment(SubPLModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSubPLFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
