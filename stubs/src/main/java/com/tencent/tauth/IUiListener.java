// Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener (the QQ SDK is not served): the
// callback through which Tencent login and share answer.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}
