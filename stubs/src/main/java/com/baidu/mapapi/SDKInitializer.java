// Stands in for com.baidu.mapapi.SDKInitializer of the Baidu map SDK (not served). Maps and location are outside services.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Records that the map SDK was initialized; nothing else.
 */
public class SDKInitializer {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
    }
}
