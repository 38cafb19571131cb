/*
 * Supplies a CommentRepliesFragment to the dependency graph by delegating to the module's
 * provideCommentRepliesFragment. get() and the static helper take the same path, so code holding
 * only the module can get the fragment without building a factory.
 */
package com.garrotro.lovechat.ui.index.base.commentreplies.inject;

import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the fragment held by CommentRepliesModule.
 */
public final class CommentRepliesModule_ProvideCommentRepliesFragmentFactory implements Factory<CommentRepliesFragment> {
  private final CommentRepliesModule module;

  public CommentRepliesModule_ProvideCommentRepliesFragmentFactory(CommentRepliesModule module) {
    this.module = module;
  }

  @Override
  public CommentRepliesFragment get() {
    return provideCommentRepliesFragment(module);
  }

  public static CommentRepliesModule_ProvideCommentRepliesFragmentFactory create(CommentRepliesModule module) {
    return new CommentRepliesModule_ProvideCommentRepliesFragmentFactory(module);
  }

  public static CommentRepliesFragment provideCommentRepliesFragment(CommentRepliesModule instance) {
    // A null from the module stops here as a NullPointerException with this message, so it never
    // reaches the graph.
    return Preconditions.checkNotNull(instance.provideCommentRepliesFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
