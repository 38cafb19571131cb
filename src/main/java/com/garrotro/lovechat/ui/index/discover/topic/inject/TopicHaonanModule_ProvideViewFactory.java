/*
 * Dagger factory that turns TopicHaonanModule's view method into a Provider. It depends on a
 * fragment provider rather than reading the module's field, so the view follows whatever the
 * fragment binding yields.
 */
package com.garrotro.lovechat.ui.index.discover.topic.inject;

import com.garrotro.lovechat.ui.index.discover.topic.TopicHaonanContract;
import com.garrotro.lovechat.ui.index.discover.topic.TopicHaonanFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the fragment from fragmentProvider as TopicHaonanContract.View.
 */
public final class TopicHaonanModule_ProvideViewFactory implements Factory<TopicHaonanContract.View> {
  private final TopicHaonanModule module;

  private final Provider<TopicHaonanFragment> fragmentProvider;

  public TopicHaonanModule_ProvideViewFactory(TopicHaonanModule module, Provider<TopicHaonanFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TopicHaonanContract.View get() {
    // The fragment is resolved on every get, and the module returns it unchanged as the view, so
    // the fragment and view bindings give one instance.
    return provideView(module, fragmentProvider.get());
  }

  public static TopicHaonanModule_ProvideViewFactory create(TopicHaonanModule module, Provider<TopicHaonanFragment> fragmentProvider) {
    return new TopicHaonanModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static TopicHaonanContract.View provideView(TopicHaonanModule instance, TopicHaonanFragment fragment) {
    // A null from provideView throws with this message rather than handing out a null view.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
