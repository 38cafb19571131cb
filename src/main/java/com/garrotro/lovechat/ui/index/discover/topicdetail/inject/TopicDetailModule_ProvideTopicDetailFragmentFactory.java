/*
 * Dagger factory for the fragment binding: get() and the static provideTopicDetailFragment both
 * call the module's provider method and reject a null result.
 */
package com.garrotro.lovechat.ui.index.discover.topicdetail.inject;

import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the fragment held by TopicDetailModule.
 */
public final class TopicDetailModule_ProvideTopicDetailFragmentFactory implements Factory<TopicDetailFragment> {
  private final TopicDetailModule module;

  public TopicDetailModule_ProvideTopicDetailFragmentFactory(TopicDetailModule module) {
    this.module = module;
  }

  @Override
  public TopicDetailFragment get() {
    return provideTopicDetailFragment(module);
  }

  public static TopicDetailModule_ProvideTopicDetailFragmentFactory create(TopicDetailModule module) {
    return new TopicDetailModule_ProvideTopicDetailFragmentFactory(module);
  }

  public static TopicDetailFragment provideTopicDetailFragment(TopicDetailModule instance) {
    // Throws NullPointerException if the module was built with a null fragment, because the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideTopicDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
