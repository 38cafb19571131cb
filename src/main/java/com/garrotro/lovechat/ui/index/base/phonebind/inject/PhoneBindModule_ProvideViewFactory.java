/*
 * Adapts PhoneBindModule.provideView to a Factory. get() first resolves the fragment through the
 * supplied Provider, then lets the module return that same fragment typed as
 * PhoneBindContract.View. The static provideView can be called directly with a module and a
 * fragment. Like get(), it throws NullPointerException with a fixed message when the module
 * returns null.
 */
package com.garrotro.lovechat.ui.index.base.phonebind.inject;

import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindContract;
import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneBindModule_ProvideViewFactory implements Factory<PhoneBindContract.View> {
  private final PhoneBindModule module;

  private final Provider<PhoneBindFragment> fragmentProvider;

  public PhoneBindModule_ProvideViewFactory(PhoneBindModule module,
      Provider<PhoneBindFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PhoneBindContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static PhoneBindModule_ProvideViewFactory create(PhoneBindModule module,
      Provider<PhoneBindFragment> fragmentProvider) {
    return new PhoneBindModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static PhoneBindContract.View provideView(PhoneBindModule instance,
      PhoneBindFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
