/*
 * Each injectMembers call takes a new get() from mPresenterProvider, so whether fragments share a
 * presenter depends on that provider's scoping. Storing the presenter is left to
 * BaseFragment_MembersInjector.
 */
package com.garrotro.lovechat.ui.index.mine.selectedfriend;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into a SelectedFriendFragment.
 */
public final class SelectedFriendFragment_MembersInjector implements MembersInjector<SelectedFriendFragment> {
  private final Provider<SelectedFriendPresenter> mPresenterProvider;

  public SelectedFriendFragment_MembersInjector(Provider<SelectedFriendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectedFriendFragment> create(Provider<SelectedFriendPresenter> mPresenterProvider) {
    return new SelectedFriendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectedFriendFragment instance) {
    // Fetches the presenter first, so a provider failure leaves mPresenter untouched.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
