// Stand-in for YImagePicker's com.ypx.imagepicker.bean.ImageItem (YImagePicker is not served): one
// picked media-store image (or camera shot), with its file path, content Uri and, after a crop,
// the cropped file.
package com.ypx.imagepicker.bean;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public long id;
    public int width;
    public int height;
    public long time;
    public String mimeType;
    public String path;
    /** True when the user ticked "original": the app then uses the file as it is. */
    public boolean isOriginalImage = false;

    private String uriPath;
    private String cropUrl;

    public ImageItem() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The media store Uri of the item, or null for a file that is not in the media store. */
    public Uri getUri() {
        if (uriPath != null && !uriPath.isEmpty()) {
            return Uri.parse(uriPath);
        }
        if (id > 0) {
            Uri base = isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            return ContentUris.withAppendedId(base, id);
        }
        return null;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    /** The cropped file's path after ImagePicker...crop(), else null. */
    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    public boolean isOriginalImage() {
        return isOriginalImage;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    public boolean isGif() {
        return MimeType.GIF.matches(mimeType, path);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem other = (ImageItem) o;
        if (id > 0 || other.id > 0) {
            return id == other.id;
        }
        return path != null && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return id > 0 ? Long.valueOf(id).hashCode() : (path == null ? 0 : path.hashCode());
    }
}
