/*
 * Plain mutable holder, filled through setters after the no-argument constructor; InputLayout
 * reads the icon and title resource ids when it inflates a panel item, and runs the listener after
 * closing the panel.
 */
package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.view.View;

/**
 * One button of the input's "more" panel: an icon, a title and what a tap does.
 */
public class InputMoreActionUnit {

    private int iconResId;
    /**
     * Also serves as the item's identity: addAction replaces an earlier unit with the same
     * titleId.
     */
    private int titleId;
    private View.OnClickListener onClickListener;

    public InputMoreActionUnit() {
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
