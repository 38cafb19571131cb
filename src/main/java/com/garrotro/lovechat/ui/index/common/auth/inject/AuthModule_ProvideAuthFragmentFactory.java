/*
 * Wraps AuthModule.provideAuthFragment as a Factory so the injector can ask for the fragment on
 * demand. Each get call asks the module again.
 */
package com.garrotro.lovechat.ui.index.common.auth.inject;

import com.garrotro.lovechat.ui.index.common.auth.AuthFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_ProvideAuthFragmentFactory implements Factory<AuthFragment> {
  private final AuthModule module;

  public AuthModule_ProvideAuthFragmentFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public AuthFragment get() {
    return provideAuthFragment(module);
  }

  public static AuthModule_ProvideAuthFragmentFactory create(AuthModule module) {
    return new AuthModule_ProvideAuthFragmentFactory(module);
  }

  public static AuthFragment provideAuthFragment(AuthModule instance) {
    // The module method is not marked Nullable, so a null return throws with this message.
    return Preconditions.checkNotNull(instance.provideAuthFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
