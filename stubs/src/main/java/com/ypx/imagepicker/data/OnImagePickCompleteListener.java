// Stand-in for YImagePicker's com.ypx.imagepicker.data.OnImagePickCompleteListener (YImagePicker is
// not served).
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    /** The images the user chose (for crop, one item whose getCropUrl() is the cropped file). */
    void onImagePickComplete(ArrayList<ImageItem> items);
}
