// Stands in for com.tencent.imsdk.v2.V2TIMMessageReceipt of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

/**
 * The other user has read one's one-to-one messages up to this time (seconds).
 */
public class V2TIMMessageReceipt {
    private String userID;
    private long timestamp;

    V2TIMMessageReceipt(String userID, long timestamp) {
        this.userID = userID;
        this.timestamp = timestamp;
    }

    public String getUserID() {
        return userID;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
