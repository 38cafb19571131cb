/*
 * Builds an AuthPresenter through AuthModule each time get is called, and pulls the repository
 * from its provider at that moment. On its own, every get yields a new presenter.
 * DaggerAuthComponent wraps it in DoubleCheck so that the component reuses one presenter.
 */
package com.garrotro.lovechat.ui.index.common.auth.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.auth.AuthPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthPresenterFactory implements Factory<AuthPresenter> {
  private final AuthModule module;

  private final Provider<CommonRepository> iModelProvider;

  public AuthModule_ProvideAuthPresenterFactory(AuthModule module,
      Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public AuthPresenter get() {
    // The repository is fetched per call rather than at construction, so its provider is consulted
    // only when a presenter is built.
    return provideAuthPresenter(module, iModelProvider.get());
  }

  public static AuthModule_ProvideAuthPresenterFactory create(AuthModule module,
      Provider<CommonRepository> iModelProvider) {
    return new AuthModule_ProvideAuthPresenterFactory(module, iModelProvider);
  }

  public static AuthPresenter provideAuthPresenter(AuthModule instance,
      CommonRepository iModel) {
    // A null presenter from the module throws here, because the provider method is not marked
    // Nullable.
    return Preconditions.checkNotNull(instance.provideAuthPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
