// Stands in for com.vivo.push.PushClient of the vivo push SDK (not served). Push is an outside service: nothing is registered.
package com.vivo.push;

import android.content.Context;

/**
 * turnOnPush reports success (state 0) at once; the registration id is a fixed placeholder.
 */
public class PushClient {
    /**
     * Placeholder registration id of the stand-in.
     */
    public static final String STANDIN_REG_ID = "vivo-standin-reg-id";

    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
    }

    public boolean isSupport() {
        return true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(0);
        }
    }

    public String getRegId() {
        return STANDIN_REG_ID;
    }
}
