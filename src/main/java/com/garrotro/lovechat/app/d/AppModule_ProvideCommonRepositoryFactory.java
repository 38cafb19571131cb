/*
 * Dagger factory that builds the CommonRepository from two CommonDataSource providers. get() reads
 * the first provider, then the second, and passes them in that order to
 * AppModule.provideCommonRepository, whose first parameter is the local source and whose second is
 * the remote one. A null repository makes Preconditions.checkNotNull throw a NullPointerException.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.data.source.CommonDataSource;
import com.garrotro.lovechat.data.source.CommonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCommonRepositoryFactory implements Factory<CommonRepository> {
  private final AppModule module;

  // Feeds the first argument, which AppModule qualifies as the local source.
  private final Provider<CommonDataSource> commonDataSource1Provider;

  // Feeds the second argument, which AppModule qualifies as the remote source.
  private final Provider<CommonDataSource> commonDataSource2Provider;

  public AppModule_ProvideCommonRepositoryFactory(AppModule module,
      Provider<CommonDataSource> commonDataSource1Provider,
      Provider<CommonDataSource> commonDataSource2Provider) {
    this.module = module;
    this.commonDataSource1Provider = commonDataSource1Provider;
    this.commonDataSource2Provider = commonDataSource2Provider;
  }

  @Override
  public CommonRepository get() {
    // Each call reads both providers again; nothing is held between calls.
    return provideCommonRepository(module, commonDataSource1Provider.get(), commonDataSource2Provider.get());
  }

  public static AppModule_ProvideCommonRepositoryFactory create(AppModule module,
      Provider<CommonDataSource> commonDataSource1Provider,
      Provider<CommonDataSource> commonDataSource2Provider) {
    return new AppModule_ProvideCommonRepositoryFactory(module, commonDataSource1Provider, commonDataSource2Provider);
  }

  public static CommonRepository provideCommonRepository(AppModule instance,
      CommonDataSource commonDataSource1, CommonDataSource commonDataSource2) {
    return Preconditions.checkNotNull(instance.provideCommonRepository(commonDataSource1, commonDataSource2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
