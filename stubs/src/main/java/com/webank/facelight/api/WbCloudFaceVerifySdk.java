// Stand-in for the webank face SDK's com.webank.facelight.api.WbCloudFaceVerifySdk (face
// verification is an outside service with a camera, not served): initSdk checks the InputData the
// app built from the server's make_real_face2 answer and reports a login failure in domain
// "WBFaceErrorDomainParams" when the faceId, order number or sign is missing; otherwise the
// verification succeeds for that order number, with a small grey image as the captured face.
// Both answers come on the main thread, as the SDK's do after its own screens.
package com.webank.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    /**
     * An 8x8 grey PNG, Base64.
     */
    private static final String FACE_IMAGE =
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGPYgAMwDC0JAJPFhAGt0rEPAAAAAElFTkSuQmCC";

    private static WbCloudFaceVerifySdk instance;

    private InputData inputData;

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        inputData = data == null ? null : (InputData) data.getSerializable("inputData");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (inputData == null || TextUtils.isEmpty(inputData.faceId)
                    || TextUtils.isEmpty(inputData.agreementNo) || TextUtils.isEmpty(inputData.openApiSign)) {
                listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000",
                        "传入参数为空", "faceId, orderNo or sign is empty"));
            } else {
                listener.onLoginSuccess();
            }
        });
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        InputData input = inputData;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (input == null) {
                listener.onFinish(new WbFaceVerifyResult(false, null, null, null, null, null,
                        new WbFaceError("WBFaceErrorDomainParams", "11000", "未初始化", "initSdk was not called")));
                return;
            }
            listener.onFinish(new WbFaceVerifyResult(true, input.agreementNo, input.openApiSign,
                    "99.0", "90.0", FACE_IMAGE, null));
        });
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
