package com.garrotro.lovechat.base.netapi.imageloader;

import android.widget.ImageView;

/**
 * One picture request for ImageLoader, made with builder(): the url, the target view, and how to
 * show it (cache strategy, cross-fade, circle, center-crop, rounded corners, a border, and the
 * pictures for loading and for errors).
 */
public class ImageConfigImpl {
    private String url;
    private ImageView imageView;
    /**
     * 0 all (default), 1 none, 2 original data only, 3 transformed result only, 4 automatic.
     */
    private int cacheStrategy;
    private int placeholder;
    private int errorPic;
    private int fallback;
    private int imageRadius;
    private int blurValue;
    private boolean isCrossFade;
    private boolean isCenterCrop;
    private boolean isCircle;
    private boolean isClearMemory;
    private boolean isClearDiskCache;
    private BorderConfig borderConfig;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.cacheStrategy = builder.cacheStrategy;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.fallback = builder.fallback;
        this.imageRadius = builder.imageRadius;
        this.blurValue = builder.blurValue;
        this.isCrossFade = builder.isCrossFade;
        this.isCenterCrop = builder.isCenterCrop;
        this.isCircle = builder.isCircle;
        this.isClearMemory = builder.isClearMemory;
        this.isClearDiskCache = builder.isClearDiskCache;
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

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public int getFallback() {
        return fallback;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public boolean isImageRadius() {
        return imageRadius > 0;
    }

    public int getBlurValue() {
        return blurValue;
    }

    public boolean isBlurImage() {
        return blurValue > 0;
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

    public boolean isClearMemory() {
        return isClearMemory;
    }

    public boolean isClearDiskCache() {
        return isClearDiskCache;
    }

    public BorderConfig getBorderConfig() {
        return borderConfig;
    }

    /**
     * A border around the picture: width and corner radius in pixels, and an ARGB colour.
     */
    public static class BorderConfig {
        private int borderWidth;
        private int borderColor;
        private int borderRadius;

        public BorderConfig(int borderWidth, int borderColor, int borderRadius) {
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
            this.borderRadius = borderRadius;
        }

        public int getBorderWidth() {
            return borderWidth;
        }

        public int getBorderColor() {
            return borderColor;
        }

        public int getBorderRadius() {
            return borderRadius;
        }
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int cacheStrategy;
        private int placeholder;
        private int errorPic;
        private int fallback;
        private int imageRadius;
        private int blurValue;
        private boolean isCrossFade;
        private boolean isCenterCrop;
        private boolean isCircle;
        private boolean isClearMemory;
        private boolean isClearDiskCache;
        private BorderConfig borderConfig;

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

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder fallback(int fallback) {
            this.fallback = fallback;
            return this;
        }

        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        public Builder blurValue(int blurValue) {
            this.blurValue = blurValue;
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

        public Builder isClearMemory(boolean isClearMemory) {
            this.isClearMemory = isClearMemory;
            return this;
        }

        public Builder isClearDiskCache(boolean isClearDiskCache) {
            this.isClearDiskCache = isClearDiskCache;
            return this;
        }

        public Builder borderConfig(BorderConfig borderConfig) {
            this.borderConfig = borderConfig;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
