/*
 * Dagger factory for BlockPresenter: get reads a repository from its provider and passes it to
 * BlockModule.provideBlockPresenter, throwing if the result is null. The factory does not cache,
 * so each get builds a new presenter; DaggerBlockComponent wraps it in DoubleCheck to keep only
 * one.
 */
package com.garrotro.lovechat.ui.index.mine.block.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.block.BlockPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockModule_ProvideBlockPresenterFactory implements Factory<BlockPresenter> {
  private final BlockModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public BlockModule_ProvideBlockPresenterFactory(BlockModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlockPresenter get() {
    // The repository is fetched again on every get, so the scope AppComponent gives
    // CommonRepository decides whether presenters share one instance.
    return provideBlockPresenter(module, repositoryProvider.get());
  }

  public static BlockModule_ProvideBlockPresenterFactory create(BlockModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new BlockModule_ProvideBlockPresenterFactory(module, repositoryProvider);
  }

  public static BlockPresenter provideBlockPresenter(BlockModule instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.provideBlockPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
