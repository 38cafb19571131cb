/*
 * Adapts PhoneBindModule.providePhoneBindPresenter to a Factory that pulls its CommonRepository
 * from a Provider. get() resolves the repository and builds a new presenter on every call. Any
 * one-per-scope caching comes from the wrapper the component puts around this factory. A null
 * presenter from the module is turned into a NullPointerException.
 */
package com.garrotro.lovechat.ui.index.base.phonebind.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneBindModule_ProvidePhoneBindPresenterFactory implements Factory<PhoneBindPresenter> {
  private final PhoneBindModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public PhoneBindModule_ProvidePhoneBindPresenterFactory(PhoneBindModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhoneBindPresenter get() {
    // The repository is fetched again on each call, before the module method runs.
    return providePhoneBindPresenter(module, repositoryProvider.get());
  }

  public static PhoneBindModule_ProvidePhoneBindPresenterFactory create(PhoneBindModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new PhoneBindModule_ProvidePhoneBindPresenterFactory(module, repositoryProvider);
  }

  public static PhoneBindPresenter providePhoneBindPresenter(PhoneBindModule instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.providePhoneBindPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
