/*
 * A Dagger factory that builds a ChatMorePresenter by pulling a CommonRepository from its provider
 * and passing it to the module. It adds no caching, so each get builds a new presenter unless the
 * caller wraps it, as DaggerChatMoreComponent does with DoubleCheck.
 */
package com.garrotro.lovechat.ui.index.message.chatmore.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.chatmore.ChatMorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatMoreModule_ProvideChatMorePresenterFactory implements Factory<ChatMorePresenter> {
  private final ChatMoreModule module;

  private final Provider<CommonRepository> iModelProvider;

  public ChatMoreModule_ProvideChatMorePresenterFactory(ChatMoreModule module,
      Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public ChatMorePresenter get() {
    // The repository is requested on every get, so each presenter built causes a new
    // CommonRepository lookup.
    return provideChatMorePresenter(module, iModelProvider.get());
  }

  public static ChatMoreModule_ProvideChatMorePresenterFactory create(ChatMoreModule module,
      Provider<CommonRepository> iModelProvider) {
    return new ChatMoreModule_ProvideChatMorePresenterFactory(module, iModelProvider);
  }

  public static ChatMorePresenter provideChatMorePresenter(ChatMoreModule instance,
      CommonRepository iModel) {
    return Preconditions.checkNotNull(instance.provideChatMorePresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
