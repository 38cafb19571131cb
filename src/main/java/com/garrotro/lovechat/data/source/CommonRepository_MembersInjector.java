/*
 * Sets the local and remote CommonDataSource fields on an existing CommonRepository. injectMembers
 * pulls one value from each provider, local first, and passes them to the static setters that
 * CommonRepository_Factory also calls.
 */
package com.garrotro.lovechat.data.source;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonRepository_MembersInjector implements MembersInjector<CommonRepository> {
  private final Provider<CommonDataSource> mCommonLocalDataSourceProvider;

  private final Provider<CommonDataSource> mCommonRemoteDataSourceProvider;

  public CommonRepository_MembersInjector(
      Provider<CommonDataSource> mCommonLocalDataSourceProvider,
      Provider<CommonDataSource> mCommonRemoteDataSourceProvider) {
    this.mCommonLocalDataSourceProvider = mCommonLocalDataSourceProvider;
    this.mCommonRemoteDataSourceProvider = mCommonRemoteDataSourceProvider;
  }

  public static MembersInjector<CommonRepository> create(
      Provider<CommonDataSource> mCommonLocalDataSourceProvider,
      Provider<CommonDataSource> mCommonRemoteDataSourceProvider) {
    return new CommonRepository_MembersInjector(mCommonLocalDataSourceProvider, mCommonRemoteDataSourceProvider);
  }

  @Override
  public void injectMembers(CommonRepository instance) {
    // Each call asks the providers again, so whether instances are shared depends on the
    // provider's scope.
    injectMCommonLocalDataSource(instance, mCommonLocalDataSourceProvider.get());
    injectMCommonRemoteDataSource(instance, mCommonRemoteDataSourceProvider.get());
  }

  public static void injectMCommonLocalDataSource(CommonRepository instance,
      CommonDataSource mCommonLocalDataSource) {
    // Writes the field directly, so mCommonLocalDataSource must stay accessible from this package.
    instance.mCommonLocalDataSource = mCommonLocalDataSource;
  }

  public static void injectMCommonRemoteDataSource(CommonRepository instance,
      CommonDataSource mCommonRemoteDataSource) {
    // Same direct field write for the remote source.
    instance.mCommonRemoteDataSource = mCommonRemoteDataSource;
  }
}
