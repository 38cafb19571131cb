/*
 * Dagger factory that builds a new PhoneCodePresenter on every get. It asks the repository
 * provider for a CommonRepository and hands it to the module's provides method. It holds no cache
 * itself: DaggerPhoneCodeComponent wraps it in DoubleCheck, so a presenter is made once per
 * component.
 */
package com.garrotro.lovechat.ui.index.base.phonecode.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneCodeModule_ProvidePhoneCodePresenterFactory
    implements Factory<PhoneCodePresenter> {
  private final PhoneCodeModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public PhoneCodeModule_ProvidePhoneCodePresenterFactory(
      PhoneCodeModule module, Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhoneCodePresenter get() {
    // The repository is fetched on each call, so the repository provider runs once for every
    // presenter this factory builds.
    return providePhoneCodePresenter(module, repositoryProvider.get());
  }

  public static PhoneCodeModule_ProvidePhoneCodePresenterFactory create(
      PhoneCodeModule module, Provider<CommonRepository> repositoryProvider) {
    return new PhoneCodeModule_ProvidePhoneCodePresenterFactory(module, repositoryProvider);
  }

  public static PhoneCodePresenter providePhoneCodePresenter(
      PhoneCodeModule instance, CommonRepository repository) {
    return Preconditions.checkNotNull(
        instance.providePhoneCodePresenter(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
