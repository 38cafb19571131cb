/*
 * Adapts ChatMemberModule's view provider method to a Dagger Factory. Each get() takes the
 * fragment from its provider and returns it typed as ChatMemberContract.View.
 */
package com.garrotro.lovechat.ui.index.common.chatmember.inject;

import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberContract;
import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatMemberModule_ProvideViewFactory implements Factory<ChatMemberContract.View> {
  private final ChatMemberModule module;

  private final Provider<ChatMemberFragment> fragmentProvider;

  public ChatMemberModule_ProvideViewFactory(ChatMemberModule module,
      Provider<ChatMemberFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChatMemberContract.View get() {
    // The fragment provider is consulted on every call, not once in the constructor, so this
    // always reflects what that provider currently returns.
    return provideView(module, fragmentProvider.get());
  }

  public static ChatMemberModule_ProvideViewFactory create(ChatMemberModule module,
      Provider<ChatMemberFragment> fragmentProvider) {
    return new ChatMemberModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static ChatMemberContract.View provideView(ChatMemberModule module,
      ChatMemberFragment fragment) {
    // A null view from the module raises an exception with this message rather than being handed
    // out.
    return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
