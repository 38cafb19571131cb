/*
 * A Dagger factory for ChargeSettingPresenter. On each get it takes a repository from its provider
 * and calls the module's provide method, so each call builds a new presenter unless a caching
 * provider wraps the factory. A null result from the module throws a NullPointerException.
 */
package com.garrotro.lovechat.ui.index.mine.charge.inject;

import com.garrotro.lovechat.data.source.AppHaoNanRepository;
import com.garrotro.lovechat.ui.index.mine.charge.ChargeSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChargeSettingModule_ProvideChargeSettingPresenterFactory implements Factory<ChargeSettingPresenter> {
  private final ChargeSettingModule module;

  private final Provider<AppHaoNanRepository> iModelProvider;

  public ChargeSettingModule_ProvideChargeSettingPresenterFactory(ChargeSettingModule module,
      Provider<AppHaoNanRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public ChargeSettingPresenter get() {
    // The repository is fetched at this call rather than when the factory is built.
    return provideChargeSettingPresenter(module, iModelProvider.get());
  }

  public static ChargeSettingModule_ProvideChargeSettingPresenterFactory create(
      ChargeSettingModule module, Provider<AppHaoNanRepository> iModelProvider) {
    return new ChargeSettingModule_ProvideChargeSettingPresenterFactory(module, iModelProvider);
  }

  public static ChargeSettingPresenter provideChargeSettingPresenter(ChargeSettingModule instance,
      AppHaoNanRepository iModel) {
    return Preconditions.checkNotNull(instance.provideChargeSettingPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
