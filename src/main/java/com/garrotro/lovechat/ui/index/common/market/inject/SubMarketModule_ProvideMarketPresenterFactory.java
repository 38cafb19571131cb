/*
 * Builds a SubMarketPresenter by taking a CommonRepository from its provider and handing it to
 * SubMarketModule.provideMarketPresenter, with a null check on the result. Nothing is cached here,
 * so each get() creates a new presenter; DaggerSubMarketComponent wraps this factory in
 * DoubleCheck to keep one per component.
 */
package com.garrotro.lovechat.ui.index.common.market.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.market.SubMarketPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubMarketModule_ProvideMarketPresenterFactory implements Factory<SubMarketPresenter> {
  private final SubMarketModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public SubMarketModule_ProvideMarketPresenterFactory(
      SubMarketModule module, Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubMarketPresenter get() {
    // The repository provider is consulted on every call rather than once when the factory is
    // created.
    return provideMarketPresenter(module, repositoryProvider.get());
  }

  public static SubMarketModule_ProvideMarketPresenterFactory create(
      SubMarketModule module, Provider<CommonRepository> repositoryProvider) {
    return new SubMarketModule_ProvideMarketPresenterFactory(module, repositoryProvider);
  }

  /**
   * Can be called with a repository already in hand; a null result from the module raises
   * NullPointerException with this message.
   */
  public static SubMarketPresenter provideMarketPresenter(
      SubMarketModule instance, CommonRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideMarketPresenter(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
