package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan3Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a SubHaoNan3Presenter from the module and a repository read from the provider.
 */
public final class SubHaoNan3Module_ProvideHaoNan3PresenterFactory implements Factory<SubHaoNan3Presenter> {
  private final SubHaoNan3Module module;

  private final Provider<CommonRepository> repositoryProvider;

  public SubHaoNan3Module_ProvideHaoNan3PresenterFactory(SubHaoNan3Module module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubHaoNan3Presenter get() {
    // Each call builds a new presenter; the component wraps this factory in DoubleCheck to keep
    // one.
    return provideHaoNan3Presenter(module, repositoryProvider.get());
  }

  public static SubHaoNan3Module_ProvideHaoNan3PresenterFactory create(SubHaoNan3Module module,
      Provider<CommonRepository> repositoryProvider) {
    return new SubHaoNan3Module_ProvideHaoNan3PresenterFactory(module, repositoryProvider);
  }

  public static SubHaoNan3Presenter provideHaoNan3Presenter(SubHaoNan3Module instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.provideHaoNan3Presenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
