// Stand-in for YImagePicker's com.ypx.imagepicker.views.base.PickerItemView (YImagePicker is not
// served): one square cell of the picker grid.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public abstract class PickerItemView extends FrameLayout {

    public PickerItemView(Context context) {
        super(context);
    }

    /** Shows the item (through the presenter's displayImage). */
    public abstract void initItem(ImageItem imageItem, IPickerPresenter presenter, BaseSelectConfig selectConfig);

    /** Shows whether the item is chosen; selectIndex counts from 0, -1 when not chosen. */
    public abstract void enableItem(ImageItem imageItem, boolean isChecked, int selectIndex);

    /** The view whose click toggles the item (the rest of the cell opens or toggles it too). */
    public abstract View getCheckBoxView();

    /** The cell that starts the camera. */
    public abstract View getCameraView(BaseSelectConfig selectConfig, IPickerPresenter presenter);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
