// Stand-in for the QQ open SDK's com.tencent.connect.common.Constants (the QQ SDK is not served):
// the request code of the QQ login activity result.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
}
