/*
 * Feeds XPopup's image viewer through Glide: loadImage shows the picture with a placeholder while
 * it loads, and getImageFile fetches the same source as a cached file.
 */
package com.garrotro.lovechat.tools.haonan;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.garrotro.lovechat.R;

import java.io.File;

/**
 * Loads the pictures of XPopup's image viewer with Glide.
 */
public class ImageLoader implements com.lxj.xpopup.interfaces.XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        // SIZE_ORIGINAL skips downscaling the image to the view's size.
        Glide.with(imageView).load(uri).placeholder(R.drawable.ic_placeholder_1)
                .override(Target.SIZE_ORIGINAL).into(imageView);
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            // get() blocks until the download finishes; any failure is printed and yields null.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
