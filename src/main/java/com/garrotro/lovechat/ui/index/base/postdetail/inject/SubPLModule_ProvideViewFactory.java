/*
 * Dagger factory for the SubPLContract.View binding: get() reads the fragment from
 * fragmentProvider and hands it to the module's provideView, which returns it unchanged.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.ui.index.base.postdetail.SubPLContract;
import com.garrotro.lovechat.ui.index.base.postdetail.SubPLFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the fragment from fragmentProvider as SubPLContract.View.
 */
public final class SubPLModule_ProvideViewFactory implements Factory<SubPLContract.View> {
  private final SubPLModule module;

  private final Provider<SubPLFragment> fragmentProvider;

  public SubPLModule_ProvideViewFactory(SubPLModule module, Provider<SubPLFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubPLContract.View get() {
    // Consults fragmentProvider on each call; with the module's fragment factory behind it, this
    // yields that module's fragment.
    return provideView(module, fragmentProvider.get());
  }

  public static SubPLModule_ProvideViewFactory create(SubPLModule module, Provider<SubPLFragment> fragmentProvider) {
    return new SubPLModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static SubPLContract.View provideView(SubPLModule instance, SubPLFragment fragment) {
    // A static path without a Provider; a null from provideView throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
