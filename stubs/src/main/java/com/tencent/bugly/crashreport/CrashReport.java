/*
 * Stand-in for Tencent Bugly's crash reporter (com.tencent.bugly.crashreport.CrashReport). The served
 * 4.0.4 AAR has an empty classes.jar, and the served 3.4.4 and 4.1.9 report to the vendor's servers
 * from initCrashReport, which no run here may reach. Crash reporting is an outside service: this keeps
 * the settings the app hands over and reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {
        private final Context context;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            return this;
        }
    }

    private static String appId;

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReport.appId = appId;
    }
}
