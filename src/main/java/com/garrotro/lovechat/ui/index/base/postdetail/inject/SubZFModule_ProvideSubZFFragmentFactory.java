/*
 * Dagger factory for the fragment binding. get() and the static provideSubZFFragment both call
 * SubZFModule.provideSubZFFragment. Preconditions.checkNotNull turns a null result into a
 * NullPointerException that carries the quoted message.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.ui.index.base.postdetail.SubZFFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the fragment held by SubZFModule.
 */
public final class SubZFModule_ProvideSubZFFragmentFactory implements Factory<SubZFFragment> {
  private final SubZFModule module;

  public SubZFModule_ProvideSubZFFragmentFactory(SubZFModule module) {
    this.module = module;
  }

  @Override
  public SubZFFragment get() {
    return provideSubZFFragment(module);
  }

  /**
   * Only wraps the module; nothing is read from it until get() runs.
   */
  public static SubZFModule_ProvideSubZFFragmentFactory create(SubZFModule module) {
    return new SubZFModule_ProvideSubZFFragmentFactory(module);
  }

  public static SubZFFragment provideSubZFFragment(SubZFModule instance) {
    // Callers can use this static form directly without building a factory object; the null check
    // is the same on both paths.
    return Preconditions.checkNotNull(instance.provideSubZFFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
