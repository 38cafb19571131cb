/*
 * Supplies the FindPWDFragment held by a FindPWDModule: get() and the static helper both call
 * provideFindPWDFragment on the module.
 */
package com.garrotro.lovechat.ui.index.base.findpwd.inject;

import com.garrotro.lovechat.ui.index.base.findpwd.FindPWDFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPWDModule_ProvideFindPWDFragmentFactory implements Factory<FindPWDFragment> {
  private final FindPWDModule module;

  public FindPWDModule_ProvideFindPWDFragmentFactory(FindPWDModule module) {
    this.module = module;
  }

  @Override
  public FindPWDFragment get() {
    return provideFindPWDFragment(module);
  }

  public static FindPWDModule_ProvideFindPWDFragmentFactory create(FindPWDModule module) {
    return new FindPWDModule_ProvideFindPWDFragmentFactory(module);
  }

  public static FindPWDFragment provideFindPWDFragment(FindPWDModule instance) {
    // A null fragment from the module fails here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFindPWDFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
