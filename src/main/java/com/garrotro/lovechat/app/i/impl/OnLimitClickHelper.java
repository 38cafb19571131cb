/*
 * Wraps an OnLimitClickListener as a View.OnClickListener that drops clicks arriving within 800 ms
 * of the last accepted click.
 */
package com.garrotro.lovechat.app.i.impl;

import android.view.View;

import com.garrotro.lovechat.app.i.OnLimitClickListener;

import java.util.Calendar;

public class OnLimitClickHelper implements View.OnClickListener {
    public static final int LIMIT_TIME = 800;
    /**
     * Zero lets the first click through, because current wall-clock time is far above 800.
     */
    private long lastClickTime = 0L;
    private OnLimitClickListener onLimitClickListener = null;


    public OnLimitClickHelper(OnLimitClickListener onLimitClickListener) {
        this.onLimitClickListener = onLimitClickListener;
    }

    @Override
    public void onClick(View v) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        // Strictly greater: if a click was accepted at 1000, clicks at 1500 and 1800 are dropped
        // and one at 1801 passes.
        if ((currentClickTime - lastClickTime) > LIMIT_TIME) {
            lastClickTime = currentClickTime;
            if (onLimitClickListener != null)
                onLimitClickListener.onClick(v);
        }
    }
}
