/*
 * Turns one ImageConfigImpl into a Glide request: it loads the url, picks disk caching, adds the
 * transition, transformations and error picture the config asks for, then loads into the config's
 * view.
 */
package com.garrotro.lovechat.base.netapi.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.base.GlideRequest;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * Loads ImageConfigImpl requests with Glide (GlideApp, generated from MyAppGlideModule).
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        // Without a context, a config or a target view nothing is loaded and no error is raised.
        if (ctx == null || config == null || config.getImageView() == null) {
            return;
        }
        GlideRequest<Drawable> glideRequest = GlideApp.with(ctx).load(config.getUrl());

        // Only 1 turns disk caching off; 0, the builder's default, and any other number cache
        // everything.
        switch (config.getCacheStrategy()) {
            case 1:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            default:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }

        if (config.isCrossFade()) {
            glideRequest.transition(DrawableTransitionOptions.withCrossFade());
        }
        if (config.isCenterCrop()) {
            glideRequest.centerCrop();
        }
        // centerCrop, circleCrop and each transform call set the transformation in turn, so with
        // several flags on the later call replaces the earlier one: a border replaces rounded
        // corners, which replace a circle.
        if (config.isCircle()) {
            glideRequest.circleCrop();
        }
        if (config.isImageRadius()) {
            glideRequest.transform(new RoundedCorners(config.getImageRadius()));
        }
        // Head images with a border are drawn as a circle with a ring of the border's colour.
        if (config.getBorderConfig() != null) {
            glideRequest.transform(new CropCircleWithBorderTransformation(
                    config.getBorderConfig().getBorderWidth(), config.getBorderConfig().getBorderColor()));
        }
        // 0, the builder's default, means no error picture.
        if (config.getErrorPic() != 0) {
            glideRequest.error(config.getErrorPic());
        }
        glideRequest.into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, ImageConfigImpl config) {
        if (ctx == null || config == null) {
            return;
        }
        if (config.getImageView() != null) {
            // Clears through the request manager for this context, which cancels any load into the
            // view; a config without a view is ignored.
            GlideApp.get(ctx).getRequestManagerRetriever().get(ctx).clear(config.getImageView());
        }
    }
}
