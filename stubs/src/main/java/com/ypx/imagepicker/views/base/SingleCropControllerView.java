// Stand-in for YImagePicker's com.ypx.imagepicker.views.base.SingleCropControllerView (YImagePicker is not served):
// the controls of the crop screen. This stand-in's picker has no such screen, so it only names the type.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class SingleCropControllerView extends FrameLayout {

    public SingleCropControllerView(Context context) {
        super(context);
    }
}
