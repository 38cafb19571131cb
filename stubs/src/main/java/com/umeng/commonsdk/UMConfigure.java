// Stands in for com.umeng.commonsdk.UMConfigure of the Umeng analytics SDK (not served). Analytics is an outside service: nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Remembers the app key and channel it was given and does nothing else.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean initialized;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        preInit(context, appkey, channel);
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static boolean isInit() {
        return initialized;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
