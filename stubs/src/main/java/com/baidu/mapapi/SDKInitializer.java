// Stands in for com.baidu.mapapi.SDKInitializer of the Baidu map SDK (not served). Maps and location are outside services.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Nothing to initialize: the stand-in map draws nothing.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
