/*
 * Dagger factory for TopicDetailContract.View: get() takes the fragment from fragmentProvider and
 * hands it to the module's provideView through the static helper, which rejects a null result.
 */
package com.garrotro.lovechat.ui.index.discover.topicdetail.inject;

import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailContract;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the fragment from fragmentProvider as TopicDetailContract.View.
 */
public final class TopicDetailModule_ProvideViewFactory implements Factory<TopicDetailContract.View> {
  private final TopicDetailModule module;

  private final Provider<TopicDetailFragment> fragmentProvider;

  public TopicDetailModule_ProvideViewFactory(TopicDetailModule module, Provider<TopicDetailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TopicDetailContract.View get() {
    // Nothing is cached here; each get() asks fragmentProvider again and returns the module's
    // result.
    return provideView(module, fragmentProvider.get());
  }

  public static TopicDetailModule_ProvideViewFactory create(TopicDetailModule module, Provider<TopicDetailFragment> fragmentProvider) {
    return new TopicDetailModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static TopicDetailContract.View provideView(TopicDetailModule instance, TopicDetailFragment fragment) {
    // The module returns the fragment it receives, so a null fragment ends as a
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
