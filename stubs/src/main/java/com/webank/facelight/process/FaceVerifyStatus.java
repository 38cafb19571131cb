// Stand-in for the webank face SDK's com.webank.facelight.process.FaceVerifyStatus (face
// verification is an outside service, not served): the verification modes.
package com.webank.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        ACT,
        NUM,
        REFLECTION,
        GRADE
    }
}
