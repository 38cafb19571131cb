// Stand-in for YImagePicker's com.ypx.imagepicker.views.wx.WXBottomBar (YImagePicker is not served):
// the default bottom bar: the "原图" (send the original) check box, which sets
// ImagePicker.isOriginalImage. Hidden unless the pick asked for it (setOriginal(true)).
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.base.PickerControllerView;

import java.util.List;

public class WXBottomBar extends PickerControllerView {

    protected final CheckBox originalCheckBox;
    private boolean shown;

    public WXBottomBar(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#303030"));
        originalCheckBox = new CheckBox(context);
        originalCheckBox.setText("原图");
        originalCheckBox.setTextColor(Color.WHITE);
        originalCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> ImagePicker.isOriginalImage = isChecked);
        addView(originalCheckBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public int getViewHeight() {
        return shown ? PViewSizeUtils.dp(getContext(), 50) : 0;
    }

    @Override
    public View getCanClickToCompleteView() {
        return null;
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void onImageSetSelected(List<ImageItem> selectedList, BaseSelectConfig selectConfig) {
        shown = selectConfig != null && selectConfig.isShowOriginalCheckBox();
        originalCheckBox.setChecked(ImagePicker.isOriginalImage);
        setVisibility(shown ? VISIBLE : GONE);
    }
}
