/*
 * Creates a MessagePresenter on demand by pulling a CommonRepository from its provider and passing
 * it to MessageModule.provideMessagePresenter. No caching happens here: each get() makes a new
 * presenter. Callers that need a single instance must wrap this factory, as DaggerMessageComponent
 * does with DoubleCheck.
 */
package com.garrotro.lovechat.ui.index.message.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.MessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessagePresenterFactory implements Factory<MessagePresenter> {
  private final MessageModule module;

  private final Provider<CommonRepository> iModelProvider;

  public MessageModule_ProvideMessagePresenterFactory(MessageModule module,
      Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public MessagePresenter get() {
    // The repository is fetched on each call rather than at construction, so creating this factory
    // never touches the AppComponent.
    return provideMessagePresenter(module, iModelProvider.get());
  }

  public static MessageModule_ProvideMessagePresenterFactory create(MessageModule module,
      Provider<CommonRepository> iModelProvider) {
    return new MessageModule_ProvideMessagePresenterFactory(module, iModelProvider);
  }

  public static MessagePresenter provideMessagePresenter(MessageModule instance,
      CommonRepository iModel) {
    return Preconditions.checkNotNull(
        instance.provideMessagePresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
