/*
 * Returns the fragment held by TiXianModule, and throws NullPointerException with a message if the
 * module returns null.
 */
package com.garrotro.lovechat.ui.index.common.tixian.inject;

import com.garrotro.lovechat.ui.index.common.tixian.TiXianFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TiXianModule_ProvideTiXianFragmentFactory implements Factory<TiXianFragment> {
  private final TiXianModule module;

  public TiXianModule_ProvideTiXianFragmentFactory(TiXianModule module) {
    this.module = module;
  }

  @Override
  public TiXianFragment get() {
    return provideTiXianFragment(module);
  }

  public static TiXianModule_ProvideTiXianFragmentFactory create(TiXianModule module) {
    return new TiXianModule_ProvideTiXianFragmentFactory(module);
  }

  /**
   * A static form that lets callers get the fragment from a module without building a factory
   * instance.
   */
  public static TiXianFragment provideTiXianFragment(TiXianModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTiXianFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
