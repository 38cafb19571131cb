/*
 * Dagger factory for CoinListContract.View. Each get reads the fragment provider and hands the
 * fragment to the module's provideView, which returns it unchanged, so the view and the fragment
 * are the same object.
 */
package com.garrotro.lovechat.ui.index.common.coinlist.inject;

import com.garrotro.lovechat.ui.index.common.coinlist.CoinListContract;
import com.garrotro.lovechat.ui.index.common.coinlist.CoinListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the view contract, resolved through the fragment provider.
 */
public final class CoinListModule_ProvideViewFactory implements Factory<CoinListContract.View> {
  private final CoinListModule module;

  /**
   * Supplies the argument for provideView, so the view binding depends on the fragment binding.
   */
  private final Provider<CoinListFragment> fragmentProvider;

  public CoinListModule_ProvideViewFactory(CoinListModule module,
      Provider<CoinListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CoinListContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static CoinListModule_ProvideViewFactory create(CoinListModule module,
      Provider<CoinListFragment> fragmentProvider) {
    return new CoinListModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static CoinListContract.View provideView(CoinListModule instance, CoinListFragment fragment) {
    // Throws NullPointerException with this message if the fragment passed in was null.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
