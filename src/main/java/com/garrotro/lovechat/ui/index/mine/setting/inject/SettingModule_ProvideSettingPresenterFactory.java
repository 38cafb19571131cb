/*
 * Builds the settings screen's presenter on demand: get takes a CommonRepository from its
 * provider, hands it to SettingModule.provideSettingPresenter and rejects a null result.
 */
package com.garrotro.lovechat.ui.index.mine.setting.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.setting.SettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not cached by itself; DaggerSettingComponent wraps it in DoubleCheck to get one presenter per component.
 */
public final class SettingModule_ProvideSettingPresenterFactory implements Factory<SettingPresenter> {
  private final SettingModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public SettingModule_ProvideSettingPresenterFactory(SettingModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingPresenter get() {
    // The repository provider is asked afresh on every call, so whether presenters share one
    // repository is up to that provider.
    return provideSettingPresenter(module, repositoryProvider.get());
  }

  public static SettingModule_ProvideSettingPresenterFactory create(SettingModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new SettingModule_ProvideSettingPresenterFactory(module, repositoryProvider);
  }

  public static SettingPresenter provideSettingPresenter(SettingModule instance,
      CommonRepository repository) {
    // A null from the module method fails here with the message below instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideSettingPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
