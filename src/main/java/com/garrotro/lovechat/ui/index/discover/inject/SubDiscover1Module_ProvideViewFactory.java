/*
 * Supplies SubDiscover1Contract.View by fetching the SubDiscover1Fragment from its provider on
 * each get() and passing it to SubDiscover1Module.provideView. The static provideView helper
 * guards the module's result with Preconditions.checkNotNull, so a null view turns into an
 * exception with the given message rather than being injected.
 */
package com.garrotro.lovechat.ui.index.discover.inject;

import com.garrotro.lovechat.ui.index.discover.SubDiscover1Contract;
import com.garrotro.lovechat.ui.index.discover.SubDiscover1Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubDiscover1Module_ProvideViewFactory implements Factory<SubDiscover1Contract.View> {
  private final SubDiscover1Module module;

  private final Provider<SubDiscover1Fragment> fragmentProvider;

  public SubDiscover1Module_ProvideViewFactory(
      SubDiscover1Module module, Provider<SubDiscover1Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubDiscover1Contract.View get() {
    // Nothing is cached here; each call resolves the fragment again and asks the module for the
    // view again.
    return provideView(module, fragmentProvider.get());
  }

  public static SubDiscover1Module_ProvideViewFactory create(
      SubDiscover1Module module, Provider<SubDiscover1Fragment> fragmentProvider) {
    return new SubDiscover1Module_ProvideViewFactory(module, fragmentProvider);
  }

  public static SubDiscover1Contract.View provideView(
      SubDiscover1Module instance, SubDiscover1Fragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
