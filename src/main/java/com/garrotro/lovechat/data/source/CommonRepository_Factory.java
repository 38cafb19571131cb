/*
 * Builds a fresh CommonRepository on each get() call, then fills its two CommonDataSource fields
 * from the local and remote providers, pulling one value from each provider per call.
 */
package com.garrotro.lovechat.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final Provider<CommonDataSource> mCommonLocalDataSourceProvider;

  private final Provider<CommonDataSource> mCommonRemoteDataSourceProvider;

  public CommonRepository_Factory(
      Provider<CommonDataSource> mCommonLocalDataSourceProvider,
      Provider<CommonDataSource> mCommonRemoteDataSourceProvider) {
    this.mCommonLocalDataSourceProvider = mCommonLocalDataSourceProvider;
    this.mCommonRemoteDataSourceProvider = mCommonRemoteDataSourceProvider;
  }

  @Override
  public CommonRepository get() {
    // Construction takes no arguments and the data sources are set only afterwards, so constructor
    // code in CommonRepository can't rely on them.
    CommonRepository instance = newInstance();
    // Reuses the injector's static setters so the field assignment lives in one place.
    CommonRepository_MembersInjector.injectMCommonLocalDataSource(instance, mCommonLocalDataSourceProvider.get());
    CommonRepository_MembersInjector.injectMCommonRemoteDataSource(instance, mCommonRemoteDataSourceProvider.get());
    return instance;
  }

  public static CommonRepository_Factory create(
      Provider<CommonDataSource> mCommonLocalDataSourceProvider,
      Provider<CommonDataSource> mCommonRemoteDataSourceProvider) {
    return new CommonRepository_Factory(mCommonLocalDataSourceProvider, mCommonRemoteDataSourceProvider);
  }

  public static CommonRepository newInstance() {
    return new CommonRepository();
  }
}
