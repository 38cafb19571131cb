/*
 * Dagger factory that turns the fragment from its provider into the EntranceContract.View by way
 * of EntranceModule.provideView.
 */
package com.garrotro.lovechat.ui.index.entrance.inject;

import com.garrotro.lovechat.ui.index.entrance.EntranceContract;
import com.garrotro.lovechat.ui.index.entrance.EntranceFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntranceModule_ProvideViewFactory implements Factory<EntranceContract.View> {
  private final EntranceModule module;

  private final Provider<EntranceFragment> fragmentProvider;

  public EntranceModule_ProvideViewFactory(EntranceModule module,
      Provider<EntranceFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EntranceContract.View get() {
    // Asks the fragment provider on every call and caches nothing, so any scoping comes from
    // whoever wraps this factory.
    return provideView(module, fragmentProvider.get());
  }

  public static EntranceModule_ProvideViewFactory create(EntranceModule module,
      Provider<EntranceFragment> fragmentProvider) {
    return new EntranceModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static EntranceContract.View provideView(EntranceModule instance,
      EntranceFragment fragment) {
    // provideView returns its argument, so this check fails only when the fragment itself is null.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
