// Stand-in for the webank face SDK's WbCloudFaceVerifyResultListener (face verification is an
// outside service, not served): the answer of WbCloudFaceVerifySdk.startWbFaceVerifySdk.
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
