// Stand-in for YImagePicker's com.ypx.imagepicker.views.wx.WXTitleBar (YImagePicker is not served):
// the default title bar: a title and a "完成" button that shows the count chosen.
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.base.PickerControllerView;

import java.util.List;

public class WXTitleBar extends PickerControllerView {

    protected final TextView titleView;
    protected final TextView completeView;
    private int themeColor = Color.parseColor("#09C768");

    public WXTitleBar(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#303030"));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(17);
        titleView.setText("图片和视频");
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        completeView = new TextView(context);
        completeView.setTextColor(Color.WHITE);
        completeView.setTextSize(14);
        completeView.setGravity(Gravity.CENTER);
        int padH = PViewSizeUtils.dp(context, 12);
        int padV = PViewSizeUtils.dp(context, 5);
        completeView.setPadding(padH, padV, padH, padV);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END);
        lp.rightMargin = PViewSizeUtils.dp(context, 12);
        addView(completeView, lp);
        onImageSetSelected(java.util.Collections.<ImageItem>emptyList(), null);
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    @Override
    public int getViewHeight() {
        return PViewSizeUtils.dp(getContext(), 55);
    }

    @Override
    public View getCanClickToCompleteView() {
        return completeView;
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onImageSetSelected(List<ImageItem> selectedList, BaseSelectConfig selectConfig) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(PViewSizeUtils.dp(getContext(), 2));
        boolean any = !selectedList.isEmpty();
        bg.setColor(any ? themeColor : Color.GRAY);
        completeView.setBackground(bg);
        completeView.setEnabled(any);
        if (any && selectConfig != null && !selectConfig.isSinglePick()) {
            completeView.setText("完成(" + selectedList.size() + "/" + selectConfig.getMaxCount() + ")");
        } else {
            completeView.setText("完成");
        }
    }
}
