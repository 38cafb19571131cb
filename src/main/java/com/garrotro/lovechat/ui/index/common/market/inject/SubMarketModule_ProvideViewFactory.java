/*
 * Resolves SubMarketContract.View by taking a SubMarketFragment from the supplied provider and
 * passing it through SubMarketModule.provideView, which returns it unchanged. The view is whatever
 * fragment that provider yields, so it need not be the one the module stores.
 */
package com.garrotro.lovechat.ui.index.common.market.inject;

import com.garrotro.lovechat.ui.index.common.market.SubMarketContract;
import com.garrotro.lovechat.ui.index.common.market.SubMarketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubMarketModule_ProvideViewFactory implements Factory<SubMarketContract.View> {
  private final SubMarketModule module;

  private final Provider<SubMarketFragment> fragmentProvider;

  public SubMarketModule_ProvideViewFactory(
      SubMarketModule module, Provider<SubMarketFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubMarketContract.View get() {
    // The fragment provider is asked on each call, so reuse of one view depends on that provider's
    // own caching.
    return provideView(module, fragmentProvider.get());
  }

  public static SubMarketModule_ProvideViewFactory create(
      SubMarketModule module, Provider<SubMarketFragment> fragmentProvider) {
    return new SubMarketModule_ProvideViewFactory(module, fragmentProvider);
  }

  /**
   * As provideView returns its argument directly, a null fragment from the provider ends in
   * NullPointerException here.
   */
  public static SubMarketContract.View provideView(SubMarketModule instance, SubMarketFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
