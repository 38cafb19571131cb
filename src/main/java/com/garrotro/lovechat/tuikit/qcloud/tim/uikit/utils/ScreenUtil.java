package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils;

import android.content.res.Resources;

/**
 * Screen sizes from the system display metrics, so they work before the kit has a context (the app
 * reads them in static initializers).
 */
public class ScreenUtil {

    public static int getPxByDp(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
