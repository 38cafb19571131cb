/*
 * Yields the auth screen's view by passing the fragment from its provider to
 * AuthModule.provideView, which returns that same fragment.
 */
package com.garrotro.lovechat.ui.index.common.auth.inject;

import com.garrotro.lovechat.ui.index.common.auth.AuthContract;
import com.garrotro.lovechat.ui.index.common.auth.AuthFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideViewFactory implements Factory<AuthContract.View> {
  private final AuthModule module;

  /**
   * Supplies the fragment that becomes the view. It is read again on every get.
   */
  private final Provider<AuthFragment> loginFragmentProvider;

  public AuthModule_ProvideViewFactory(AuthModule module,
      Provider<AuthFragment> loginFragmentProvider) {
    this.module = module;
    this.loginFragmentProvider = loginFragmentProvider;
  }

  @Override
  public AuthContract.View get() {
    // Each call reads the provider afresh, and nothing here caches the result.
    return provideView(module, loginFragmentProvider.get());
  }

  public static AuthModule_ProvideViewFactory create(AuthModule module,
      Provider<AuthFragment> loginFragmentProvider) {
    return new AuthModule_ProvideViewFactory(module, loginFragmentProvider);
  }

  public static AuthContract.View provideView(AuthModule instance,
      AuthFragment fragment) {
    // The module method is not marked Nullable, so a null return throws with this message.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
