// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupImageLoader (XPopup is not served).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    /** Loads the image at uri into imageView (one page of the image viewer). */
    void loadImage(int position, Object uri, ImageView imageView);

    /** Returns the image as a local file, for saving; called off the main thread. */
    File getImageFile(Context context, Object uri);
}
