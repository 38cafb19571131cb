/*
 * A centered XPopup dialog, capped at 90% of the window height, that inflates its own layout and
 * closes when tv_open_1 is tapped; it reports nothing back to its caller.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

public class NotifyTipsPopup extends CenterPopupView {
    public NotifyTipsPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_open_1).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getMaxHeight() {
        return (int) (0.9f * XPopupUtils.getWindowHeight(getContext()));
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_notify_tips_popup;
    }
}
