/*
 * A Dagger factory that yields the ChatMoreContract.View by taking a fragment from its provider
 * and passing it through the module, which returns that same fragment. Each get asks the fragment
 * provider afresh.
 */
package com.garrotro.lovechat.ui.index.message.chatmore.inject;

import com.garrotro.lovechat.ui.index.message.chatmore.ChatMoreContract;
import com.garrotro.lovechat.ui.index.message.chatmore.ChatMoreFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatMoreModule_ProvideViewFactory implements Factory<ChatMoreContract.View> {
  private final ChatMoreModule module;

  private final Provider<ChatMoreFragment> fragmentProvider;

  public ChatMoreModule_ProvideViewFactory(ChatMoreModule module,
      Provider<ChatMoreFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChatMoreContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static ChatMoreModule_ProvideViewFactory create(ChatMoreModule module,
      Provider<ChatMoreFragment> fragmentProvider) {
    return new ChatMoreModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static ChatMoreContract.View provideView(ChatMoreModule instance,
      ChatMoreFragment rxFragment) {
    // A null fragment from the provider fails here with NullPointerException rather than reaching
    // callers as a null view.
    return Preconditions.checkNotNull(instance.provideView(rxFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
