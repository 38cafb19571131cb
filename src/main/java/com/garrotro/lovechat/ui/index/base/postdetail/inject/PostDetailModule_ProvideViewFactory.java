/*
 * Dagger factory for the PostDetailContract.View binding: get() takes the fragment from
 * fragmentProvider and passes it through the module's provideView, which returns it unchanged.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailContract;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the fragment from fragmentProvider as PostDetailContract.View.
 */
public final class PostDetailModule_ProvideViewFactory implements Factory<PostDetailContract.View> {
  private final PostDetailModule module;

  private final Provider<PostDetailFragment> fragmentProvider;

  public PostDetailModule_ProvideViewFactory(PostDetailModule module, Provider<PostDetailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PostDetailContract.View get() {
    // Asks fragmentProvider again on each call; with the module's fragment factory behind it, each
    // call yields the module's fragment.
    return provideView(module, fragmentProvider.get());
  }

  public static PostDetailModule_ProvideViewFactory create(PostDetailModule module, Provider<PostDetailFragment> fragmentProvider) {
    return new PostDetailModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static PostDetailContract.View provideView(PostDetailModule instance, PostDetailFragment fragment) {
    // A static entry that skips the Provider; a null from provideView throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
