/*
 * Creates a LaunchPresenter on each get: it fetches a repository from its provider, passes it to
 * LaunchModule.provideLaunchPresenter and rejects a null result with NullPointerException. Keeping
 * a single instance is left to the caller, as DoubleCheck does in DaggerLaunchComponent.
 */
package com.garrotro.lovechat.ui.index.common.launch.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.launch.LaunchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LaunchModule_ProvideLaunchPresenterFactory implements Factory<LaunchPresenter> {
  private final LaunchModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public LaunchModule_ProvideLaunchPresenterFactory(LaunchModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LaunchPresenter get() {
    // The repository is fetched on every call, so each get yields a new presenter built on
    // whatever repository the provider returns at that moment.
    return provideLaunchPresenter(module, repositoryProvider.get());
  }

  public static LaunchModule_ProvideLaunchPresenterFactory create(LaunchModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new LaunchModule_ProvideLaunchPresenterFactory(module, repositoryProvider);
  }

  public static LaunchPresenter provideLaunchPresenter(LaunchModule instance,
      CommonRepository model) {
    return Preconditions.checkNotNull(instance.provideLaunchPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
