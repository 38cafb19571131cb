/*
 * Produces TiXianContract.View by taking a fragment from fragmentProvider and passing it to the
 * module's provideView, which returns it unchanged.
 */
package com.garrotro.lovechat.ui.index.common.tixian.inject;

import com.garrotro.lovechat.ui.index.common.tixian.TiXianContract;
import com.garrotro.lovechat.ui.index.common.tixian.TiXianFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TiXianModule_ProvideViewFactory implements Factory<TiXianContract.View> {
  private final TiXianModule module;

  private final Provider<TiXianFragment> fragmentProvider;

  public TiXianModule_ProvideViewFactory(
      TiXianModule module, Provider<TiXianFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TiXianContract.View get() {
    // The fragment comes from the provider on each call, not from the module's own field, so the
    // two can differ.
    return provideView(module, fragmentProvider.get());
  }

  public static TiXianModule_ProvideViewFactory create(
      TiXianModule module, Provider<TiXianFragment> fragmentProvider) {
    return new TiXianModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static TiXianContract.View provideView(
      TiXianModule instance, TiXianFragment fragment) {
    // Throws NullPointerException if provideView returns null, which happens only if the provider
    // supplied a null fragment.
    return Preconditions.checkNotNull(
        instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
