package com.garrotro.lovechat.tools;

import android.content.res.Resources;

/**
 * Screen size in pixels.
 */
public class Xx {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
