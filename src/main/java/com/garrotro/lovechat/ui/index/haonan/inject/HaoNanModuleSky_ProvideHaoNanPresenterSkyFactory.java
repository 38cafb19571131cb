package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.HaoNanPresenterSky;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a HaoNanPresenterSky from the module and a repository read from the provider.
 */
public final class HaoNanModuleSky_ProvideHaoNanPresenterSkyFactory implements Factory<HaoNanPresenterSky> {
  private final HaoNanModuleSky module;

  private final Provider<CommonRepository> repositoryProvider;

  public HaoNanModuleSky_ProvideHaoNanPresenterSkyFactory(HaoNanModuleSky module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HaoNanPresenterSky get() {
    // Each call builds a new presenter; the component wraps this factory in DoubleCheck to keep
    // one.
    return provideHaoNanPresenterSky(module, repositoryProvider.get());
  }

  public static HaoNanModuleSky_ProvideHaoNanPresenterSkyFactory create(HaoNanModuleSky module,
      Provider<CommonRepository> repositoryProvider) {
    return new HaoNanModuleSky_ProvideHaoNanPresenterSkyFactory(module, repositoryProvider);
  }

  public static HaoNanPresenterSky provideHaoNanPresenterSky(HaoNanModuleSky instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.provideHaoNanPresenterSky(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
