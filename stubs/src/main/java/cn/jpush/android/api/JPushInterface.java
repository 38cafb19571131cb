// Stands in for cn.jpush.android.api.JPushInterface of the JPush SDK (not served). Push is an outside service: nothing is registered.
package cn.jpush.android.api;

import android.content.Context;

/**
 * The registration id is a fixed placeholder (the login flows send it to the server as the push
 * code); there is no push connection.
 */
public class JPushInterface {
    /**
     * Placeholder registration id of the stand-in.
     */
    public static final String STANDIN_REGISTRATION_ID = "jpush-standin-registration-id";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return STANDIN_REGISTRATION_ID;
    }
}
