/*
 * Supplies CommentRepliesContract.View by taking a fragment from fragmentProvider and passing it
 * to the module's provideView. Code that depends on the view contract is therefore fed through the
 * fragment provider, and the fragment is fetched on each get(), not at construction.
 */
package com.garrotro.lovechat.ui.index.base.commentreplies.inject;

import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesContract;
import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the fragment from fragmentProvider as CommentRepliesContract.View.
 */
public final class CommentRepliesModule_ProvideViewFactory implements Factory<CommentRepliesContract.View> {
  private final CommentRepliesModule module;

  /**
   * Read lazily in get(); the factory never stores the fragment itself.
   */
  private final Provider<CommentRepliesFragment> fragmentProvider;

  public CommentRepliesModule_ProvideViewFactory(CommentRepliesModule module, Provider<CommentRepliesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CommentRepliesContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static CommentRepliesModule_ProvideViewFactory create(CommentRepliesModule module, Provider<CommentRepliesFragment> fragmentProvider) {
    return new CommentRepliesModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static CommentRepliesContract.View provideView(CommentRepliesModule instance, CommentRepliesFragment fragment) {
    // A null from provideView fails here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
