/*
 * Wraps SystemMessageModule.provideSystemMessageFragment as a Factory. Both get and the static
 * provideSystemMessageFragment return the module's stored fragment after a null check, so a module
 * built with a null fragment fails here with a NullPointerException instead of returning null.
 */
package com.garrotro.lovechat.ui.index.message.system.inject;

import com.garrotro.lovechat.ui.index.message.system.SystemMessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemMessageModule_ProvideSystemMessageFragmentFactory implements Factory<SystemMessageFragment> {
  private final SystemMessageModule module;

  public SystemMessageModule_ProvideSystemMessageFragmentFactory(SystemMessageModule module) {
    this.module = module;
  }

  @Override
  public SystemMessageFragment get() {
    return provideSystemMessageFragment(module);
  }

  public static SystemMessageModule_ProvideSystemMessageFragmentFactory create(
      SystemMessageModule module) {
    return new SystemMessageModule_ProvideSystemMessageFragmentFactory(module);
  }

  public static SystemMessageFragment provideSystemMessageFragment(SystemMessageModule module) {
    return Preconditions.checkNotNull(module.provideSystemMessageFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
