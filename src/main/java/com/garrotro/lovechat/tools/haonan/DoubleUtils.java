package com.garrotro.lovechat.tools.haonan;

/**
 * Guards buttons against double taps.
 */
public class DoubleUtils {
    private static final long TIME = 500;
    private static long lastClickTime;

    /**
     * True when the last call was less than 500 ms ago (the tap is then ignored).
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < TIME && time >= lastClickTime) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
