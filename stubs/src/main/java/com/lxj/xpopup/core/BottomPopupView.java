// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (XPopup is not served): a popup whose
// content sits at the bottom of the window, as wide as the window unless maxWidth is set.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.util.XPopupUtils;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
        setContentGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? XPopupUtils.getWindowWidth(getContext()) : popupInfo.maxWidth;
    }
}
