/*
 * Wraps PhoneBindModule.providePhoneBindFragment as a Factory. Both get() and the static helper
 * call the module and throw NullPointerException with a fixed message when it returns null, so the
 * fragment handed to the module constructor must not be null.
 */
package com.garrotro.lovechat.ui.index.base.phonebind.inject;

import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneBindModule_ProvidePhoneBindFragmentFactory implements Factory<PhoneBindFragment> {
  private final PhoneBindModule module;

  public PhoneBindModule_ProvidePhoneBindFragmentFactory(PhoneBindModule module) {
    this.module = module;
  }

  @Override
  public PhoneBindFragment get() {
    return providePhoneBindFragment(module);
  }

  public static PhoneBindModule_ProvidePhoneBindFragmentFactory create(PhoneBindModule module) {
    return new PhoneBindModule_ProvidePhoneBindFragmentFactory(module);
  }

  public static PhoneBindFragment providePhoneBindFragment(PhoneBindModule instance) {
    return Preconditions.checkNotNull(instance.providePhoneBindFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
