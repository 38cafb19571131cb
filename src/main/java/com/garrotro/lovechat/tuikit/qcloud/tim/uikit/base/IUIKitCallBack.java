package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base;

/**
 * Result of a TUIKit call. module names the part of the kit that failed.
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
