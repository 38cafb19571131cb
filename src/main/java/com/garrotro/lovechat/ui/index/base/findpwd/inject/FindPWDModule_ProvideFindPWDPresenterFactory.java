/*
 * Supplies a FindPWDPresenter by fetching a CommonRepository from repositoryProvider and passing
 * it to the module's provideFindPWDPresenter, which builds a new presenter on each call.
 * DaggerFindPWDComponent makes this factory through create() and wraps it in DoubleCheck, so there
 * it runs once per component.
 */
package com.garrotro.lovechat.ui.index.base.findpwd.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.findpwd.FindPWDPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPWDModule_ProvideFindPWDPresenterFactory implements Factory<FindPWDPresenter> {
  private final FindPWDModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public FindPWDModule_ProvideFindPWDPresenterFactory(FindPWDModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FindPWDPresenter get() {
    // The repository is read from its provider on every get(), just before the presenter is built.
    return provideFindPWDPresenter(module, repositoryProvider.get());
  }

  public static FindPWDModule_ProvideFindPWDPresenterFactory create(FindPWDModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new FindPWDModule_ProvideFindPWDPresenterFactory(module, repositoryProvider);
  }

  public static FindPWDPresenter provideFindPWDPresenter(FindPWDModule instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.provideFindPWDPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
