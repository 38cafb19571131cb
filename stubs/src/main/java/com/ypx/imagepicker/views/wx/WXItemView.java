// Stand-in for YImagePicker's com.ypx.imagepicker.views.wx.WXItemView (YImagePicker is not served):
// the default grid cell: the image, dimmed when chosen, with the choice number at the top right.
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.base.PickerItemView;

public class WXItemView extends PickerItemView {

    private final ImageView imageView;
    private final View mask;
    private final TextView checkBox;
    private int themeColor = Color.parseColor("#09C768");

    public WXItemView(Context context) {
        super(context);
        int margin = PViewSizeUtils.dp(context, 1);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams lpImage = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lpImage.setMargins(margin, margin, margin, margin);
        addView(imageView, lpImage);
        mask = new View(context);
        mask.setBackgroundColor(0x80000000);
        mask.setVisibility(GONE);
        addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        checkBox = new TextView(context);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setTextColor(Color.WHITE);
        checkBox.setTextSize(12);
        int size = PViewSizeUtils.dp(context, 22);
        LayoutParams lpCheck = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        lpCheck.setMargins(0, PViewSizeUtils.dp(context, 5), PViewSizeUtils.dp(context, 5), 0);
        addView(checkBox, lpCheck);
    }

    @Override
    public void initItem(ImageItem imageItem, IPickerPresenter presenter, BaseSelectConfig selectConfig) {
        themeColor = presenter.getUiConfig(getContext()).getThemeColor();
        int size = getResources().getDisplayMetrics().widthPixels / Math.max(1, selectConfig.getColumnCount());
        presenter.displayImage(imageView, imageItem, size, true);
        checkBox.setVisibility(selectConfig.isSinglePick() ? GONE : VISIBLE);
    }

    @Override
    public void enableItem(ImageItem imageItem, boolean isChecked, int selectIndex) {
        mask.setVisibility(isChecked ? VISIBLE : GONE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        if (isChecked) {
            circle.setColor(themeColor);
            checkBox.setText(String.valueOf(selectIndex + 1));
        } else {
            circle.setColor(0x40000000);
            circle.setStroke(PViewSizeUtils.dp(getContext(), 1), Color.WHITE);
            checkBox.setText("");
        }
        checkBox.setBackground(circle);
    }

    @Override
    public View getCheckBoxView() {
        return checkBox;
    }

    @Override
    public View getCameraView(BaseSelectConfig selectConfig, IPickerPresenter presenter) {
        TextView camera = new TextView(getContext());
        camera.setGravity(Gravity.CENTER);
        camera.setTextColor(Color.WHITE);
        camera.setBackgroundColor(Color.parseColor("#303030"));
        camera.setText("拍摄照片");
        camera.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return camera;
    }
}
