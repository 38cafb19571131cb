/*
 * Factory that exposes the fragment as AttentionMessageContract.View. get() pulls the fragment
 * from its provider, passes it through the module's provideView and checks that the result is not
 * null.
 */
package com.garrotro.lovechat.ui.index.message.attention.inject;

import com.garrotro.lovechat.ui.index.message.attention.AttentionMessageContract;
import com.garrotro.lovechat.ui.index.message.attention.AttentionMessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttentionMessageModule_ProvideViewFactory
    implements Factory<AttentionMessageContract.View> {
  private final AttentionMessageModule module;

  private final Provider<AttentionMessageFragment> viewProvider;

  public AttentionMessageModule_ProvideViewFactory(
      AttentionMessageModule module, Provider<AttentionMessageFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public AttentionMessageContract.View get() {
    // The module hands the fragment back unchanged, so this yields the same object typed as the
    // View.
    return provideView(module, viewProvider.get());
  }

  public static AttentionMessageModule_ProvideViewFactory create(
      AttentionMessageModule module, Provider<AttentionMessageFragment> viewProvider) {
    return new AttentionMessageModule_ProvideViewFactory(module, viewProvider);
  }

  public static AttentionMessageContract.View provideView(
      AttentionMessageModule instance, AttentionMessageFragment view) {
    // A null fragment from the provider ends here as a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
