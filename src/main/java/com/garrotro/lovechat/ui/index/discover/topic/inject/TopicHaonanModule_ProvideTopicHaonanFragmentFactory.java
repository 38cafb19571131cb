/*
 * Dagger factory that adapts TopicHaonanModule's fragment method to a Provider. get delegates to
 * the static provide method, which callers can also use without creating a factory.
 */
package com.garrotro.lovechat.ui.index.discover.topic.inject;

import com.garrotro.lovechat.ui.index.discover.topic.TopicHaonanFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the fragment held by TopicHaonanModule.
 */
public final class TopicHaonanModule_ProvideTopicHaonanFragmentFactory implements Factory<TopicHaonanFragment> {
  private final TopicHaonanModule module;

  public TopicHaonanModule_ProvideTopicHaonanFragmentFactory(TopicHaonanModule module) {
    this.module = module;
  }

  @Override
  public TopicHaonanFragment get() {
    return provideTopicHaonanFragment(module);
  }

  public static TopicHaonanModule_ProvideTopicHaonanFragmentFactory create(TopicHaonanModule module) {
    // Keeps no cache: each get asks the module again, and the module returns its stored fragment.
    return new TopicHaonanModule_ProvideTopicHaonanFragmentFactory(module);
  }

  public static TopicHaonanFragment provideTopicHaonanFragment(TopicHaonanModule instance) {
    // A null fragment in the module fails here with this message, before any consumer receives it.
    return Preconditions.checkNotNull(instance.provideTopicHaonanFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
