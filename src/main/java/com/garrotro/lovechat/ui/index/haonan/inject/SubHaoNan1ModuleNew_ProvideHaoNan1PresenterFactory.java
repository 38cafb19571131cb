package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1PresenterNew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a SubHaoNan1PresenterNew from the module and a repository read from the provider.
 */
public final class SubHaoNan1ModuleNew_ProvideHaoNan1PresenterFactory implements Factory<SubHaoNan1PresenterNew> {
  private final SubHaoNan1ModuleNew module;

  private final Provider<CommonRepository> repositoryProvider;

  public SubHaoNan1ModuleNew_ProvideHaoNan1PresenterFactory(SubHaoNan1ModuleNew module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubHaoNan1PresenterNew get() {
    // Each call builds a new presenter; the component wraps this factory in DoubleCheck to keep
    // one.
    return provideHaoNan1Presenter(module, repositoryProvider.get());
  }

  public static SubHaoNan1ModuleNew_ProvideHaoNan1PresenterFactory create(SubHaoNan1ModuleNew module,
      Provider<CommonRepository> repositoryProvider) {
    return new SubHaoNan1ModuleNew_ProvideHaoNan1PresenterFactory(module, repositoryProvider);
  }

  public static SubHaoNan1PresenterNew provideHaoNan1Presenter(SubHaoNan1ModuleNew instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.provideHaoNan1Presenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
