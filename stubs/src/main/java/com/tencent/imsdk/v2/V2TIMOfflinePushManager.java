// Stands in for com.tencent.imsdk.v2.V2TIMOfflinePushManager of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

/**
 * Vendor offline push is an outside service: these calls only succeed. While the app runs, new
 * messages still arrive by polling.
 */
public class V2TIMOfflinePushManager {

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        V2TIMManager.postSuccess(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        V2TIMManager.postSuccess(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        V2TIMManager.postSuccess(callback);
    }
}
