package com.garrotro.lovechat.base.netapi.imageloader;

import android.content.Context;

/**
 * How ImageLoader loads and clears pictures; GlideImageLoaderStrategy is the one the app uses.
 */
public interface BaseImageLoaderStrategy<T extends ImageConfigImpl> {

    void loadImage(Context ctx, T config);

    void clear(Context ctx, T config);
}
