/*
 * Dagger factory that returns the fragment stored in a CoinListModule, going through the module's
 * provide method on every get call.
 */
package com.garrotro.lovechat.ui.index.common.coinlist.inject;

import com.garrotro.lovechat.ui.index.common.coinlist.CoinListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's fragment binding.
 */
public final class CoinListModule_ProvideCoinListFragmentFactory implements Factory<CoinListFragment> {
  private final CoinListModule module;

  public CoinListModule_ProvideCoinListFragmentFactory(CoinListModule module) {
    this.module = module;
  }

  @Override
  public CoinListFragment get() {
    return provideCoinListFragment(module);
  }

  public static CoinListModule_ProvideCoinListFragmentFactory create(CoinListModule module) {
    return new CoinListModule_ProvideCoinListFragmentFactory(module);
  }

  public static CoinListFragment provideCoinListFragment(CoinListModule instance) {
    // Throws NullPointerException with this message if the module was constructed with a null
    // fragment.
    return Preconditions.checkNotNull(instance.provideCoinListFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
