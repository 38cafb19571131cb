/*
 * Injects a ChatMoreFragment's members by taking a ChatMorePresenter from the supplied provider
 * and handing it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.garrotro.lovechat.ui.index.message.chatmore;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMoreFragment_MembersInjector implements MembersInjector<ChatMoreFragment> {
  private final Provider<ChatMorePresenter> mPresenterProvider;

  public ChatMoreFragment_MembersInjector(Provider<ChatMorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatMoreFragment> create(
      Provider<ChatMorePresenter> mPresenterProvider) {
    return new ChatMoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatMoreFragment instance) {
    // The provider is queried on each injectMembers call, so whether fragments share a presenter
    // depends on the provider passed to create.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
