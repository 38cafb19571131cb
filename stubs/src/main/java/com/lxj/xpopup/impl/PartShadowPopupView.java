// Stand-in for XPopup's com.lxj.xpopup.impl.PartShadowPopupView (XPopup is not served). The real
// one drops down under an anchor view; no caller sets an anchor, so here the content hangs from
// the top of the window, full width.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
        setContentGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? XPopupUtils.getWindowWidth(getContext()) : popupInfo.maxWidth;
    }
}
