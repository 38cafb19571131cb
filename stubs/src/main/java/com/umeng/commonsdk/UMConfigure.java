// Stands in for com.umeng.commonsdk.UMConfigure of the Umeng analytics SDK (not served). Analytics is an outside service: nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Remembers the channel it was given and does nothing else.
 */
public class UMConfigure {
    private static String channel;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        preInit(context, appkey, channel);
    }

    public static String getChannel() {
        return channel;
    }
}
