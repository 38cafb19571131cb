/*
 * Exposes a MessageFragment as MessageContract.View. get() first obtains a fragment from the
 * injected provider, then passes it through MessageModule.provideView, which returns it unchanged.
 * A null result fails with NullPointerException.
 */
package com.garrotro.lovechat.ui.index.message.inject;

import com.garrotro.lovechat.ui.index.message.MessageContract;
import com.garrotro.lovechat.ui.index.message.MessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideViewFactory implements Factory<MessageContract.View> {
  private final MessageModule module;

  private final Provider<MessageFragment> fragmentProvider;

  public MessageModule_ProvideViewFactory(MessageModule module,
      Provider<MessageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MessageContract.View get() {
    // The fragment provider is consulted on every get(). With a provider built from
    // MessageModule_ProvideMessageFragmentFactory, that is the module's one held fragment.
    return provideView(module, fragmentProvider.get());
  }

  public static MessageModule_ProvideViewFactory create(MessageModule module,
      Provider<MessageFragment> fragmentProvider) {
    return new MessageModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static MessageContract.View provideView(MessageModule instance, MessageFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
