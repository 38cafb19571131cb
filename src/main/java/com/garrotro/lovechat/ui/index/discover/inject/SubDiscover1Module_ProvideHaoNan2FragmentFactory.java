/*
 * Dagger factory that turns the module's fragment method into a Provider. get delegates to the
 * static provide method, which callers can also use without creating a factory.
 */
package com.garrotro.lovechat.ui.index.discover.inject;

import com.garrotro.lovechat.ui.index.discover.SubDiscover1Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the fragment held by SubDiscover1Module.
 */
public final class SubDiscover1Module_ProvideHaoNan2FragmentFactory implements Factory<SubDiscover1Fragment> {
  private final SubDiscover1Module module;

  public SubDiscover1Module_ProvideHaoNan2FragmentFactory(SubDiscover1Module module) {
    this.module = module;
  }

  @Override
  public SubDiscover1Fragment get() {
    return provideHaoNan2Fragment(module);
  }

  public static SubDiscover1Module_ProvideHaoNan2FragmentFactory create(SubDiscover1Module module) {
    return new SubDiscover1Module_ProvideHaoNan2FragmentFactory(module);
  }

  public static SubDiscover1Fragment provideHaoNan2Fragment(SubDiscover1Module instance) {
    // If the module was built with a null fragment, checkNotNull throws a NullPointerException
    // with this message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideHaoNan2Fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
