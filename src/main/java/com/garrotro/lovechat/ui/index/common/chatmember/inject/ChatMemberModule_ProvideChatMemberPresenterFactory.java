/*
 * Adapts ChatMemberModule's presenter provider method to a Dagger Factory. Each get() takes a
 * CommonRepository from the supplied provider and asks the module to build a presenter with it.
 */
package com.garrotro.lovechat.ui.index.common.chatmember.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatMemberModule_ProvideChatMemberPresenterFactory implements Factory<ChatMemberPresenter> {
  private final ChatMemberModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public ChatMemberModule_ProvideChatMemberPresenterFactory(ChatMemberModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatMemberPresenter get() {
    // The repository is fetched anew on each call and nothing is cached here, so each get() builds
    // a new presenter. DaggerChatMemberComponent wraps this factory in DoubleCheck to keep a
    // single one.
    return provideChatMemberPresenter(module, repositoryProvider.get());
  }

  public static ChatMemberModule_ProvideChatMemberPresenterFactory create(ChatMemberModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new ChatMemberModule_ProvideChatMemberPresenterFactory(module, repositoryProvider);
  }

  public static ChatMemberPresenter provideChatMemberPresenter(ChatMemberModule module,
      CommonRepository repository) {
    // A null presenter from the module raises an exception here, so it never reaches the injected
    // field.
    return Preconditions.checkNotNull(module.provideChatMemberPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
