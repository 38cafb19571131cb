package com.garrotro.lovechat.base.netapi.imageloader;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's picture loader (AppComponent.imageLoader()). It hands each request to the strategy
 * GlobalConfigModule provides, so the loading library can be swapped in one place.
 */
@Singleton
public final class ImageLoader {
    @Inject
    BaseImageLoaderStrategy mStrategy;

    @Inject
    public ImageLoader() {
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfigImpl> void loadImage(Context context, T config) {
        mStrategy.loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfigImpl> void clear(Context context, T config) {
        mStrategy.clear(context, config);
    }
}
