/*
 * Dagger factory that returns the module's stored fragment. get and the static provide method both
 * pass the result through Preconditions.checkNotNull, so a null fragment fails with that message
 * instead of being injected.
 */
package com.garrotro.lovechat.ui.index.base.configpwd.inject;

import com.garrotro.lovechat.ui.index.base.configpwd.ConfigPWDFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigPWDModule_ProvideConfigPWDFragmentFactory implements Factory<ConfigPWDFragment> {
  private final ConfigPWDModule module;

  public ConfigPWDModule_ProvideConfigPWDFragmentFactory(ConfigPWDModule module) {
    this.module = module;
  }

  @Override
  public ConfigPWDFragment get() {
    return provideConfigPWDFragment(module);
  }

  public static ConfigPWDModule_ProvideConfigPWDFragmentFactory create(ConfigPWDModule module) {
    return new ConfigPWDModule_ProvideConfigPWDFragmentFactory(module);
  }

  public static ConfigPWDFragment provideConfigPWDFragment(ConfigPWDModule instance) {
    // Called by get and can also be called directly without a factory instance.
    return Preconditions.checkNotNull(instance.provideConfigPWDFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
