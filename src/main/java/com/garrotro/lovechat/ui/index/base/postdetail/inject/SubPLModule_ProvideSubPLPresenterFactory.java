/*
 * Dagger factory for SubPLPresenter: get() fetches a repository from iModelProvider and has the
 * module build the presenter from it, refusing null. DaggerSubPLComponent wraps it in DoubleCheck,
 * so there it is invoked once per component.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.postdetail.SubPLPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new SubPLPresenter on every get() from a repository taken from iModelProvider.
 */
public final class SubPLModule_ProvideSubPLPresenterFactory implements Factory<SubPLPresenter> {
  private final SubPLModule module;

  private final Provider<CommonRepository> iModelProvider;

  public SubPLModule_ProvideSubPLPresenterFactory(SubPLModule module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public SubPLPresenter get() {
    // Fetches the repository on each call, before the module builds the presenter.
    return provideSubPLPresenter(module, iModelProvider.get());
  }

  public static SubPLModule_ProvideSubPLPresenterFactory create(SubPLModule module, Provider<CommonRepository> iModelProvider) {
    return new SubPLModule_ProvideSubPLPresenterFactory(module, iModelProvider);
  }

  public static SubPLPresenter provideSubPLPresenter(SubPLModule instance, CommonRepository iModel) {
    // Callable without a factory instance; throws NullPointerException on a null presenter.
    return Preconditions.checkNotNull(instance.provideSubPLPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
