/*
 * Dagger members injector that fills the two data-source fields of an existing
 * `AppHaoNanRepository`. `injectMembers` pulls one value from each provider, local first and then
 * remote, and assigns it through the static helpers, which `AppHaoNanRepository_Factory` also
 * calls directly after constructing a repository.
 */
package com.garrotro.lovechat.data.source;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppHaoNanRepository_MembersInjector implements MembersInjector<AppHaoNanRepository> {
  private final Provider<AppHaoNanDataSource> mLocalDataSourceProvider;

  private final Provider<AppHaoNanDataSource> mRemoteDataSourceProvider;

  public AppHaoNanRepository_MembersInjector(
      Provider<AppHaoNanDataSource> mLocalDataSourceProvider,
      Provider<AppHaoNanDataSource> mRemoteDataSourceProvider) {
    this.mLocalDataSourceProvider = mLocalDataSourceProvider;
    this.mRemoteDataSourceProvider = mRemoteDataSourceProvider;
  }

  public static MembersInjector<AppHaoNanRepository> create(
      Provider<AppHaoNanDataSource> mLocalDataSourceProvider,
      Provider<AppHaoNanDataSource> mRemoteDataSourceProvider) {
    return new AppHaoNanRepository_MembersInjector(mLocalDataSourceProvider, mRemoteDataSourceProvider);
  }

  @Override
  public void injectMembers(AppHaoNanRepository instance) {
    // Each call asks the providers again, so injecting the same repository twice can replace its
    // sources with new instances.
    injectMLocalDataSource(instance, mLocalDataSourceProvider.get());
    injectMRemoteDataSource(instance, mRemoteDataSourceProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the field is package-private and this
   * helper is in the same package.
   */
  public static void injectMLocalDataSource(AppHaoNanRepository instance,
      AppHaoNanDataSource mLocalDataSource) {
    instance.mLocalDataSource = mLocalDataSource;
  }

  /**
   * Same direct field assignment for the remote source, and the same package requirement holds.
   */
  public static void injectMRemoteDataSource(AppHaoNanRepository instance,
      AppHaoNanDataSource mRemoteDataSource) {
    instance.mRemoteDataSource = mRemoteDataSource;
  }
}
