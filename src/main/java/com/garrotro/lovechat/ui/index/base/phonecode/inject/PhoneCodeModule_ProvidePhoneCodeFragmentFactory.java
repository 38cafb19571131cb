/*
 * Dagger factory that returns the fragment held by a PhoneCodeModule on each get. It throws
 * NullPointerException with the message below if the module holds null.
 */
package com.garrotro.lovechat.ui.index.base.phonecode.inject;

import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneCodeModule_ProvidePhoneCodeFragmentFactory
    implements Factory<PhoneCodeFragment> {
  private final PhoneCodeModule module;

  public PhoneCodeModule_ProvidePhoneCodeFragmentFactory(PhoneCodeModule module) {
    this.module = module;
  }

  @Override
  public PhoneCodeFragment get() {
    return providePhoneCodeFragment(module);
  }

  public static PhoneCodeModule_ProvidePhoneCodeFragmentFactory create(PhoneCodeModule module) {
    return new PhoneCodeModule_ProvidePhoneCodeFragmentFactory(module);
  }

  /**
   * Needs no factory instance; get simply calls this with the module stored at construction.
   */
  public static PhoneCodeFragment providePhoneCodeFragment(PhoneCodeModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhoneCodeFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
