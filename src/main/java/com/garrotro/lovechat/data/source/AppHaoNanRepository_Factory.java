/*
 * Dagger factory that builds an `AppHaoNanRepository` by calling its no-argument constructor and
 * then filling both fields through the members injector's static helpers. Each `get()` call
 * produces a new repository and asks each provider for a value, so whether the sources are shared
 * depends on how those providers are scoped.
 */
package com.garrotro.lovechat.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppHaoNanRepository_Factory implements Factory<AppHaoNanRepository> {
  private final Provider<AppHaoNanDataSource> mLocalDataSourceProvider;

  private final Provider<AppHaoNanDataSource> mRemoteDataSourceProvider;

  public AppHaoNanRepository_Factory(
      Provider<AppHaoNanDataSource> mLocalDataSourceProvider,
      Provider<AppHaoNanDataSource> mRemoteDataSourceProvider) {
    this.mLocalDataSourceProvider = mLocalDataSourceProvider;
    this.mRemoteDataSourceProvider = mRemoteDataSourceProvider;
  }

  @Override
  public AppHaoNanRepository get() {
    // The no-argument constructor leaves both sources null until the two injection calls below set
    // them.
    AppHaoNanRepository instance = newInstance();
    AppHaoNanRepository_MembersInjector.injectMLocalDataSource(instance, mLocalDataSourceProvider.get());
    AppHaoNanRepository_MembersInjector.injectMRemoteDataSource(instance, mRemoteDataSourceProvider.get());
    return instance;
  }

  /**
   * Static entry point used to pass both providers when wiring the graph.
   */
  public static AppHaoNanRepository_Factory create(
      Provider<AppHaoNanDataSource> mLocalDataSourceProvider,
      Provider<AppHaoNanDataSource> mRemoteDataSourceProvider) {
    return new AppHaoNanRepository_Factory(mLocalDataSourceProvider, mRemoteDataSourceProvider);
  }

  public static AppHaoNanRepository newInstance() {
    return new AppHaoNanRepository();
  }
}
