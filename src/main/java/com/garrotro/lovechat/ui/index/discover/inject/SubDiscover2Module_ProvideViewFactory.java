/*
 * Supplies SubDiscover2Contract.View by fetching the fragment from its provider and passing it to
 * SubDiscover2Module.provideView, which returns that same fragment. The static provideView helper
 * guards the result with Preconditions.checkNotNull, so a null becomes an exception with the given
 * message instead of an injected null view.
 */
package com.garrotro.lovechat.ui.index.discover.inject;

import com.garrotro.lovechat.ui.index.discover.SubDiscover2Contract;
import com.garrotro.lovechat.ui.index.discover.SubDiscover2Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubDiscover2Module_ProvideViewFactory implements Factory<SubDiscover2Contract.View> {
  private final SubDiscover2Module module;

  private final Provider<SubDiscover2Fragment> fragmentProvider;

  public SubDiscover2Module_ProvideViewFactory(
      SubDiscover2Module module, Provider<SubDiscover2Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubDiscover2Contract.View get() {
    // The module returns its argument unchanged, so the view is whatever the fragment provider
    // yields on this call.
    return provideView(module, fragmentProvider.get());
  }

  public static SubDiscover2Module_ProvideViewFactory create(
      SubDiscover2Module module, Provider<SubDiscover2Fragment> fragmentProvider) {
    return new SubDiscover2Module_ProvideViewFactory(module, fragmentProvider);
  }

  public static SubDiscover2Contract.View provideView(
      SubDiscover2Module instance, SubDiscover2Fragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
