/*
 * Injects ChatMemberFragment's presenter: injectMembers takes a ChatMemberPresenter from the held
 * Provider and passes it to the base fragment's injector, which sets mPresenter. Whether
 * successive injections share one presenter depends on how that provider is scoped.
 */
package com.garrotro.lovechat.ui.index.common.chatmember;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMemberFragment_MembersInjector implements MembersInjector<ChatMemberFragment> {
  private final Provider<ChatMemberPresenter> mPresenterProvider;

  public ChatMemberFragment_MembersInjector(Provider<ChatMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatMemberFragment> create(
      Provider<ChatMemberPresenter> mPresenterProvider) {
    return new ChatMemberFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatMemberFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
