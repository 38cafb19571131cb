/*
 * Dagger factory for the SubZFContract.View binding. get() pulls the fragment from
 * fragmentProvider and hands it to SubZFModule.provideView, which returns it unchanged, typed as
 * the view interface. The static provideView does the same with a fragment the caller supplies.
 * Both paths throw if the module returns null.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.ui.index.base.postdetail.SubZFContract;
import com.garrotro.lovechat.ui.index.base.postdetail.SubZFFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the fragment from fragmentProvider as SubZFContract.View.
 */
public final class SubZFModule_ProvideViewFactory implements Factory<SubZFContract.View> {
  private final SubZFModule module;

  private final Provider<SubZFFragment> fragmentProvider;

  public SubZFModule_ProvideViewFactory(SubZFModule module, Provider<SubZFFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubZFContract.View get() {
    // The fragment comes through its own provider, so the view is the same object the fragment
    // binding yields.
    return provideView(module, fragmentProvider.get());
  }

  public static SubZFModule_ProvideViewFactory create(SubZFModule module, Provider<SubZFFragment> fragmentProvider) {
    return new SubZFModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static SubZFContract.View provideView(SubZFModule instance, SubZFFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
