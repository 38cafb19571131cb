/*
 * Adapts MemberModule.provideMemberPresenter to a Factory. Each get() pulls a repository from
 * repositoryProvider and asks the module for a presenter, so every call builds a new presenter.
 * The static provideMemberPresenter rejects a null result with NullPointerException.
 */
package com.garrotro.lovechat.ui.index.common.member.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.member.MemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not cached by itself; DaggerMemberComponent wraps it in DoubleCheck to get one presenter per component.
 */
public final class MemberModule_ProvideMemberPresenterFactory implements Factory<MemberPresenter> {
  private final MemberModule module;

  /**
   * The repository is resolved on each get, not at construction.
   */
  private final Provider<CommonRepository> repositoryProvider;

  public MemberModule_ProvideMemberPresenterFactory(MemberModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MemberPresenter get() {
    // The repository is fetched before the module is called, so a failing repository provider
    // stops the presenter from being built.
    return provideMemberPresenter(module, repositoryProvider.get());
  }

  public static MemberModule_ProvideMemberPresenterFactory create(MemberModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new MemberModule_ProvideMemberPresenterFactory(module, repositoryProvider);
  }

  public static MemberPresenter provideMemberPresenter(MemberModule instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.provideMemberPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
