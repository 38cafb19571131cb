/*
 * Resolves MarketContract.View by taking a MarketFragment from the supplied provider and passing
 * it through MarketModule.provideView, which returns it unchanged. The view is therefore whatever
 * fragment that provider yields, which need not be the fragment stored in the module.
 */
package com.garrotro.lovechat.ui.index.common.market.inject;

import com.garrotro.lovechat.ui.index.common.market.MarketContract;
import com.garrotro.lovechat.ui.index.common.market.MarketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketModule_ProvideViewFactory implements Factory<MarketContract.View> {
  private final MarketModule module;

  private final Provider<MarketFragment> fragmentProvider;

  public MarketModule_ProvideViewFactory(
      MarketModule module, Provider<MarketFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MarketContract.View get() {
    // Each call asks the fragment provider again, so the result follows that provider's own
    // caching.
    return provideView(module, fragmentProvider.get());
  }

  public static MarketModule_ProvideViewFactory create(
      MarketModule module, Provider<MarketFragment> fragmentProvider) {
    return new MarketModule_ProvideViewFactory(module, fragmentProvider);
  }

  /**
   * Because provideView returns its argument as is, a null fragment leads straight to a
   * NullPointerException here.
   */
  public static MarketContract.View provideView(MarketModule instance, MarketFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
