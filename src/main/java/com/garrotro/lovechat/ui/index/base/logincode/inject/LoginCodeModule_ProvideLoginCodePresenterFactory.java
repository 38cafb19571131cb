/*
 * Wraps LoginCodeModule.provideLoginCodePresenter as a Factory whose repository comes from a
 * Provider, so a repository is requested only when a presenter is requested.
 */
package com.garrotro.lovechat.ui.index.base.logincode.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginCodeModule_ProvideLoginCodePresenterFactory implements Factory<LoginCodePresenter> {
  private final LoginCodeModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public LoginCodeModule_ProvideLoginCodePresenterFactory(LoginCodeModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginCodePresenter get() {
    // Unscoped: every get asks the provider for a repository and the module for a new presenter;
    // any caching comes from whoever wraps this factory, as DaggerLoginCodeComponent does with
    // DoubleCheck.
    return provideLoginCodePresenter(module, repositoryProvider.get());
  }

  public static LoginCodeModule_ProvideLoginCodePresenterFactory create(LoginCodeModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new LoginCodeModule_ProvideLoginCodePresenterFactory(module, repositoryProvider);
  }

  public static LoginCodePresenter provideLoginCodePresenter(LoginCodeModule instance,
      CommonRepository repository) {
    // A null return from the module method throws here rather than reaching the injected fragment.
    return Preconditions.checkNotNull(instance.provideLoginCodePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
