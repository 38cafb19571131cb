/*
 * Adapts RemindMessageModule.provideRemindMessagePresenter() to a Factory. Each get() pulls a
 * CommonRepository from the supplied provider and asks the module for a new presenter. No caching
 * happens here; DaggerRemindMessageComponent wraps this factory in DoubleCheck to keep a single
 * instance.
 */
package com.garrotro.lovechat.ui.index.message.remind.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.remind.RemindMessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemindMessageModule_ProvideRemindMessagePresenterFactory implements Factory<RemindMessagePresenter> {
  private final RemindMessageModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public RemindMessageModule_ProvideRemindMessagePresenterFactory(RemindMessageModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemindMessagePresenter get() {
    // The repository is fetched on every call, so the provider is consulted once for each
    // presenter created.
    return provideRemindMessagePresenter(module, repositoryProvider.get());
  }

  public static RemindMessageModule_ProvideRemindMessagePresenterFactory create(
      RemindMessageModule module, Provider<CommonRepository> repositoryProvider) {
    return new RemindMessageModule_ProvideRemindMessagePresenterFactory(module, repositoryProvider);
  }

  public static RemindMessagePresenter provideRemindMessagePresenter(RemindMessageModule instance,
      CommonRepository repository) {
    // A null presenter from the module raises NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideRemindMessagePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
