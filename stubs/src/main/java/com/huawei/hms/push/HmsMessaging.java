// Stands in for com.huawei.hms.push.HmsMessaging of the Huawei HMS push SDK (not served). Push is an outside service: nothing is registered.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

/**
 * turnOnPush reports success at once.
 */
public class HmsMessaging {
    private static HmsMessaging instance;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public Task<Void> turnOnPush() {
        return Task.forResult(null);
    }
}
