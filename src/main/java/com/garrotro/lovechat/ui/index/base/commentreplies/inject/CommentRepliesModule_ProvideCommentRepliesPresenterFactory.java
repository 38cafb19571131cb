/*
 * Supplies a CommentRepliesPresenter by pulling a CommonRepository from the injected provider and
 * handing it to the module's provideCommentRepliesPresenter. The repository is fetched inside
 * get(), not at construction, so the provider is asked only when a presenter is requested.
 * DaggerCommentRepliesComponent wraps this factory in DoubleCheck.
 */
package com.garrotro.lovechat.ui.index.base.commentreplies.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new CommentRepliesPresenter on every get() from a repository taken from iModelProvider.
 */
public final class CommentRepliesModule_ProvideCommentRepliesPresenterFactory implements Factory<CommentRepliesPresenter> {
  private final CommentRepliesModule module;

  private final Provider<CommonRepository> iModelProvider;

  public CommentRepliesModule_ProvideCommentRepliesPresenterFactory(CommentRepliesModule module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public CommentRepliesPresenter get() {
    // Each get() asks iModelProvider for the repository again; whether that returns a shared
    // instance depends on that provider.
    return provideCommentRepliesPresenter(module, iModelProvider.get());
  }

  public static CommentRepliesModule_ProvideCommentRepliesPresenterFactory create(CommentRepliesModule module, Provider<CommonRepository> iModelProvider) {
    return new CommentRepliesModule_ProvideCommentRepliesPresenterFactory(module, iModelProvider);
  }

  public static CommentRepliesPresenter provideCommentRepliesPresenter(CommentRepliesModule instance, CommonRepository iModel) {
    return Preconditions.checkNotNull(instance.provideCommentRepliesPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
