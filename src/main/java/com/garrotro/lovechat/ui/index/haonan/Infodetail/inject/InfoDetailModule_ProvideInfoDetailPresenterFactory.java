/*
 * Wraps InfoDetailModule's presenter method as a Dagger Factory: create() pairs a module with a
 * repository Provider, and get() reads a repository and hands both to the static
 * provideInfoDetailPresenter, which null-checks the module's result.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds an InfoDetailPresenter from the module and a repository read from the
 * provider.
 */
public final class InfoDetailModule_ProvideInfoDetailPresenterFactory implements Factory<InfoDetailPresenter> {
  private final InfoDetailModule module;

  private final Provider<CommonRepository> iModelProvider;

  public InfoDetailModule_ProvideInfoDetailPresenterFactory(InfoDetailModule module,
      Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  /**
   * Nothing is cached here; each call reads the provider again and builds a new presenter.
   */
  @Override
  public InfoDetailPresenter get() {
    return provideInfoDetailPresenter(module, iModelProvider.get());
  }

  public static InfoDetailModule_ProvideInfoDetailPresenterFactory create(InfoDetailModule module,
      Provider<CommonRepository> iModelProvider) {
    return new InfoDetailModule_ProvideInfoDetailPresenterFactory(module, iModelProvider);
  }

  public static InfoDetailPresenter provideInfoDetailPresenter(InfoDetailModule instance,
      CommonRepository iModel) {
    // A null from the module fails here with NullPointerException instead of reaching the
    // fragment.
    return Preconditions.checkNotNull(instance.provideInfoDetailPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
