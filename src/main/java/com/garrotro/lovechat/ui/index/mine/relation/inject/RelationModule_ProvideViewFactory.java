/*
 * Supplies RelationContract.View by taking a RelationFragment from the fragment provider and
 * passing it to RelationModule.provideView. That method returns the same fragment, so the view
 * binding and the fragment binding resolve to one object.
 */
package com.garrotro.lovechat.ui.index.mine.relation.inject;

import com.garrotro.lovechat.ui.index.mine.relation.RelationContract;
import com.garrotro.lovechat.ui.index.mine.relation.RelationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the view contract, resolved through the fragment provider.
 */
public final class RelationModule_ProvideViewFactory implements Factory<RelationContract.View> {
  private final RelationModule module;

  /**
   * Resolved on each get, with no caching here.
   */
  private final Provider<RelationFragment> fragmentProvider;

  public RelationModule_ProvideViewFactory(RelationModule module,
      Provider<RelationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RelationContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static RelationModule_ProvideViewFactory create(RelationModule module,
      Provider<RelationFragment> fragmentProvider) {
    return new RelationModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static RelationContract.View provideView(RelationModule instance, RelationFragment fragment) {
    // Throws NullPointerException when the provider gave a null fragment, because provideView
    // returns its argument unchanged.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
