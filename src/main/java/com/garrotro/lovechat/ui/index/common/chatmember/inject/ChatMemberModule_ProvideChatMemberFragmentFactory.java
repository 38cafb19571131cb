/*
 * Wraps ChatMemberModule's fragment provider method in a Dagger Factory, so every get() returns
 * the fragment that the module stored.
 */
package com.garrotro.lovechat.ui.index.common.chatmember.inject;

import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatMemberModule_ProvideChatMemberFragmentFactory implements Factory<ChatMemberFragment> {
  private final ChatMemberModule module;

  public ChatMemberModule_ProvideChatMemberFragmentFactory(ChatMemberModule module) {
    this.module = module;
  }

  @Override
  public ChatMemberFragment get() {
    return provideChatMemberFragment(module);
  }

  public static ChatMemberModule_ProvideChatMemberFragmentFactory create(ChatMemberModule module) {
    return new ChatMemberModule_ProvideChatMemberFragmentFactory(module);
  }

  public static ChatMemberFragment provideChatMemberFragment(ChatMemberModule module) {
    // The provider method is not marked @Nullable, so a module holding a null fragment makes this
    // throw with the given message instead of returning null.
    return Preconditions.checkNotNull(module.provideChatMemberFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
