/*
 * Dagger factory that builds an EntrancePresenter by passing a repository from its provider to
 * EntranceModule.providePresenter, which creates the presenter around the module's fragment.
 */
package com.garrotro.lovechat.ui.index.entrance.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.entrance.EntrancePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntranceModule_ProvidePresenterFactory implements Factory<EntrancePresenter> {
  private final EntranceModule module;

  private final Provider<CommonRepository> iModelProvider;

  public EntranceModule_ProvidePresenterFactory(EntranceModule module,
      Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public EntrancePresenter get() {
    // Each call fetches a repository and makes a new presenter; DaggerEntranceComponent wraps this
    // factory in DoubleCheck, so it runs once per component.
    return providePresenter(module, iModelProvider.get());
  }

  public static EntranceModule_ProvidePresenterFactory create(EntranceModule module,
      Provider<CommonRepository> iModelProvider) {
    return new EntranceModule_ProvidePresenterFactory(module, iModelProvider);
  }

  public static EntrancePresenter providePresenter(EntranceModule instance,
      CommonRepository iModel) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // fragment.
    return Preconditions.checkNotNull(instance.providePresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
