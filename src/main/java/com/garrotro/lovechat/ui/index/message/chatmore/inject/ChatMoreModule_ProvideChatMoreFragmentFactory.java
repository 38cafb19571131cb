/*
 * A Dagger factory that returns the fragment held by a ChatMoreModule, with both get and the
 * static provideChatMoreFragment going through the module method.
 */
package com.garrotro.lovechat.ui.index.message.chatmore.inject;

import com.garrotro.lovechat.ui.index.message.chatmore.ChatMoreFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatMoreModule_ProvideChatMoreFragmentFactory implements Factory<ChatMoreFragment> {
  private final ChatMoreModule module;

  public ChatMoreModule_ProvideChatMoreFragmentFactory(ChatMoreModule module) {
    this.module = module;
  }

  @Override
  public ChatMoreFragment get() {
    return provideChatMoreFragment(module);
  }

  public static ChatMoreModule_ProvideChatMoreFragmentFactory create(ChatMoreModule module) {
    return new ChatMoreModule_ProvideChatMoreFragmentFactory(module);
  }

  public static ChatMoreFragment provideChatMoreFragment(ChatMoreModule instance) {
    // Throws NullPointerException with this message if the module was built with a null fragment,
    // because the method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideChatMoreFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
