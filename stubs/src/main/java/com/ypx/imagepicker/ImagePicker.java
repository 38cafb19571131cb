// Stand-in for YImagePicker's com.ypx.imagepicker.ImagePicker (YImagePicker is not served): the entry
// point. withMulti(presenter) gives the builder whose pick() / crop() open the picker screen
// (activity.multi.MultiImagePickerActivity), which lists the device's media store images.
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImagePicker {

    /** The "原图" check box of the picker's bottom bar; copied to each picked ImageItem. */
    public static boolean isOriginalImage = false;

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }
}
