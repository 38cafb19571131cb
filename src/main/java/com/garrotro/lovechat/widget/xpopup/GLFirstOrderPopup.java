/*
 * Centered tip dialog whose go button opens the first-order charge screen via
 * ChargeLoveActivity.startActionFirst on the topmost activity and then closes, while the close
 * button only dismisses.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveActivity;

public class GLFirstOrderPopup extends CenterPopupView {

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_first_order_tips_popup;
    }

    public GLFirstOrderPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_goto).setOnClickListener(v -> {
            // The screen is started from whatever activity is on top, not from this popup's own
            // context.
            ChargeLoveActivity.startActionFirst(ActivityUtils.getTopActivity());
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 90% of the window, e.g. 2000 px gives 1800 px; the float product is
        // truncated to int.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .9f);
    }

}
