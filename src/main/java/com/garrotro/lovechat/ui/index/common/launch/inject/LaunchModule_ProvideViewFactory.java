/*
 * Exposes the launch fragment as LaunchContract.View. get takes the fragment from its provider and
 * passes it through LaunchModule.provideView, which returns it unchanged, then rejects null with
 * NullPointerException.
 */
package com.garrotro.lovechat.ui.index.common.launch.inject;

import com.garrotro.lovechat.ui.index.common.launch.LaunchContract;
import com.garrotro.lovechat.ui.index.common.launch.LaunchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LaunchModule_ProvideViewFactory implements Factory<LaunchContract.View> {
  private final LaunchModule module;

  private final Provider<LaunchFragment> fragmentProvider;

  public LaunchModule_ProvideViewFactory(LaunchModule module,
      Provider<LaunchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LaunchContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static LaunchModule_ProvideViewFactory create(LaunchModule module,
      Provider<LaunchFragment> fragmentProvider) {
    return new LaunchModule_ProvideViewFactory(module, fragmentProvider);
  }

  /**
   * The static form lets a caller that already holds the module and the fragment skip the
   * provider, with the same null check applied.
   */
  public static LaunchContract.View provideView(LaunchModule instance, LaunchFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
