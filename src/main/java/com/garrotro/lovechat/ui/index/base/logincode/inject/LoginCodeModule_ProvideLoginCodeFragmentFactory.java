/*
 * Wraps LoginCodeModule.provideLoginCodeFragment as a Factory; get and the static method both
 * return the module's stored fragment.
 */
package com.garrotro.lovechat.ui.index.base.logincode.inject;

import com.garrotro.lovechat.ui.index.base.logincode.LoginCodeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginCodeModule_ProvideLoginCodeFragmentFactory implements Factory<LoginCodeFragment> {
  private final LoginCodeModule module;

  public LoginCodeModule_ProvideLoginCodeFragmentFactory(LoginCodeModule module) {
    this.module = module;
  }

  @Override
  public LoginCodeFragment get() {
    return provideLoginCodeFragment(module);
  }

  public static LoginCodeModule_ProvideLoginCodeFragmentFactory create(LoginCodeModule module) {
    return new LoginCodeModule_ProvideLoginCodeFragmentFactory(module);
  }

  /**
   * The static form lets callers skip creating a factory; a null fragment stored in the module
   * surfaces here as a NullPointerException with the message below.
   */
  public static LoginCodeFragment provideLoginCodeFragment(LoginCodeModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginCodeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
