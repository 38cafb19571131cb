package com.garrotro.lovechat.base.thirdpush;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.garrotro.lovechat.tools.BrandUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

/**
 * Keeps the vendor push token of this device and hands it to the IM service, which then sends
 * offline messages through that vendor's channel.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = ThirdPushTokenMgr.class.getSimpleName();

    /**
     * Certificate ids of the vendor channels in the IM console. They are per-deployment
     * configuration; 0 means the channel is not set up.
     */
    public static final long XM_PUSH_BUZID = 0;
    public static final long HW_PUSH_BUZID = 0;
    public static final long VIVO_PUSH_BUZID = 0;
    public static final long OPPO_PUSH_BUZID = 0;

    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return ThirdPushTokenHolder.instance;
    }

    public String getThirdPushToken() {
        return mThirdPushToken;
    }

    public void setThirdPushToken(String token) {
        this.mThirdPushToken = token;
    }

    /**
     * Does nothing until a token is known, so it is safe to call before the vendor answers; the
     * vendor callbacks call it again once the token arrives.
     */
    public void setPushTokenToTIM() {
        String token = getThirdPushToken();
        if (TextUtils.isEmpty(token)) {
            LogUtils.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        long businessId;
        if (BrandUtil.isBrandXiaoMi()) {
            businessId = XM_PUSH_BUZID;
        } else if (BrandUtil.isBrandHuawei()) {
            businessId = HW_PUSH_BUZID;
        } else if (BrandUtil.isBrandVivo()) {
            businessId = VIVO_PUSH_BUZID;
        } else {
            businessId = OPPO_PUSH_BUZID;
        }
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(businessId, token);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i(TAG, "setOfflinePushToken err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "setOfflinePushToken success");
            }
        });
    }

    private static class ThirdPushTokenHolder {
        private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    }
}
