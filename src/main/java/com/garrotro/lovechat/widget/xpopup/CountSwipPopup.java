/*
 * A centered popup whose single button only dismisses it and reports nothing to the caller. Its
 * height is capped at 65% of the window, for example 1300 px in a 2000 px window.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

public class CountSwipPopup extends CenterPopupView {
    public CountSwipPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_open_1).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .65f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_count_swip_popup;
    }
}
