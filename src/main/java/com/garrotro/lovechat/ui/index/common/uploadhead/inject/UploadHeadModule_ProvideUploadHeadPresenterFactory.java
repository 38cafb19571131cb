/*
 * Adapts UploadHeadModule.provideUploadHeadPresenter to a Factory. get() fetches a repository from
 * repositoryProvider, passes it to the module and returns the result after a non-null check, so
 * each call yields a newly built presenter unless the caller caches it.
 */
package com.garrotro.lovechat.ui.index.common.uploadhead.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadHeadModule_ProvideUploadHeadPresenterFactory implements Factory<UploadHeadPresenter> {
  private final UploadHeadModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public UploadHeadModule_ProvideUploadHeadPresenterFactory(UploadHeadModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadHeadPresenter get() {
    // The repository lookup happens first, so if it throws, the module is never called.
    return provideUploadHeadPresenter(module, repositoryProvider.get());
  }

  public static UploadHeadModule_ProvideUploadHeadPresenterFactory create(UploadHeadModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new UploadHeadModule_ProvideUploadHeadPresenterFactory(module, repositoryProvider);
  }

  /**
   * Static form for callers that already hold a repository; a null presenter raises
   * NullPointerException.
   */
  public static UploadHeadPresenter provideUploadHeadPresenter(UploadHeadModule instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.provideUploadHeadPresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
