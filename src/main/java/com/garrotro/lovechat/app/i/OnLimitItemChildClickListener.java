/*
 * Receives adapter item-child clicks that pass OnLimitItemChildClickHelper's 800 ms throttle.
 */
package com.garrotro.lovechat.app.i;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnLimitItemChildClickListener {
    void onItemChildClick ( BaseQuickAdapter adapter, View view, int position);
}
