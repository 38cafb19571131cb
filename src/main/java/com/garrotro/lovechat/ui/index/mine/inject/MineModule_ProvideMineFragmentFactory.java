/*
 * Hands out the fragment that was passed to the MineModule constructor, through get or the static
 * provideMineFragment, with no caching of its own.
 */
package com.garrotro.lovechat.ui.index.mine.inject;

import com.garrotro.lovechat.ui.index.mine.MineFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's fragment binding.
 */
public final class MineModule_ProvideMineFragmentFactory implements Factory<MineFragment> {
  private final MineModule module;

  public MineModule_ProvideMineFragmentFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public MineFragment get() {
    return provideMineFragment(module);
  }

  public static MineModule_ProvideMineFragmentFactory create(MineModule module) {
    return new MineModule_ProvideMineFragmentFactory(module);
  }

  public static MineFragment provideMineFragment(MineModule instance) {
    // Throws NullPointerException if the module was constructed with a null fragment, because
    // provideMineFragment returns that field.
    return Preconditions.checkNotNull(instance.provideMineFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
