/*
 * Dagger MembersInjector that fills the httpMethods field of an existing
 * AppHaoNanRemoteDataSource. injectMembers takes a value from the provider held since construction
 * and passes it to the static injectHttpMethods. That method writes the package-visible field
 * directly, so it replaces whatever the constructor stored.
 */
package com.garrotro.lovechat.data.source.remote;

import com.garrotro.lovechat.tools.netutils.HttpMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppHaoNanRemoteDataSource_MembersInjector implements MembersInjector<AppHaoNanRemoteDataSource> {
  private final Provider<HttpMethods> httpMethodsProvider;

  public AppHaoNanRemoteDataSource_MembersInjector(Provider<HttpMethods> httpMethodsProvider) {
    this.httpMethodsProvider = httpMethodsProvider;
  }

  public static MembersInjector<AppHaoNanRemoteDataSource> create(
      Provider<HttpMethods> httpMethodsProvider) {
    return new AppHaoNanRemoteDataSource_MembersInjector(httpMethodsProvider);
  }

  @Override
  public void injectMembers(AppHaoNanRemoteDataSource instance) {
    // A new provider value is requested on every injection, so injecting twice may leave the
    // instance holding the second value.
    injectHttpMethods(instance, httpMethodsProvider.get());
  }

  public static void injectHttpMethods(AppHaoNanRemoteDataSource instance,
      HttpMethods httpMethods) {
    instance.httpMethods = httpMethods;
  }
}
