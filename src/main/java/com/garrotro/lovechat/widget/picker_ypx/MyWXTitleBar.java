package com.garrotro.lovechat.widget.picker_ypx;

import android.content.Context;
import android.graphics.Color;

import com.ypx.imagepicker.views.wx.WXTitleBar;

/**
 * WeChatPresenter's picker title bar: the WeChat-style bar on the light status-bar colour that
 * presenter sets.
 */
public class MyWXTitleBar extends WXTitleBar {

    public MyWXTitleBar(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        setThemeColor(Color.parseColor("#09C768"));
    }
}
