/*
 * Adapts SystemMessageModule.provideSystemMessagePresenter to a Factory by pulling a
 * CommonRepository from the supplied provider on each get and passing it to the module. It does no
 * caching of its own, so each get builds a new presenter; the component wraps it in DoubleCheck to
 * keep one per component.
 */
package com.garrotro.lovechat.ui.index.message.system.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.system.SystemMessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemMessageModule_ProvideSystemMessagePresenterFactory implements Factory<SystemMessagePresenter> {
  private final SystemMessageModule module;

  private final Provider<CommonRepository> iModelProvider;

  public SystemMessageModule_ProvideSystemMessagePresenterFactory(SystemMessageModule module,
      Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public SystemMessagePresenter get() {
    return provideSystemMessagePresenter(module, iModelProvider.get());
  }

  public static SystemMessageModule_ProvideSystemMessagePresenterFactory create(
      SystemMessageModule module, Provider<CommonRepository> iModelProvider) {
    return new SystemMessageModule_ProvideSystemMessagePresenterFactory(module, iModelProvider);
  }

  public static SystemMessagePresenter provideSystemMessagePresenter(SystemMessageModule module,
      CommonRepository mModel) {
    // A null presenter from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(module.provideSystemMessagePresenter(mModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
