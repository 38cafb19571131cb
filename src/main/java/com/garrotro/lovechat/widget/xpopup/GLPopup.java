/*
 * Centered tip dialog whose go button opens a fixed web page in BridgeX5WebActivity and then
 * closes, while the close button only dismisses.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebActivity;

public class GLPopup extends CenterPopupView {

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_gl_tips_popup;
    }

    public GLPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_goto).setOnClickListener(v -> {
            // The page is launched from the topmost activity returned by ActivityUtils, and the
            // popup is dismissed only after the launch call returns.
            String url = "http://web.app.example/index/earn_book.html";
            BridgeX5WebActivity.startAction(ActivityUtils.getTopActivity(), url);
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 90% of the window height, e.g. 1600 px gives 1440 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .9f);
    }
}
