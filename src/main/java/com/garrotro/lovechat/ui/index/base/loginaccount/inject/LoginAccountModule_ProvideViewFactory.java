/*
 * Dagger factory for LoginAccountContract.View. get takes a fragment from fragmentProvider and
 * passes it to the module's provideView, which returns it unchanged under the View type. A null
 * from the module throws NullPointerException.
 */
package com.garrotro.lovechat.ui.index.base.loginaccount.inject;

import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountContract;
import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginAccountModule_ProvideViewFactory
    implements Factory<LoginAccountContract.View> {
  private final LoginAccountModule module;

  private final Provider<LoginAccountFragment> fragmentProvider;

  public LoginAccountModule_ProvideViewFactory(
      LoginAccountModule module, Provider<LoginAccountFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LoginAccountContract.View get() {
    // The fragment comes from whatever provider the caller supplies, not from the module's own
    // field, and that provider is queried on every call.
    return provideView(module, fragmentProvider.get());
  }

  public static LoginAccountModule_ProvideViewFactory create(
      LoginAccountModule module, Provider<LoginAccountFragment> fragmentProvider) {
    return new LoginAccountModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static LoginAccountContract.View provideView(
      LoginAccountModule instance, LoginAccountFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
