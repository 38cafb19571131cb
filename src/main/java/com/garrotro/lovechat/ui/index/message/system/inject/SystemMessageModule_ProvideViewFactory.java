/*
 * Turns SystemMessageModule.provideView into a Factory for SystemMessageContract.View. Each get
 * resolves the fragment from fragmentProvider and returns whatever the module hands back, which
 * for the shown module is that same fragment.
 */
package com.garrotro.lovechat.ui.index.message.system.inject;

import com.garrotro.lovechat.ui.index.message.system.SystemMessageContract;
import com.garrotro.lovechat.ui.index.message.system.SystemMessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemMessageModule_ProvideViewFactory implements Factory<SystemMessageContract.View> {
  private final SystemMessageModule module;

  private final Provider<SystemMessageFragment> fragmentProvider;

  public SystemMessageModule_ProvideViewFactory(SystemMessageModule module,
      Provider<SystemMessageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SystemMessageContract.View get() {
    // Resolution is lazy: the fragment provider is asked on every get, not at construction, and
    // the null check in provideView throws if the module yields null.
    return provideView(module, fragmentProvider.get());
  }

  public static SystemMessageModule_ProvideViewFactory create(SystemMessageModule module,
      Provider<SystemMessageFragment> fragmentProvider) {
    return new SystemMessageModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static SystemMessageContract.View provideView(SystemMessageModule module,
      SystemMessageFragment fragment) {
    return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
