/*
 * Adapts the module's fragment method to Dagger's Factory interface. Both get and the static
 * helper go through the module and reject a null result.
 */
package com.garrotro.lovechat.ui.index.base.loginandregister.inject;

import com.garrotro.lovechat.ui.index.base.loginandregister.LoginAndRegisterFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class LoginAndRegisterModule_ProvideLoginAndRegisterFragmentFactory
    implements Factory<LoginAndRegisterFragment> {
  private final LoginAndRegisterModule module;

  public LoginAndRegisterModule_ProvideLoginAndRegisterFragmentFactory(
      LoginAndRegisterModule module) {
    this.module = module;
  }

  @Override
  public LoginAndRegisterFragment get() {
    return provideLoginAndRegisterFragment(module);
  }

  public static LoginAndRegisterModule_ProvideLoginAndRegisterFragmentFactory create(
      LoginAndRegisterModule module) {
    // Each call returns a new factory that wraps the same module.
    return new LoginAndRegisterModule_ProvideLoginAndRegisterFragmentFactory(module);
  }

  public static LoginAndRegisterFragment provideLoginAndRegisterFragment(
      LoginAndRegisterModule instance) {
    // Throws NullPointerException with this message when the module returns null, for example when
    // the module was built with a null fragment.
    return Preconditions.checkNotNull(
        instance.provideLoginAndRegisterFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
