package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.HaoNanPresenterYK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a HaoNanPresenterYK from the module and a repository read from the provider.
 */
public final class HaoNanModuleYK_ProvideHaoNanPresenterFactory implements Factory<HaoNanPresenterYK> {
  private final HaoNanModuleYK module;

  private final Provider<CommonRepository> repositoryProvider;

  public HaoNanModuleYK_ProvideHaoNanPresenterFactory(HaoNanModuleYK module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HaoNanPresenterYK get() {
    // Each call builds a new presenter; the component wraps this factory in DoubleCheck to keep
    // one.
    return provideHaoNanPresenter(module, repositoryProvider.get());
  }

  public static HaoNanModuleYK_ProvideHaoNanPresenterFactory create(HaoNanModuleYK module,
      Provider<CommonRepository> repositoryProvider) {
    return new HaoNanModuleYK_ProvideHaoNanPresenterFactory(module, repositoryProvider);
  }

  public static HaoNanPresenterYK provideHaoNanPresenter(HaoNanModuleYK instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.provideHaoNanPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
