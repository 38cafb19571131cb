// Stands in for com.meizu.cloud.pushsdk.util.MzSystemUtils of the Meizu push SDK (not served).
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

/**
 * Whether the device is a Meizu phone, from Build.BRAND / MANUFACTURER.
 */
public class MzSystemUtils {

    public static boolean isBrandMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.BRAND) || "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
