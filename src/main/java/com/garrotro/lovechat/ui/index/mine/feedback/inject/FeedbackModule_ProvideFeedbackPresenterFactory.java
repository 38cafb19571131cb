/*
 * Builds a FeedbackPresenter by taking a CommonRepository from its provider and handing it to
 * FeedbackModule.provideFeedbackPresenter. A component can build the factory through the static
 * create or call provideFeedbackPresenter directly, and both paths go through the same null check.
 */
package com.garrotro.lovechat.ui.index.mine.feedback.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not cached by itself; DaggerFeedbackComponent wraps it in DoubleCheck to get one presenter per component.
 */
public final class FeedbackModule_ProvideFeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final FeedbackModule module;

  /**
   * Read on every get, so the repository is resolved when a presenter is made, not when the
   * factory is built.
   */
  private final Provider<CommonRepository> repositoryProvider;

  public FeedbackModule_ProvideFeedbackPresenterFactory(FeedbackModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return provideFeedbackPresenter(module, repositoryProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackPresenterFactory create(FeedbackModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new FeedbackModule_ProvideFeedbackPresenterFactory(module, repositoryProvider);
  }

  public static FeedbackPresenter provideFeedbackPresenter(FeedbackModule instance,
      CommonRepository repository) {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFeedbackPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
