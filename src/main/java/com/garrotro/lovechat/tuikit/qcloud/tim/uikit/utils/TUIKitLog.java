package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils;

import android.util.Log;

/**
 * The kit's log, written to logcat with a "TUIKit-" tag prefix.
 */
public class TUIKitLog {

    private static final String PREFIX = "TUIKit-";

    public static void v(String tag, String msg) {
        Log.v(PREFIX + tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
