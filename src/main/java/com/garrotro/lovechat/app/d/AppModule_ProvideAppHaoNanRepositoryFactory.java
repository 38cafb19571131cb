/*
 * Dagger factory that combines two AppHaoNan data sources into a repository. Each get() reads both
 * providers in order, passes the values to AppModule.provideAppHaoNanRepository and throws a
 * NullPointerException if the module returns null. Order decides the roles: the first provider's
 * value fills the parameter AppModule marks as local, the second the remote one.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.data.source.AppHaoNanDataSource;
import com.garrotro.lovechat.data.source.AppHaoNanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppHaoNanRepositoryFactory implements Factory<AppHaoNanRepository> {
  private final AppModule module;

  // Its value is passed first, where AppModule expects the @LocalDataQualifier source.
  private final Provider<AppHaoNanDataSource> dataSource1Provider;

  // Its value is passed second, where AppModule expects the @RemoteDataQualifier source.
  private final Provider<AppHaoNanDataSource> dataSource2Provider;

  public AppModule_ProvideAppHaoNanRepositoryFactory(AppModule module,
      Provider<AppHaoNanDataSource> dataSource1Provider,
      Provider<AppHaoNanDataSource> dataSource2Provider) {
    this.module = module;
    this.dataSource1Provider = dataSource1Provider;
    this.dataSource2Provider = dataSource2Provider;
  }

  @Override
  public AppHaoNanRepository get() {
    // Both providers are queried on each call; the factory stores nothing between calls.
    return provideAppHaoNanRepository(module, dataSource1Provider.get(), dataSource2Provider.get());
  }

  public static AppModule_ProvideAppHaoNanRepositoryFactory create(AppModule module,
      Provider<AppHaoNanDataSource> dataSource1Provider,
      Provider<AppHaoNanDataSource> dataSource2Provider) {
    return new AppModule_ProvideAppHaoNanRepositoryFactory(module, dataSource1Provider, dataSource2Provider);
  }

  public static AppHaoNanRepository provideAppHaoNanRepository(AppModule instance,
      AppHaoNanDataSource dataSource1, AppHaoNanDataSource dataSource2) {
    return Preconditions.checkNotNull(instance.provideAppHaoNanRepository(dataSource1, dataSource2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
