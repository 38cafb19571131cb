package com.garrotro.lovechat.base.thirdpush;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.garrotro.lovechat.tools.BrandUtil;
import com.huawei.hms.push.HmsMessageService;

/**
 * Huawei push service: receives refreshed push tokens and sets the unread badge on the Huawei
 * launcher.
 */
public class HUAWEIHmsMessageService extends HmsMessageService {
    private static final String TAG = HUAWEIHmsMessageService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        LogUtils.i(TAG, "onNewToken token=" + token);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    /**
     * Shows number on the app icon of a Huawei launcher; other brands are left alone. A launcher
     * that refuses the call is only logged.
     */
    public static void updateBadge(final Context context, final int number) {
        if (!BrandUtil.isBrandHuawei()) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", "com.garrotro.lovechat.ui.index.common.launch.LaunchActivity");
            extra.putInt("badgenumber", number);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {
            LogUtils.w(TAG, "huawei badge :" + e.getMessage());
        }
    }
}
