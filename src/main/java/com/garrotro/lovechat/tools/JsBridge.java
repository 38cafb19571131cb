package com.garrotro.lovechat.tools;

import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.garrotro.lovechat.app.domain.d.Event_YZM;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Bridge of the web captcha page in YZMPopup, added to its WebView as "jsBridge". When the
 * captcha is solved the page calls window.jsBridge.getData(JSON.stringify(res)) with the
 * captcha's result {ret, ticket, randstr}; ret 0 posts Event_YZM(ticket, randstr), which the
 * login screen turns into the SMS request. Other results (closed, failed) post nothing.
 */
public class JsBridge {

    @JavascriptInterface
    public void getData(String data) {
        LogUtils.i("jsBridge getData " + data);
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("ret", -1) == 0) {
                EventBus.getDefault().post(new Event_YZM(json.optString("ticket"), json.optString("randstr")));
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
