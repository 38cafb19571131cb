/*
 * Injects TopicHaonanFragment by taking a TopicHaonanPresenter from the provider and passing it,
 * together with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.garrotro.lovechat.ui.index.discover.topic;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicHaonanFragment_MembersInjector implements MembersInjector<TopicHaonanFragment> {
  private final Provider<TopicHaonanPresenter> mPresenterProvider;

  public TopicHaonanFragment_MembersInjector(Provider<TopicHaonanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicHaonanFragment> create(
      Provider<TopicHaonanPresenter> mPresenterProvider) {
    return new TopicHaonanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicHaonanFragment instance) {
    // Calls get() once per injectMembers call, so whether the presenter is shared depends on the
    // provider passed to create.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
