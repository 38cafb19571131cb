/*
 * Dagger factory that turns TopicHaonanModule's presenter method into a Provider. It holds no
 * instance itself. DaggerTopicHaonanComponent wraps it in DoubleCheck, so within one component
 * both the repository lookup and the presenter construction happen once.
 */
package com.garrotro.lovechat.ui.index.discover.topic.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.discover.topic.TopicHaonanPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new TopicHaonanPresenter on every get() from a repository taken from iModelProvider.
 */
public final class TopicHaonanModule_ProvideTopicHaonanPresenterFactory implements Factory<TopicHaonanPresenter> {
  private final TopicHaonanModule module;

  private final Provider<CommonRepository> iModelProvider;

  public TopicHaonanModule_ProvideTopicHaonanPresenterFactory(TopicHaonanModule module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public TopicHaonanPresenter get() {
    // The repository is fetched before the module call, so a failing AppComponent lookup throws
    // before any presenter is built.
    return provideTopicHaonanPresenter(module, iModelProvider.get());
  }

  public static TopicHaonanModule_ProvideTopicHaonanPresenterFactory create(TopicHaonanModule module, Provider<CommonRepository> iModelProvider) {
    return new TopicHaonanModule_ProvideTopicHaonanPresenterFactory(module, iModelProvider);
  }

  public static TopicHaonanPresenter provideTopicHaonanPresenter(TopicHaonanModule instance, CommonRepository iModel) {
    // If the module returns null, this throws with the given message.
    return Preconditions.checkNotNull(instance.provideTopicHaonanPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
