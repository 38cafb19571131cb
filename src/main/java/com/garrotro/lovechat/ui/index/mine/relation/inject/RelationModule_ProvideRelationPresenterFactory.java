/*
 * Produces a RelationPresenter by pulling an AppHaoNanRepository from its provider and calling
 * RelationModule.provideRelationPresenter, which passes the module's fragment as both the view and
 * the fragment. Each get builds a new presenter, because that module method calls new
 * RelationPresenter every time.
 */
package com.garrotro.lovechat.ui.index.mine.relation.inject;

import com.garrotro.lovechat.data.source.AppHaoNanRepository;
import com.garrotro.lovechat.ui.index.mine.relation.RelationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not cached by itself; DaggerRelationComponent wraps it in DoubleCheck to get one presenter per component.
 */
public final class RelationModule_ProvideRelationPresenterFactory implements Factory<RelationPresenter> {
  private final RelationModule module;

  /**
   * In DaggerRelationComponent this is the AppComponent adapter, and it is asked once per get.
   */
  private final Provider<AppHaoNanRepository> repositoryProvider;

  public RelationModule_ProvideRelationPresenterFactory(RelationModule module,
      Provider<AppHaoNanRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RelationPresenter get() {
    return provideRelationPresenter(module, repositoryProvider.get());
  }

  public static RelationModule_ProvideRelationPresenterFactory create(RelationModule module,
      Provider<AppHaoNanRepository> repositoryProvider) {
    return new RelationModule_ProvideRelationPresenterFactory(module, repositoryProvider);
  }

  public static RelationPresenter provideRelationPresenter(RelationModule instance,
      AppHaoNanRepository repository) {
    // For this module the null check cannot fail, since it returns a newly constructed presenter.
    return Preconditions.checkNotNull(instance.provideRelationPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
