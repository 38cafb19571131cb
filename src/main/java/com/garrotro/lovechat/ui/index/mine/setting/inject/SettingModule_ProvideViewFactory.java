/*
 * Resolves the settings view contract: get pulls the SettingFragment from its provider and lets
 * SettingModule.provideView turn it into a SettingContract.View, rejecting null.
 */
package com.garrotro.lovechat.ui.index.mine.setting.inject;

import com.garrotro.lovechat.ui.index.mine.setting.SettingContract;
import com.garrotro.lovechat.ui.index.mine.setting.SettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the view contract, resolved through the fragment provider.
 */
public final class SettingModule_ProvideViewFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  private final Provider<SettingFragment> fragmentProvider;

  public SettingModule_ProvideViewFactory(SettingModule module,
      Provider<SettingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SettingContract.View get() {
    // The fragment provider is read on each call, so the view handed out is whatever fragment that
    // provider yields at the time.
    return provideView(module, fragmentProvider.get());
  }

  public static SettingModule_ProvideViewFactory create(SettingModule module,
      Provider<SettingFragment> fragmentProvider) {
    return new SettingModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static SettingContract.View provideView(SettingModule instance, SettingFragment fragment) {
    // Static form usable without a factory instance; a null from provideView fails with this
    // message.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
