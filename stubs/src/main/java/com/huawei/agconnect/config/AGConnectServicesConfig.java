// Stands in for com.huawei.agconnect.config.AGConnectServicesConfig of Huawei AppGallery Connect (not served).
package com.huawei.agconnect.config;

import android.content.Context;

/**
 * Reads values of the app's agconnect-services.json. This app ships none, so every path reads
 * as null.
 */
public class AGConnectServicesConfig {
    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
