/*
 * Returns the SettingFragment held by the SettingModule it was created with. get() delegates to
 * the static method, which turns a null result into NullPointerException. With no other provider
 * involved, every call returns the module's same field.
 */
package com.garrotro.lovechat.ui.index.mine.setting.inject;

import com.garrotro.lovechat.ui.index.mine.setting.SettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's fragment binding.
 */
public final class SettingModule_ProvideSettingFragmentFactory implements Factory<SettingFragment> {
  private final SettingModule module;

  public SettingModule_ProvideSettingFragmentFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingFragment get() {
    return provideSettingFragment(module);
  }

  public static SettingModule_ProvideSettingFragmentFactory create(SettingModule module) {
    return new SettingModule_ProvideSettingFragmentFactory(module);
  }

  /**
   * Static form for callers that hold the module rather than a factory.
   */
  public static SettingFragment provideSettingFragment(SettingModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
