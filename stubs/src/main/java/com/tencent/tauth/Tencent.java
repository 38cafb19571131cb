// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (the QQ SDK is not served, and QQ sign-in
// is an outside service): login answers on the main thread through the IUiListener with the
// JSON the QQ app returns, {"ret":0,"openid":...,"access_token":...,"expires_in":...}; the app's
// server checks the pair with qq_info. The openid is read from the system property
// "stub.qq.openid" (default "STUBQQOPENID0001"), the access token is "qqtoken_" + openid. Shares
// answer {"ret":0}. Nothing opens another app, so onActivityResultData has nothing to deliver.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.open.utils.ThreadManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static Tencent instance;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new Tencent(appId);
        }
        return instance;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String openid = System.getProperty("stub.qq.openid", "STUBQQOPENID0001");
        ThreadManager.getMainHandler().post(() -> {
            JSONObject response = new JSONObject();
            try {
                response.put("ret", 0);
                response.put("openid", openid);
                response.put("access_token", "qqtoken_" + openid);
                response.put("pay_token", "");
                response.put("expires_in", 7776000);
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
                return;
            }
            listener.onComplete(response);
        });
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerShare(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerShare(listener);
    }

    private static void answerShare(IUiListener listener) {
        ThreadManager.getMainHandler().post(() -> {
            try {
                listener.onComplete(new JSONObject().put("ret", 0));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
            }
        });
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
