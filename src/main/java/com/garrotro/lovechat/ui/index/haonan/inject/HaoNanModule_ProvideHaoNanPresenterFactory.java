package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.HaoNanPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a HaoNanPresenter from the module and a repository read from the provider.
 */
public final class HaoNanModule_ProvideHaoNanPresenterFactory implements Factory<HaoNanPresenter> {
  private final HaoNanModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public HaoNanModule_ProvideHaoNanPresenterFactory(HaoNanModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HaoNanPresenter get() {
    // Each call builds a new presenter; the component wraps this factory in DoubleCheck to keep
    // one.
    return provideHaoNanPresenter(module, repositoryProvider.get());
  }

  public static HaoNanModule_ProvideHaoNanPresenterFactory create(HaoNanModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new HaoNanModule_ProvideHaoNanPresenterFactory(module, repositoryProvider);
  }

  public static HaoNanPresenter provideHaoNanPresenter(HaoNanModule instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.provideHaoNanPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
