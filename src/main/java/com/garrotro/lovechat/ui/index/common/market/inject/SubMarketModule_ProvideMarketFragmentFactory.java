/*
 * Supplies the fragment held by a SubMarketModule. The Factory instance's get() delegates to the
 * static helper, which calls the module's provideMarketFragment and checks the result for null.
 */
package com.garrotro.lovechat.ui.index.common.market.inject;

import com.garrotro.lovechat.ui.index.common.market.SubMarketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubMarketModule_ProvideMarketFragmentFactory implements Factory<SubMarketFragment> {
  private final SubMarketModule module;

  public SubMarketModule_ProvideMarketFragmentFactory(SubMarketModule module) {
    this.module = module;
  }

  @Override
  public SubMarketFragment get() {
    return provideMarketFragment(module);
  }

  public static SubMarketModule_ProvideMarketFragmentFactory create(SubMarketModule module) {
    return new SubMarketModule_ProvideMarketFragmentFactory(module);
  }

  /**
   * Throws NullPointerException if the module was constructed with a null fragment, since the
   * module hands back exactly what it stored.
   */
  public static SubMarketFragment provideMarketFragment(SubMarketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMarketFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
