/*
 * Adapts the module's view method to Dagger's Factory interface. get first resolves the fragment
 * from its provider, then has the module expose it as the view contract, and rejects a null
 * result.
 */
package com.garrotro.lovechat.ui.index.base.loginandregister.inject;

import com.garrotro.lovechat.ui.index.base.loginandregister.LoginAndRegisterContract;
import com.garrotro.lovechat.ui.index.base.loginandregister.LoginAndRegisterFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LoginAndRegisterModule_ProvideViewFactory
    implements Factory<LoginAndRegisterContract.View> {
  private final LoginAndRegisterModule module;

  /**
   * Resolved again on every get call, before the module is asked.
   */
  private final Provider<LoginAndRegisterFragment> fragmentProvider;

  public LoginAndRegisterModule_ProvideViewFactory(
      LoginAndRegisterModule module, Provider<LoginAndRegisterFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LoginAndRegisterContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static LoginAndRegisterModule_ProvideViewFactory create(
      LoginAndRegisterModule module, Provider<LoginAndRegisterFragment> fragmentProvider) {
    return new LoginAndRegisterModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static LoginAndRegisterContract.View provideView(
      LoginAndRegisterModule instance, LoginAndRegisterFragment fragment) {
    // Throws NullPointerException with this message if provideView returns null. Since the module
    // returns its argument unchanged, that happens only when the fragment provider yields null.
    return Preconditions.checkNotNull(
        instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
