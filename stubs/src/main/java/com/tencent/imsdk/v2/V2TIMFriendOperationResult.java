// Stands in for com.tencent.imsdk.v2.V2TIMFriendOperationResult of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

/**
 * The outcome for one user of a friend or blacklist operation; result code 0 is success.
 */
public class V2TIMFriendOperationResult {
    private String userID;
    private int resultCode;

    V2TIMFriendOperationResult(String userID, int resultCode) {
        this.userID = userID;
        this.resultCode = resultCode;
    }

    public String getUserID() {
        return userID;
    }

    public int getResultCode() {
        return resultCode;
    }
}
