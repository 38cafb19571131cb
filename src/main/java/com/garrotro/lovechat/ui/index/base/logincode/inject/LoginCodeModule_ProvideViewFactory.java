/*
 * Wraps LoginCodeModule.provideView as a Factory that takes the fragment from a Provider and
 * returns it typed as LoginCodeContract.View.
 */
package com.garrotro.lovechat.ui.index.base.logincode.inject;

import com.garrotro.lovechat.ui.index.base.logincode.LoginCodeContract;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginCodeModule_ProvideViewFactory implements Factory<LoginCodeContract.View> {
  private final LoginCodeModule module;

  private final Provider<LoginCodeFragment> fragmentProvider;

  public LoginCodeModule_ProvideViewFactory(LoginCodeModule module,
      Provider<LoginCodeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LoginCodeContract.View get() {
    // The fragment provider is read on each get and the module returns that fragment unchanged, so
    // the result is whatever fragment the provider gives.
    return provideView(module, fragmentProvider.get());
  }

  public static LoginCodeModule_ProvideViewFactory create(LoginCodeModule module,
      Provider<LoginCodeFragment> fragmentProvider) {
    return new LoginCodeModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static LoginCodeContract.View provideView(LoginCodeModule instance,
      LoginCodeFragment fragment) {
    // Null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
