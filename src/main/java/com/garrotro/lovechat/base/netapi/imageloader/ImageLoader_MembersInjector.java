/*
 * Dagger member injector that sets the strategy field of an ImageLoader that already exists.
 */
package com.garrotro.lovechat.base.netapi.imageloader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ImageLoader's strategy from its provider.
 */
public final class ImageLoader_MembersInjector implements MembersInjector<ImageLoader> {
  private final Provider<BaseImageLoaderStrategy> mStrategyProvider;

  public ImageLoader_MembersInjector(Provider<BaseImageLoaderStrategy> mStrategyProvider) {
    this.mStrategyProvider = mStrategyProvider;
  }

  public static MembersInjector<ImageLoader> create(
      Provider<BaseImageLoaderStrategy> mStrategyProvider) {
    return new ImageLoader_MembersInjector(mStrategyProvider);
  }

  @Override
  public void injectMembers(ImageLoader instance) {
    // The provider is asked on every call.
    injectMStrategy(instance, mStrategyProvider.get());
  }

  /**
   * Static so that ImageLoader_Factory.get can reuse it; the field is written directly, which
   * works because both classes share a package and the field is not private.
   */
  public static void injectMStrategy(ImageLoader instance, BaseImageLoaderStrategy mStrategy) {
    instance.mStrategy = mStrategy;
  }
}
