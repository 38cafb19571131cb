// Stand-in for YImagePicker's com.ypx.imagepicker.views.base.PickerControllerView (YImagePicker is not
// served): a bar of the picker screen (title bar or bottom bar).
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;

import java.util.List;

public abstract class PickerControllerView extends FrameLayout {

    public PickerControllerView(Context context) {
        super(context);
    }

    /** The bar's height in px (0 hides it). */
    public abstract int getViewHeight();

    /** The view whose click completes the pick, or null. */
    public abstract android.view.View getCanClickToCompleteView();

    public abstract void setTitle(String title);

    /** Called whenever the selection changes. */
    public abstract void onImageSetSelected(List<ImageItem> selectedList, BaseSelectConfig selectConfig);
}
