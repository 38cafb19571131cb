/*
 * Sets a SearchMsgFragment's presenter from a provider, delegating the field write to
 * BaseFragment_MembersInjector. Each injectMembers() call asks the provider again, so whether the
 * presenter is shared depends on that provider.
 */
package com.garrotro.lovechat.ui.index.message.searchMsg;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMsgFragment_MembersInjector implements MembersInjector<SearchMsgFragment> {
  private final Provider<SearchMsgPresenter> mPresenterProvider;

  public SearchMsgFragment_MembersInjector(Provider<SearchMsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchMsgFragment> create(
      Provider<SearchMsgPresenter> mPresenterProvider) {
    return new SearchMsgFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchMsgFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
