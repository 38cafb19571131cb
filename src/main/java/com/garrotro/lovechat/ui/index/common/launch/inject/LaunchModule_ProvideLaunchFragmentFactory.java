/*
 * Turns LaunchModule.provideLaunchFragment into a provider. Both get and the static helper call
 * the module and throw NullPointerException if it returned null, so a module built with a null
 * fragment fails here.
 */
package com.garrotro.lovechat.ui.index.common.launch.inject;

import com.garrotro.lovechat.ui.index.common.launch.LaunchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaunchModule_ProvideLaunchFragmentFactory implements Factory<LaunchFragment> {
  private final LaunchModule module;

  public LaunchModule_ProvideLaunchFragmentFactory(LaunchModule module) {
    this.module = module;
  }

  @Override
  public LaunchFragment get() {
    // Not memoized; each call asks the module again.
    return provideLaunchFragment(module);
  }

  public static LaunchModule_ProvideLaunchFragmentFactory create(LaunchModule module) {
    return new LaunchModule_ProvideLaunchFragmentFactory(module);
  }

  public static LaunchFragment provideLaunchFragment(LaunchModule instance) {
    return Preconditions.checkNotNull(instance.provideLaunchFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
