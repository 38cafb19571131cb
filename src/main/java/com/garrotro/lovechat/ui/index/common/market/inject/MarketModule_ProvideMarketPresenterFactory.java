/*
 * Builds a MarketPresenter by taking a CommonRepository from its provider and passing it to
 * MarketModule.provideMarketPresenter, then null-checking the result. The factory keeps no
 * instance of its own, so each get() makes a new presenter; DaggerMarketComponent wraps it in
 * DoubleCheck to reuse one.
 */
package com.garrotro.lovechat.ui.index.common.market.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.market.MarketPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketModule_ProvideMarketPresenterFactory implements Factory<MarketPresenter> {
  private final MarketModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public MarketModule_ProvideMarketPresenterFactory(
      MarketModule module, Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarketPresenter get() {
    // The repository is fetched from the provider on each call, not once at construction.
    return provideMarketPresenter(module, repositoryProvider.get());
  }

  public static MarketModule_ProvideMarketPresenterFactory create(
      MarketModule module, Provider<CommonRepository> repositoryProvider) {
    return new MarketModule_ProvideMarketPresenterFactory(module, repositoryProvider);
  }

  /**
   * Works without a factory instance when a repository is already at hand; a null from the module
   * raises NullPointerException.
   */
  public static MarketPresenter provideMarketPresenter(
      MarketModule instance, CommonRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideMarketPresenter(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
