/*
 * Supplies MineContract.View by taking a MineFragment from the fragment provider and passing it to
 * MineModule.provideView. That method returns the same fragment, so the view binding and the
 * fragment binding resolve to one object.
 */
package com.garrotro.lovechat.ui.index.mine.inject;

import com.garrotro.lovechat.ui.index.mine.MineContract;
import com.garrotro.lovechat.ui.index.mine.MineFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the view contract, resolved through the fragment provider.
 */
public final class MineModule_ProvideViewFactory implements Factory<MineContract.View> {
  private final MineModule module;

  /**
   * Resolved on each get, with no caching here.
   */
  private final Provider<MineFragment> fragmentProvider;

  public MineModule_ProvideViewFactory(MineModule module,
      Provider<MineFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MineContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static MineModule_ProvideViewFactory create(MineModule module,
      Provider<MineFragment> fragmentProvider) {
    return new MineModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static MineContract.View provideView(MineModule instance, MineFragment fragment) {
    // Throws NullPointerException when the provider gave a null fragment, because provideView
    // returns its argument unchanged.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
