/*
 * Supplies a SubRelationPresenter by asking SubRelationModule to build one from a repository taken
 * from repositoryProvider. get() and the static provideSubRelationPresenter share that path. A
 * null presenter from the module raises NullPointerException with the message below, so it never
 * reaches the caller.
 */
package com.garrotro.lovechat.ui.index.mine.relation.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.relation.SubRelationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not cached by itself; DaggerSubRelationComponent wraps it in DoubleCheck to get one presenter per component.
 */
public final class SubRelationModule_ProvideSubRelationPresenterFactory implements Factory<SubRelationPresenter> {
  private final SubRelationModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public SubRelationModule_ProvideSubRelationPresenterFactory(SubRelationModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubRelationPresenter get() {
    // The repository is fetched from its provider on every call rather than held here, so each
    // get() makes the module build another presenter.
    return provideSubRelationPresenter(module, repositoryProvider.get());
  }

  public static SubRelationModule_ProvideSubRelationPresenterFactory create(SubRelationModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new SubRelationModule_ProvideSubRelationPresenterFactory(module, repositoryProvider);
  }

  /**
   * Static form for callers that already hold a repository instead of a provider; get() goes
   * through it too.
   */
  public static SubRelationPresenter provideSubRelationPresenter(SubRelationModule instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.provideSubRelationPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
