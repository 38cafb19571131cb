// Stands in for com.heytap.msp.push.HeytapPushManager of the OPPO (HeyTap) push SDK (not served). Push is an outside service: nothing is registered.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Push is supported only on OPPO, realme and OnePlus devices (by Build.BRAND / MANUFACTURER);
 * register reports success at once with a fixed placeholder register id.
 */
public class HeytapPushManager {
    /**
     * Placeholder register id of the stand-in.
     */
    public static final String STANDIN_REGISTER_ID = "heytap-standin-register-id";

    public static void init(Context context, boolean needLog) {
    }

    public static boolean isSupportPush() {
        for (String brand : new String[]{"oppo", "realme", "oneplus"}) {
            if (brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(0, STANDIN_REGISTER_ID);
        }
    }
}
