/*
 * Dagger factory for LoginAccountPresenter. Each get pulls a repository from iModelProvider and
 * asks the module for a new presenter, so this factory alone builds a fresh presenter per call.
 * Reuse comes only from the DoubleCheck wrapper that the component puts around it. The static
 * method lets callers pass a repository directly, and both paths throw NullPointerException if the
 * module returns null.
 */
package com.garrotro.lovechat.ui.index.base.loginaccount.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginAccountModule_ProvideLoginAccountPresenterFactory
    implements Factory<LoginAccountPresenter> {
  private final LoginAccountModule module;

  private final Provider<CommonRepository> iModelProvider;

  public LoginAccountModule_ProvideLoginAccountPresenterFactory(
      LoginAccountModule module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public LoginAccountPresenter get() {
    // The repository is requested on every get, so how often that happens depends on the caller's
    // caching.
    return provideLoginAccountPresenter(module, iModelProvider.get());
  }

  public static LoginAccountModule_ProvideLoginAccountPresenterFactory create(
      LoginAccountModule module, Provider<CommonRepository> iModelProvider) {
    return new LoginAccountModule_ProvideLoginAccountPresenterFactory(module, iModelProvider);
  }

  public static LoginAccountPresenter provideLoginAccountPresenter(
      LoginAccountModule instance, CommonRepository iModel) {
    return Preconditions.checkNotNull(
        instance.provideLoginAccountPresenter(iModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
