// Stands in for com.xiaomi.mipush.sdk.MiPushClient of the Xiaomi push SDK (not served). Push is an outside service: nothing is registered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * registerPush remembers a fixed placeholder registration id.
 */
public class MiPushClient {
    /**
     * Placeholder registration id of the stand-in.
     */
    public static final String STANDIN_REG_ID = "mipush-standin-reg-id";

    private static String regId;

    public static void registerPush(Context context, String appID, String appKey) {
        regId = STANDIN_REG_ID;
    }

    public static String getRegId(Context context) {
        return regId;
    }
}
