/*
 * Dagger MembersInjector that fills the httpMethods field of a CommonRemoteDataSource.
 * injectMembers asks the stored provider for a value on each call and hands it to the static
 * injectHttpMethods. That method assigns the package-visible field directly and overwrites any
 * value set earlier.
 */
package com.garrotro.lovechat.data.source.remote;

import com.garrotro.lovechat.tools.netutils.HttpMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonRemoteDataSource_MembersInjector implements MembersInjector<CommonRemoteDataSource> {
  private final Provider<HttpMethods> httpMethodsProvider;

  public CommonRemoteDataSource_MembersInjector(Provider<HttpMethods> httpMethodsProvider) {
    this.httpMethodsProvider = httpMethodsProvider;
  }

  public static MembersInjector<CommonRemoteDataSource> create(
      Provider<HttpMethods> httpMethodsProvider) {
    return new CommonRemoteDataSource_MembersInjector(httpMethodsProvider);
  }

  @Override
  public void injectMembers(CommonRemoteDataSource instance) {
    injectHttpMethods(instance, httpMethodsProvider.get());
  }

  /**
   * Static so that other injection code can set the field without building an injector.
   */
  public static void injectHttpMethods(CommonRemoteDataSource instance, HttpMethods httpMethods) {
    instance.httpMethods = httpMethods;
  }
}
