/*
 * Supplies the FeedbackFragment returned by FeedbackModule.provideFeedbackFragment to the
 * dependency graph, either through an instance whose get delegates on every call or through the
 * static provideFeedbackFragment.
 */
package com.garrotro.lovechat.ui.index.mine.feedback.inject;

import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's fragment binding.
 */
public final class FeedbackModule_ProvideFeedbackFragmentFactory implements Factory<FeedbackFragment> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideFeedbackFragmentFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public FeedbackFragment get() {
    // Nothing is cached here, so each get asks the module again.
    return provideFeedbackFragment(module);
  }

  public static FeedbackModule_ProvideFeedbackFragmentFactory create(FeedbackModule module) {
    return new FeedbackModule_ProvideFeedbackFragmentFactory(module);
  }

  public static FeedbackFragment provideFeedbackFragment(FeedbackModule instance) {
    // A null from the module stops here with a NullPointerException that carries this message, so
    // it never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideFeedbackFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
