/*
 * The private constructor copies every value from the Builder and the class has no setters, so
 * changing a builder after build() does not alter a config already made. Values left unset keep
 * Java defaults (null url and view, 0 for numbers, false for flags, no border);
 * GlideImageLoaderStrategy reads 0 as cache everything and no error picture, and a null view as
 * nothing to load.
 */
package com.garrotro.lovechat.base.netapi.imageloader;

import android.widget.ImageView;

/**
 * One picture request for ImageLoader, made with builder(): the url, the target view, and how to
 * show it (cache strategy, cross-fade, circle, center-crop, rounded corners, a border, and the
 * picture for errors).
 */
public class ImageConfigImpl {
    private String url;
    private ImageView imageView;
    /**
     * 0 all (default), 1 none.
     */
    private int cacheStrategy;
    /**
     * Drawable resource id shown when loading fails; 0 means none.
     */
    private int errorPic;
    /**
     * Corner radius in pixels for RoundedCorners; only values above 0 round the corners.
     */
    private int imageRadius;
    private boolean isCrossFade;
    private boolean isCenterCrop;
    private boolean isCircle;
    private BorderConfig borderConfig;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.cacheStrategy = builder.cacheStrategy;
        this.errorPic = builder.errorPic;
        this.imageRadius = builder.imageRadius;
        this.isCrossFade = builder.isCrossFade;
        this.isCenterCrop = builder.isCenterCrop;
        this.isCircle = builder.isCircle;
        this.borderConfig = builder.borderConfig;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public boolean isImageRadius() {
        // A radius of 0 or below counts as no rounding: 12 gives rounded corners, while 0 and -4
        // give none.
        return imageRadius > 0;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public BorderConfig getBorderConfig() {
        return borderConfig;
    }

    /**
     * A border around the picture: width in pixels and an ARGB colour. The picture is drawn as a
     * circle, so borderRadius is taken from the callers and not used.
     */
    public static class BorderConfig {
        private int borderWidth;
        private int borderColor;

        public BorderConfig(int borderWidth, int borderColor, int borderRadius) {
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        public int getBorderWidth() {
            return borderWidth;
        }

        public int getBorderColor() {
            return borderColor;
        }
    }

    /**
     * Each setter returns the same builder so calls can be chained, and build() works even when
     * nothing was set.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int cacheStrategy;
        private int errorPic;
        private int imageRadius;
        private boolean isCrossFade;
        private boolean isCenterCrop;
        private boolean isCircle;
        private BorderConfig borderConfig;

        /**
         * Private, so builders come only from ImageConfigImpl.builder().
         */
        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        public Builder isCrossFade(boolean isCrossFade) {
            this.isCrossFade = isCrossFade;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder borderConfig(BorderConfig borderConfig) {
            this.borderConfig = borderConfig;
            return this;
        }

        public ImageConfigImpl build() {
            // Each build() makes a new config from the current values, so one builder can produce
            // several configs that differ by the setter calls made in between.
            return new ImageConfigImpl(this);
        }
    }
}
