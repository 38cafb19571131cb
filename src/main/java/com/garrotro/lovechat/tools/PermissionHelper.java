/*
 * Requests runtime permissions through PermissionUtils, shows a confirm dialog as the rationale,
 * and maps the result onto a SimpleCallback. onGranted runs only when every permission is granted,
 * and onDenied runs only when none was denied permanently.
 */
package com.garrotro.lovechat.tools;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;

public class PermissionHelper {

    public static void request(Context context, String rationale, PermissionUtils.SimpleCallback simpleCallback, String... permissions) {
        PermissionUtils.permission(permissions)
                .rationale((activity, shouldRequest) ->
                        showRationaleDialog(context, rationale, shouldRequest))
                .callback((isAllGranted, granted, deniedForever, denied) -> {
                    if (isAllGranted) {//只有全部权限申请成功，才执行任务
                        simpleCallback.onGranted();
                    } else if (deniedForever == null || deniedForever.size() == 0) {
                        // The denied permissions are logged only when the context resolves to an
                        // Activity, but onDenied is called either way.
                        if (ActivityUtils.getActivityByContext(context) != null) {
                            for (String s : denied) {
                                LogUtils.i("---------> onDenied : " + s);
                            }
                        }
                        simpleCallback.onDenied();
                    } else {
                        // When any permission is denied permanently, neither callback runs; the
                        // count is only logged.
                        LogUtils.i("---------> deniedForever :" + deniedForever.size());
                    }
                })
                .request();
    }

    public static void showRationaleDialog(Context context, String rationale, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        AppStringUtil.showConfirm(context, rationale, "去设置", "拒绝", false, new AppStringUtil.ConfirmCallback() {
            @Override
            public void doit() {
                // Opens the app's system settings page and never calls shouldRequest.
                PermissionUtils.launchAppDetailsSettings();
            }

            @Override
            public void doClose() {
                // again(false) cancels the pending request, so PermissionUtils goes on to report
                // the result as denied.
                shouldRequest.again(false);
            }
        });
    }
}
