/*
 * Dagger factory for the contract View. Each get first pulls a PhoneCodeFragment from the given
 * provider, then passes it through the module's provideView, which returns that same object typed
 * as PhoneCodeContract.View. If the module returns null, the call ends in a NullPointerException
 * with the message below instead of handing a null View to its caller.
 */
package com.garrotro.lovechat.ui.index.base.phonecode.inject;

import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodeContract;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneCodeModule_ProvideViewFactory implements Factory<PhoneCodeContract.View> {
  private final PhoneCodeModule module;

  private final Provider<PhoneCodeFragment> fragmentProvider;

  public PhoneCodeModule_ProvideViewFactory(
      PhoneCodeModule module, Provider<PhoneCodeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PhoneCodeContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static PhoneCodeModule_ProvideViewFactory create(
      PhoneCodeModule module, Provider<PhoneCodeFragment> fragmentProvider) {
    return new PhoneCodeModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static PhoneCodeContract.View provideView(
      PhoneCodeModule instance, PhoneCodeFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
