// Stands in for com.meizu.cloud.pushsdk.PushManager of the Meizu push SDK (not served). Push is an outside service: nothing is registered.
package com.meizu.cloud.pushsdk;

import android.content.Context;

/**
 * register does nothing.
 */
public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }
}
