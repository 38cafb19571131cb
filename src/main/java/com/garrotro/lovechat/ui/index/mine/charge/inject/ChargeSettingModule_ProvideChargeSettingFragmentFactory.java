/*
 * A Dagger factory that returns the fragment stored in the module. Its static
 * provideChargeSettingFragment can be called without a factory instance, and it throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.garrotro.lovechat.ui.index.mine.charge.inject;

import com.garrotro.lovechat.ui.index.mine.charge.ChargeSettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChargeSettingModule_ProvideChargeSettingFragmentFactory implements Factory<ChargeSettingFragment> {
  private final ChargeSettingModule module;

  public ChargeSettingModule_ProvideChargeSettingFragmentFactory(ChargeSettingModule module) {
    this.module = module;
  }

  @Override
  public ChargeSettingFragment get() {
    return provideChargeSettingFragment(module);
  }

  public static ChargeSettingModule_ProvideChargeSettingFragmentFactory create(
      ChargeSettingModule module) {
    return new ChargeSettingModule_ProvideChargeSettingFragmentFactory(module);
  }

  public static ChargeSettingFragment provideChargeSettingFragment(ChargeSettingModule instance) {
    // checkNotNull returns its argument unchanged when it is not null.
    return Preconditions.checkNotNull(instance.provideChargeSettingFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
