// Stand-in for YImagePicker's com.ypx.imagepicker.views.base.PickerFolderItemView (YImagePicker is not served):
// a row of the folder list. This stand-in's picker has no such screen, so it only names the type.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class PickerFolderItemView extends FrameLayout {

    public PickerFolderItemView(Context context) {
        super(context);
    }
}
