package com.garrotro.lovechat.tools.haonan;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Short toasts for errors and notices.
 */
public class ToastHaonanUtil {

    public static void showError(String msg) {
        if (StringUtils.isEmpty(msg)) return;
        ToastUtils.showShort(msg);
    }

    public static void showMsg(String msg) {
        if (StringUtils.isEmpty(msg)) return;
        ToastUtils.showShort(msg);
    }
}
