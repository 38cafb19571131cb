// Stands in for com.tencent.imsdk.v2.V2TIMOfflinePushConfig of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

/**
 * A vendor push token with its certificate ID in the IM console.
 */
public class V2TIMOfflinePushConfig {
    private long businessID;
    private String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }

    public long getBusinessID() {
        return businessID;
    }

    public String getToken() {
        return token;
    }
}
