/*
 * Dagger factory for ImageLoader; the strategy is not a constructor argument, so it is filled in
 * after construction.
 */
package com.garrotro.lovechat.base.netapi.imageloader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() makes a new ImageLoader and then sets its strategy by field injection.
 */
public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<BaseImageLoaderStrategy> mStrategyProvider;

  public ImageLoader_Factory(Provider<BaseImageLoaderStrategy> mStrategyProvider) {
    this.mStrategyProvider = mStrategyProvider;
  }

  @Override
  public ImageLoader get() {
    ImageLoader instance = newInstance();
    // The strategy is set here, after construction, because ImageLoader's injected constructor
    // takes no arguments.
    ImageLoader_MembersInjector.injectMStrategy(instance, mStrategyProvider.get());
    return instance;
  }

  public static ImageLoader_Factory create(Provider<BaseImageLoaderStrategy> mStrategyProvider) {
    return new ImageLoader_Factory(mStrategyProvider);
  }

  public static ImageLoader newInstance() {
    return new ImageLoader();
  }
}
