/*
 * Exposes RemindMessageModule.provideRemindMessageFragment() as a Factory, so the module's stored
 * fragment can be obtained through get() or through the static helper. Both paths reject a null
 * result.
 */
package com.garrotro.lovechat.ui.index.message.remind.inject;

import com.garrotro.lovechat.ui.index.message.remind.RemindMessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemindMessageModule_ProvideRemindMessageFragmentFactory implements Factory<RemindMessageFragment> {
  private final RemindMessageModule module;

  public RemindMessageModule_ProvideRemindMessageFragmentFactory(RemindMessageModule module) {
    this.module = module;
  }

  @Override
  public RemindMessageFragment get() {
    return provideRemindMessageFragment(module);
  }

  public static RemindMessageModule_ProvideRemindMessageFragmentFactory create(RemindMessageModule module) {
    return new RemindMessageModule_ProvideRemindMessageFragmentFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module was built with a null
   * fragment.
   */
  public static RemindMessageFragment provideRemindMessageFragment(RemindMessageModule instance) {
    return Preconditions.checkNotNull(instance.provideRemindMessageFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
