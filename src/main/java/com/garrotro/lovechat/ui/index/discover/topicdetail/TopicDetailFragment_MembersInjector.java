/*
 * Dagger members injector for TopicDetailFragment. It declares no fields of its own and delegates
 * to BaseFragment's injector, which sets the inherited presenter.
 */
package com.garrotro.lovechat.ui.index.discover.topicdetail;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into a TopicDetailFragment.
 */
public final class TopicDetailFragment_MembersInjector implements MembersInjector<TopicDetailFragment> {
  private final Provider<TopicDetailPresenter> mPresenterProvider;

  public TopicDetailFragment_MembersInjector(Provider<TopicDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicDetailFragment> create(Provider<TopicDetailPresenter> mPresenterProvider) {
    return new TopicDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicDetailFragment instance) {
    // Takes a presenter from the provider on each call. Whether that is a new instance depends on
    // the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
