/*
 * Dagger factory for TopicDetailPresenter. get() takes a repository from iModelProvider and passes
 * it, with the module, to the static provideTopicDetailPresenter, which calls the module and
 * rejects a null result. DaggerTopicDetailComponent wraps this factory in DoubleCheck so that only
 * the first presenter is kept.
 */
package com.garrotro.lovechat.ui.index.discover.topicdetail.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new TopicDetailPresenter on every get() from a repository taken from iModelProvider.
 */
public final class TopicDetailModule_ProvideTopicDetailPresenterFactory implements Factory<TopicDetailPresenter> {
  private final TopicDetailModule module;

  private final Provider<CommonRepository> iModelProvider;

  public TopicDetailModule_ProvideTopicDetailPresenterFactory(TopicDetailModule module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public TopicDetailPresenter get() {
    // The repository is read from iModelProvider before the module runs, once per get().
    return provideTopicDetailPresenter(module, iModelProvider.get());
  }

  public static TopicDetailModule_ProvideTopicDetailPresenterFactory create(TopicDetailModule module, Provider<CommonRepository> iModelProvider) {
    return new TopicDetailModule_ProvideTopicDetailPresenterFactory(module, iModelProvider);
  }

  public static TopicDetailPresenter provideTopicDetailPresenter(TopicDetailModule instance, CommonRepository iModel) {
    return Preconditions.checkNotNull(instance.provideTopicDetailPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
