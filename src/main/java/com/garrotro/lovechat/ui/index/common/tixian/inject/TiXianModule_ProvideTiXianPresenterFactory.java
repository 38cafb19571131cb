/*
 * Builds a presenter by passing a repository from repositoryProvider to the module's
 * provideTiXianPresenter. Nothing is cached here. Each get() asks for a repository and makes a new
 * presenter, and DaggerTiXianComponent wraps this factory in DoubleCheck to keep a single
 * instance.
 */
package com.garrotro.lovechat.ui.index.common.tixian.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.tixian.TiXianPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TiXianModule_ProvideTiXianPresenterFactory
    implements Factory<TiXianPresenter> {
  private final TiXianModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public TiXianModule_ProvideTiXianPresenterFactory(
      TiXianModule module, Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TiXianPresenter get() {
    // The repository is fetched on every get(), so each call uses whatever the provider currently
    // returns.
    return provideTiXianPresenter(module, repositoryProvider.get());
  }

  public static TiXianModule_ProvideTiXianPresenterFactory create(
      TiXianModule module, Provider<CommonRepository> repositoryProvider) {
    return new TiXianModule_ProvideTiXianPresenterFactory(module, repositoryProvider);
  }

  public static TiXianPresenter provideTiXianPresenter(
      TiXianModule instance, CommonRepository commonRepository) {
    // A null presenter from the module throws NullPointerException here, with the message naming
    // the rule that was broken.
    return Preconditions.checkNotNull(
        instance.provideTiXianPresenter(commonRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
