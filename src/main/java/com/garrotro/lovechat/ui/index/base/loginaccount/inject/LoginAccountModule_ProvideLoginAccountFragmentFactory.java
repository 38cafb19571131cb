/*
 * Dagger factory that returns the fragment stored in a LoginAccountModule. get and the static
 * method both delegate to the module's provideLoginAccountFragment. A null from the module, for
 * example when it was built with a null fragment, throws NullPointerException.
 */
package com.garrotro.lovechat.ui.index.base.loginaccount.inject;

import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginAccountModule_ProvideLoginAccountFragmentFactory
    implements Factory<LoginAccountFragment> {
  private final LoginAccountModule module;

  public LoginAccountModule_ProvideLoginAccountFragmentFactory(LoginAccountModule module) {
    this.module = module;
  }

  @Override
  public LoginAccountFragment get() {
    return provideLoginAccountFragment(module);
  }

  public static LoginAccountModule_ProvideLoginAccountFragmentFactory create(
      LoginAccountModule module) {
    return new LoginAccountModule_ProvideLoginAccountFragmentFactory(module);
  }

  public static LoginAccountFragment provideLoginAccountFragment(LoginAccountModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginAccountFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
