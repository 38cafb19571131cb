/*
 * Injects a fresh value from the presenter provider into the fragment's mPresenter field, which is
 * declared in BaseFragment.
 */
package com.garrotro.lovechat.ui.index.message.attention;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on the fragment through the base class's field injector.
 */
public final class AttentionMessageFragment_MembersInjector implements MembersInjector<AttentionMessageFragment> {
  private final Provider<AttentionMessagePresenter> mPresenterProvider;

  public AttentionMessageFragment_MembersInjector(Provider<AttentionMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttentionMessageFragment> create(
      Provider<AttentionMessagePresenter> mPresenterProvider) {
    return new AttentionMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttentionMessageFragment instance) {
    // The provider is read on every call; whether the same presenter comes back depends on how the
    // component wraps it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
