/*
 * Dagger factory for the PostDetailFragment binding: get() and the static
 * providePostDetailFragment both go through the module's method and reject a null result.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the fragment held by PostDetailModule.
 */
public final class PostDetailModule_ProvidePostDetailFragmentFactory implements Factory<PostDetailFragment> {
  private final PostDetailModule module;

  public PostDetailModule_ProvidePostDetailFragmentFactory(PostDetailModule module) {
    this.module = module;
  }

  @Override
  public PostDetailFragment get() {
    return providePostDetailFragment(module);
  }

  /**
   * Holds only the module; each get() asks it again, with no caching in this class.
   */
  public static PostDetailModule_ProvidePostDetailFragmentFactory create(PostDetailModule module) {
    return new PostDetailModule_ProvidePostDetailFragmentFactory(module);
  }

  public static PostDetailFragment providePostDetailFragment(PostDetailModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching an
    // inject site.
    return Preconditions.checkNotNull(instance.providePostDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
