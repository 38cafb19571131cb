/*
 * Supplies the fragment held by a MarketModule. The Factory instance's get() delegates to the
 * static provideMarketFragment helper, which calls the module and checks the result.
 */
package com.garrotro.lovechat.ui.index.common.market.inject;

import com.garrotro.lovechat.ui.index.common.market.MarketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketModule_ProvideMarketFragmentFactory implements Factory<MarketFragment> {
  private final MarketModule module;

  public MarketModule_ProvideMarketFragmentFactory(MarketModule module) {
    this.module = module;
  }

  @Override
  public MarketFragment get() {
    return provideMarketFragment(module);
  }

  public static MarketModule_ProvideMarketFragmentFactory create(MarketModule module) {
    return new MarketModule_ProvideMarketFragmentFactory(module);
  }

  /**
   * Throws NullPointerException when the module was built with a null fragment, since the module
   * returns whatever it stored.
   */
  public static MarketFragment provideMarketFragment(MarketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMarketFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
