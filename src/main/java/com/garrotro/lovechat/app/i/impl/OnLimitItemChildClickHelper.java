/*
 * Applies the same 800 ms throttle to BaseQuickAdapter item-child clicks. One timestamp covers
 * every position, so a tap on any item blocks taps on all items for the window.
 */
package com.garrotro.lovechat.app.i.impl;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrotro.lovechat.app.i.OnLimitItemChildClickListener;

import java.util.Calendar;

public class OnLimitItemChildClickHelper implements BaseQuickAdapter.OnItemChildClickListener {
    public static final int LIMIT_TIME = 800;
    private long lastClickTime = 0L;
    private OnLimitItemChildClickListener onLimitClickListener = null;


    public OnLimitItemChildClickHelper(OnLimitItemChildClickListener onLimitClickListener) {
        this.onLimitClickListener = onLimitClickListener;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        if ((currentClickTime - lastClickTime) > LIMIT_TIME) {
            // Only accepted clicks move the timestamp; taps every 500 ms pass at 0, 1000 and 2000
            // ms.
            lastClickTime = currentClickTime;
            if (onLimitClickListener != null)
                onLimitClickListener.onItemChildClick(adapter, view, position);
        }
    }
}
