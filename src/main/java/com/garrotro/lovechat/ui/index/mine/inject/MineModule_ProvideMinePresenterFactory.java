/*
 * Produces a MinePresenter by pulling a CommonRepository from its provider and calling
 * MineModule.provideMinePresenter, which passes the module's fragment as both the view and the
 * fragment. Each get builds a new presenter, because that module method calls new MinePresenter
 * every time.
 */
package com.garrotro.lovechat.ui.index.mine.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.MinePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not cached by itself; DaggerMineComponent wraps it in DoubleCheck to get one presenter per component.
 */
public final class MineModule_ProvideMinePresenterFactory implements Factory<MinePresenter> {
  private final MineModule module;

  /**
   * In DaggerMineComponent this is the AppComponent adapter, and it is asked once per get.
   */
  private final Provider<CommonRepository> repositoryProvider;

  public MineModule_ProvideMinePresenterFactory(MineModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MinePresenter get() {
    return provideMinePresenter(module, repositoryProvider.get());
  }

  public static MineModule_ProvideMinePresenterFactory create(MineModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new MineModule_ProvideMinePresenterFactory(module, repositoryProvider);
  }

  public static MinePresenter provideMinePresenter(MineModule instance,
      CommonRepository repository) {
    // For this module the null check cannot fail, since it returns a newly constructed presenter.
    return Preconditions.checkNotNull(instance.provideMinePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
