/*
 * Dagger factory that builds a CoinListPresenter. It reads the repository provider and passes that
 * value to the module's provide method, and the module constructs a new presenter on every call.
 */
package com.garrotro.lovechat.ui.index.common.coinlist.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.coinlist.CoinListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not cached by itself; DaggerCoinListComponent wraps it in DoubleCheck to get one presenter per component.
 */
public final class CoinListModule_ProvideCoinListPresenterFactory implements Factory<CoinListPresenter> {
  private final CoinListModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public CoinListModule_ProvideCoinListPresenterFactory(CoinListModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CoinListPresenter get() {
    // The repository provider is read on every get, before the module is called.
    return provideCoinListPresenter(module, repositoryProvider.get());
  }

  public static CoinListModule_ProvideCoinListPresenterFactory create(CoinListModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new CoinListModule_ProvideCoinListPresenterFactory(module, repositoryProvider);
  }

  public static CoinListPresenter provideCoinListPresenter(CoinListModule instance,
      CommonRepository repository) {
    // The module's provide method returns a newly constructed object, so this null check does not
    // fire for that method.
    return Preconditions.checkNotNull(instance.provideCoinListPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
