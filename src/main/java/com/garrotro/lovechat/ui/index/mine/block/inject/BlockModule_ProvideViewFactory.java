/*
 * Dagger factory that gets the block screen's view by calling BlockModule.provideView with a
 * fragment from its provider, throwing if the result is null.
 */
package com.garrotro.lovechat.ui.index.mine.block.inject;

import com.garrotro.lovechat.ui.index.mine.block.BlockContract;
import com.garrotro.lovechat.ui.index.mine.block.BlockFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockModule_ProvideViewFactory implements Factory<BlockContract.View> {
  private final BlockModule module;

  private final Provider<BlockFragment> fragmentProvider;

  public BlockModule_ProvideViewFactory(BlockModule module,
      Provider<BlockFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BlockContract.View get() {
    // The fragment is taken from the provider on each call, and provideView returns it unchanged,
    // so the view is whatever fragment that provider supplies.
    return provideView(module, fragmentProvider.get());
  }

  public static BlockModule_ProvideViewFactory create(BlockModule module,
      Provider<BlockFragment> fragmentProvider) {
    return new BlockModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static BlockContract.View provideView(BlockModule instance, BlockFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
