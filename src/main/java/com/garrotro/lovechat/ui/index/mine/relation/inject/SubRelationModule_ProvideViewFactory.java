/*
 * Hands out the SubRelationContract.View by passing the fragment from fragmentProvider to
 * SubRelationModule.provideView. get() delegates to the static provideView, which rejects a null
 * result with NullPointerException.
 */
package com.garrotro.lovechat.ui.index.mine.relation.inject;

import com.garrotro.lovechat.ui.index.mine.relation.SubRelationContract;
import com.garrotro.lovechat.ui.index.mine.relation.SubRelationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the view contract, resolved through the fragment provider.
 */
public final class SubRelationModule_ProvideViewFactory implements Factory<SubRelationContract.View> {
  private final SubRelationModule module;

  private final Provider<SubRelationFragment> fragmentProvider;

  public SubRelationModule_ProvideViewFactory(SubRelationModule module,
      Provider<SubRelationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SubRelationContract.View get() {
    // The fragment is read from fragmentProvider on every get(), so that provider's scoping
    // decides which fragment comes back.
    return provideView(module, fragmentProvider.get());
  }

  public static SubRelationModule_ProvideViewFactory create(SubRelationModule module,
      Provider<SubRelationFragment> fragmentProvider) {
    return new SubRelationModule_ProvideViewFactory(module, fragmentProvider);
  }

  /**
   * Static form for callers holding a fragment directly rather than a provider.
   */
  public static SubRelationContract.View provideView(SubRelationModule instance, SubRelationFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
