/*
 * Adapts MessageModule.provideMessageFragment to the Factory interface. get() delegates to the
 * static helper, which calls the module and rejects a null result.
 */
package com.garrotro.lovechat.ui.index.message.inject;

import com.garrotro.lovechat.ui.index.message.MessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageFragmentFactory implements Factory<MessageFragment> {
  private final MessageModule module;

  public MessageModule_ProvideMessageFragmentFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageFragment get() {
    return provideMessageFragment(module);
  }

  public static MessageModule_ProvideMessageFragmentFactory create(MessageModule module) {
    return new MessageModule_ProvideMessageFragmentFactory(module);
  }

  /**
   * Throws NullPointerException if the module holds a null fragment, because the provider method
   * is not marked nullable.
   */
  public static MessageFragment provideMessageFragment(MessageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMessageFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
