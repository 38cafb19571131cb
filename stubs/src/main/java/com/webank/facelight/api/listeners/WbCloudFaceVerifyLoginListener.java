// Stand-in for the webank face SDK's WbCloudFaceVerifyLoginListener (face verification is an
// outside service, not served): the answer of WbCloudFaceVerifySdk.initSdk.
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceError;

public interface WbCloudFaceVerifyLoginListener {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
