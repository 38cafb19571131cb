/*
 * Hands out the fragment that was passed to the SubRelationModule constructor, through get or the
 * static provideSubRelationFragment. Each get asks the module again, with no caching of its own.
 */
package com.garrotro.lovechat.ui.index.mine.relation.inject;

import com.garrotro.lovechat.ui.index.mine.relation.SubRelationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's fragment binding.
 */
public final class SubRelationModule_ProvideSubRelationFragmentFactory implements Factory<SubRelationFragment> {
  private final SubRelationModule module;

  public SubRelationModule_ProvideSubRelationFragmentFactory(SubRelationModule module) {
    this.module = module;
  }

  @Override
  public SubRelationFragment get() {
    return provideSubRelationFragment(module);
  }

  public static SubRelationModule_ProvideSubRelationFragmentFactory create(SubRelationModule module) {
    return new SubRelationModule_ProvideSubRelationFragmentFactory(module);
  }

  public static SubRelationFragment provideSubRelationFragment(SubRelationModule instance) {
    // Throws NullPointerException with this message if the module was constructed with a null
    // fragment, because provideSubRelationFragment returns that field.
    return Preconditions.checkNotNull(instance.provideSubRelationFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
