package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan2Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a SubHaoNan2Presenter from the module and a repository read from the provider.
 */
public final class SubHaoNan2Module_ProvideHaoNan2PresenterFactory implements Factory<SubHaoNan2Presenter> {
  private final SubHaoNan2Module module;

  private final Provider<CommonRepository> repositoryProvider;

  public SubHaoNan2Module_ProvideHaoNan2PresenterFactory(SubHaoNan2Module module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubHaoNan2Presenter get() {
    // Each call builds a new presenter; the component wraps this factory in DoubleCheck to keep
    // one.
    return provideHaoNan2Presenter(module, repositoryProvider.get());
  }

  public static SubHaoNan2Module_ProvideHaoNan2PresenterFactory create(SubHaoNan2Module module,
      Provider<CommonRepository> repositoryProvider) {
    return new SubHaoNan2Module_ProvideHaoNan2PresenterFactory(module, repositoryProvider);
  }

  public static SubHaoNan2Presenter provideHaoNan2Presenter(SubHaoNan2Module instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.provideHaoNan2Presenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
