package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base;

import android.view.View;

/**
 * 会话、联系人等界面标题栏的接口: a back group on the left, a title in the middle, an icon on the
 * right.
 */
public interface ITitleBarLayout {

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    /**
     * Sets the text of the given position: LEFT the back label, MIDDLE the title, RIGHT a label
     * next to the right icon.
     */
    void setTitle(String title, POSITION position);

    void setLeftIcon(int resId);

    void setRightIcon(int resId);

    enum POSITION {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
