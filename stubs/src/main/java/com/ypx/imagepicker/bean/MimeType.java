// Stand-in for YImagePicker's com.ypx.imagepicker.bean.MimeType (YImagePicker is not served): the media
// types a picker can show, by MIME type name and file extensions.
package com.ypx.imagepicker.bean;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"),
    MP4("video/mp4", "mp4", "m4v"),
    THREEGPP("video/3gpp", "3gp", "3gpp");

    private final String mMimeTypeName;
    private final Set<String> mExtensions;

    MimeType(String mimeTypeName, String... extensions) {
        mMimeTypeName = mimeTypeName;
        mExtensions = new java.util.HashSet<>(Arrays.asList(extensions));
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public String getMimeTypeName() {
        return mMimeTypeName;
    }

    /** Whether a file of this MIME type name (or, when that is empty, this path's extension) is this type. */
    public boolean matches(String mimeTypeName, String path) {
        if (mimeTypeName != null && !mimeTypeName.isEmpty()) {
            return mMimeTypeName.equalsIgnoreCase(mimeTypeName);
        }
        if (path == null || path.lastIndexOf('.') < 0) {
            return false;
        }
        return mExtensions.contains(path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
