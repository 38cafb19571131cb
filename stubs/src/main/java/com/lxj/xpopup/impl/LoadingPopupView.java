// Stand-in for XPopup's com.lxj.xpopup.impl.LoadingPopupView (XPopup is not served): a centred
// dark box with a spinning progress bar.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LoadingPopupView extends CenterPopupView {

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 20);
        FrameLayout box = new FrameLayout(c);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC222222);
        bg.setCornerRadius(XPopupUtils.dp2px(c, 10));
        box.setBackground(bg);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(c), new FrameLayout.LayoutParams(XPopupUtils.dp2px(c, 40), XPopupUtils.dp2px(c, 40), Gravity.CENTER));
        ((FrameLayout) getPopupContentView()).addView(box);
    }
}
