/*
 * Forwards error and notice toasts unchanged to AppStringUtil's showError and showMsg.
 */
package com.garrotro.lovechat.tools.haonan;

import com.garrotro.lovechat.tools.AppStringUtil;

/**
 * Short toasts for errors and notices.
 */
public class ToastHaonanUtil {

    public static void showError(String msg) {
        AppStringUtil.showError(msg);
    }

    public static void showMsg(String msg) {
        AppStringUtil.showMsg(msg);
    }
}
