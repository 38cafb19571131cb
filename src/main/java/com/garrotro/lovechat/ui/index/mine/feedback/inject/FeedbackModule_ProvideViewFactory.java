/*
 * Exposes the FeedbackContract.View binding: get takes a FeedbackFragment from the fragment
 * provider and passes it to FeedbackModule.provideView, and that call's non-null result becomes
 * the view.
 */
package com.garrotro.lovechat.ui.index.mine.feedback.inject;

import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackContract;
import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the view contract, resolved through the fragment provider.
 */
public final class FeedbackModule_ProvideViewFactory implements Factory<FeedbackContract.View> {
  private final FeedbackModule module;

  /**
   * Asked for the fragment on each get, so the view follows whatever fragment binding the
   * component supplies.
   */
  private final Provider<FeedbackFragment> fragmentProvider;

  public FeedbackModule_ProvideViewFactory(FeedbackModule module,
      Provider<FeedbackFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FeedbackContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static FeedbackModule_ProvideViewFactory create(FeedbackModule module,
      Provider<FeedbackFragment> fragmentProvider) {
    return new FeedbackModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static FeedbackContract.View provideView(FeedbackModule instance, FeedbackFragment fragment) {
    // A null view from the module stops here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
