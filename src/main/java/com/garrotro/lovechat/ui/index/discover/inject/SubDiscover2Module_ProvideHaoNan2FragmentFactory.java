/*
 * Hands Dagger the SubDiscover2Fragment held by SubDiscover2Module, so it needs no other provider.
 * The module returns the fragment it was constructed with, and the static helper's
 * Preconditions.checkNotNull makes get() throw if that value is null.
 */
package com.garrotro.lovechat.ui.index.discover.inject;

import com.garrotro.lovechat.ui.index.discover.SubDiscover2Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubDiscover2Module_ProvideHaoNan2FragmentFactory implements Factory<SubDiscover2Fragment> {
  private final SubDiscover2Module module;

  public SubDiscover2Module_ProvideHaoNan2FragmentFactory(SubDiscover2Module module) {
    this.module = module;
  }

  @Override
  public SubDiscover2Fragment get() {
    // Each get() asks the module again; this factory caches nothing.
    return provideHaoNan2Fragment(module);
  }

  public static SubDiscover2Module_ProvideHaoNan2FragmentFactory create(
      SubDiscover2Module module) {
    return new SubDiscover2Module_ProvideHaoNan2FragmentFactory(module);
  }

  public static SubDiscover2Fragment provideHaoNan2Fragment(SubDiscover2Module instance) {
    return Preconditions.checkNotNull(instance.provideHaoNan2Fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
