/*
 * Hands out the fragment that was passed to the RelationModule constructor, through get or the
 * static provideRelationFragment, with no caching of its own.
 */
package com.garrotro.lovechat.ui.index.mine.relation.inject;

import com.garrotro.lovechat.ui.index.mine.relation.RelationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's fragment binding.
 */
public final class RelationModule_ProvideRelationFragmentFactory implements Factory<RelationFragment> {
  private final RelationModule module;

  public RelationModule_ProvideRelationFragmentFactory(RelationModule module) {
    this.module = module;
  }

  @Override
  public RelationFragment get() {
    return provideRelationFragment(module);
  }

  public static RelationModule_ProvideRelationFragmentFactory create(RelationModule module) {
    return new RelationModule_ProvideRelationFragmentFactory(module);
  }

  public static RelationFragment provideRelationFragment(RelationModule instance) {
    // Throws NullPointerException if the module was constructed with a null fragment, because
    // provideRelationFragment returns that field.
    return Preconditions.checkNotNull(instance.provideRelationFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
