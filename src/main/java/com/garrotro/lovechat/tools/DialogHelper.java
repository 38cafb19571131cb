/*
 * Permission dialogs built on AppStringUtil.showConfirm, with texts taken from string resources.
 * showRationaleDialog hands the user's answer back to PermissionUtils through ShouldRequest, and
 * showOpenAppSettingDialog offers the app's settings page on the current top activity.
 */
package com.garrotro.lovechat.tools;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.garrotro.lovechat.R;

public class DialogHelper {

    public static void showRationaleDialog(final Activity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // With no activity, no dialog is shown and shouldRequest is never answered.
        if (activity == null) {
            return;
        }
        AppStringUtil.showConfirm(activity, activity.getResources().getString(R.string.permission_rationale_message), activity.getResources().getString(android.R.string.ok), activity.getResources().getString(android.R.string.cancel), false, new AppStringUtil.ConfirmCallback() {
            @Override
            public void doit() {
                // true tells PermissionUtils to request the permission again; doClose passes false
                // to drop the request.
                shouldRequest.again(true);
            }

            @Override
            public void doClose() {
                shouldRequest.again(false);
            }
        });
    }

    public static void showOpenAppSettingDialog() {
        final Activity topActivity = ActivityUtils.getTopActivity();
        // With no top activity, no dialog is shown. Cancelling the dialog does nothing.
        if (topActivity == null) {
            return;
        }
        AppStringUtil.showConfirm(topActivity, topActivity.getResources().getString(R.string.permission_denied_forever_message), topActivity.getResources().getString(android.R.string.ok), topActivity.getResources().getString(android.R.string.cancel), false, new AppStringUtil.ConfirmCallback() {
            @Override
            public void doit() {
                PermissionUtils.launchAppDetailsSettings();
            }

            @Override
            public void doClose() {

            }
        });
    }
}
