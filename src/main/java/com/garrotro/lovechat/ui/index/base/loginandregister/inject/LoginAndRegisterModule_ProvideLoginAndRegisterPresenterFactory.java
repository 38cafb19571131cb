/*
 * Adapts the module's presenter method to Dagger's Factory interface. It pulls the repository from
 * a provider and rejects a null presenter.
 */
package com.garrotro.lovechat.ui.index.base.loginandregister.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.loginandregister.LoginAndRegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LoginAndRegisterModule_ProvideLoginAndRegisterPresenterFactory
    implements Factory<LoginAndRegisterPresenter> {
  private final LoginAndRegisterModule module;

  /**
   * Queried on every get, so whether the repository is shared depends on this provider.
   */
  private final Provider<CommonRepository> iModelProvider;

  public LoginAndRegisterModule_ProvideLoginAndRegisterPresenterFactory(
      LoginAndRegisterModule module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public LoginAndRegisterPresenter get() {
    // Not memoized here, so each call builds a new presenter. The component wraps this factory in
    // DoubleCheck so that one presenter is reused.
    return provideLoginAndRegisterPresenter(module, iModelProvider.get());
  }

  public static LoginAndRegisterModule_ProvideLoginAndRegisterPresenterFactory create(
      LoginAndRegisterModule module, Provider<CommonRepository> iModelProvider) {
    return new LoginAndRegisterModule_ProvideLoginAndRegisterPresenterFactory(
        module, iModelProvider);
  }

  public static LoginAndRegisterPresenter provideLoginAndRegisterPresenter(
      LoginAndRegisterModule instance, CommonRepository iModel) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideLoginAndRegisterPresenter(iModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
