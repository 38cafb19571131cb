// Stands in for com.umeng.analytics.MobclickAgent of the Umeng analytics SDK (not served). Analytics is an outside service: nothing is sent.
package com.umeng.analytics;

import android.content.Context;

/**
 * Page-time calls; they do nothing.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
