/*
 * A Dagger factory for the contract View. get takes the fragment from its provider and hands it to
 * the module's provideView, which returns that same fragment. A null result throws a
 * NullPointerException.
 */
package com.garrotro.lovechat.ui.index.mine.charge.inject;

import com.garrotro.lovechat.ui.index.mine.charge.ChargeSettingContract;
import com.garrotro.lovechat.ui.index.mine.charge.ChargeSettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChargeSettingModule_ProvideViewFactory implements Factory<ChargeSettingContract.View> {
  private final ChargeSettingModule module;

  private final Provider<ChargeSettingFragment> fragmentProvider;

  public ChargeSettingModule_ProvideViewFactory(ChargeSettingModule module,
      Provider<ChargeSettingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChargeSettingContract.View get() {
    // Because provideView returns its argument, what this yields depends only on fragmentProvider.
    return provideView(module, fragmentProvider.get());
  }

  public static ChargeSettingModule_ProvideViewFactory create(ChargeSettingModule module,
      Provider<ChargeSettingFragment> fragmentProvider) {
    return new ChargeSettingModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static ChargeSettingContract.View provideView(ChargeSettingModule instance,
      ChargeSettingFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
