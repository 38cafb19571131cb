// Stand-in for YImagePicker's com.ypx.imagepicker.views.base.PreviewControllerView (YImagePicker is not served):
// the controls of the preview screen. This stand-in's picker has no such screen, so it only names the type.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class PreviewControllerView extends FrameLayout {

    public PreviewControllerView(Context context) {
        super(context);
    }
}
