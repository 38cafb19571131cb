/*
 * Wraps the module and a repository provider as a Factory. get() reads the repository first, then
 * passes it to the static method, which calls the module and rejects a null presenter with
 * NullPointerException. DaggerSelectedFriendComponent wraps this factory in DoubleCheck, so there
 * it runs at most once per component.
 */
package com.garrotro.lovechat.ui.index.mine.selectedfriend.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.selectedfriend.SelectedFriendPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new SelectedFriendPresenter on every get() from a repository taken from iModelProvider.
 */
public final class SelectedFriendModule_ProvideSelectedFriendPresenterFactory implements Factory<SelectedFriendPresenter> {
  private final SelectedFriendModule module;

  private final Provider<CommonRepository> iModelProvider;

  public SelectedFriendModule_ProvideSelectedFriendPresenterFactory(SelectedFriendModule module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public SelectedFriendPresenter get() {
    // A failure in the repository provider surfaces here, before the module is asked.
    return provideSelectedFriendPresenter(module, iModelProvider.get());
  }

  public static SelectedFriendModule_ProvideSelectedFriendPresenterFactory create(SelectedFriendModule module, Provider<CommonRepository> iModelProvider) {
    return new SelectedFriendModule_ProvideSelectedFriendPresenterFactory(module, iModelProvider);
  }

  /**
   * Static form for callers that already hold a repository.
   */
  public static SelectedFriendPresenter provideSelectedFriendPresenter(SelectedFriendModule instance, CommonRepository iModel) {
    return Preconditions.checkNotNull(instance.provideSelectedFriendPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
