// Stand-in for the QQ open SDK's com.tencent.tauth.UiError (the QQ SDK is not served): the error a
// Tencent call reports through IUiListener.onError.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
