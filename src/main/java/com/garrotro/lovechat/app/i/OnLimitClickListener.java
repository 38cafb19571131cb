/*
 * Receives view clicks that OnLimitClickHelper lets through its 800 ms throttle.
 */
package com.garrotro.lovechat.app.i;

import android.view.View;

public interface OnLimitClickListener {
    void onClick(View v);
}
