/*
 * Supplies FindPWDContract.View by taking a fragment from fragmentProvider and passing it to the
 * module's provideView, which returns that fragment unchanged. The fragment is fetched again on
 * each get().
 */
package com.garrotro.lovechat.ui.index.base.findpwd.inject;

import com.garrotro.lovechat.ui.index.base.findpwd.FindPWDContract;
import com.garrotro.lovechat.ui.index.base.findpwd.FindPWDFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPWDModule_ProvideViewFactory implements Factory<FindPWDContract.View> {
  private final FindPWDModule module;

  /**
   * Read in get(), not at construction, so the fragment can be resolved after this factory exists.
   */
  private final Provider<FindPWDFragment> fragmentProvider;

  public FindPWDModule_ProvideViewFactory(FindPWDModule module,
      Provider<FindPWDFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FindPWDContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static FindPWDModule_ProvideViewFactory create(FindPWDModule module,
      Provider<FindPWDFragment> fragmentProvider) {
    return new FindPWDModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static FindPWDContract.View provideView(FindPWDModule instance,
      FindPWDFragment fragment) {
    // A null from provideView becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
