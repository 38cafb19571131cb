/*
 * Dagger factory that returns the fragment held by a BlockModule. The static method works without
 * a factory instance, and a null from the module throws with the given message instead of being
 * passed on.
 */
package com.garrotro.lovechat.ui.index.mine.block.inject;

import com.garrotro.lovechat.ui.index.mine.block.BlockFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockModule_ProvideBlockFragmentFactory implements Factory<BlockFragment> {
  private final BlockModule module;

  public BlockModule_ProvideBlockFragmentFactory(BlockModule module) {
    this.module = module;
  }

  @Override
  public BlockFragment get() {
    return provideBlockFragment(module);
  }

  public static BlockModule_ProvideBlockFragmentFactory create(BlockModule module) {
    return new BlockModule_ProvideBlockFragmentFactory(module);
  }

  public static BlockFragment provideBlockFragment(BlockModule instance) {
    return Preconditions.checkNotNull(instance.provideBlockFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
