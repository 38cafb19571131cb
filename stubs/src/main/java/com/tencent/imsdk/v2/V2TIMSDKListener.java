// Stands in for com.tencent.imsdk.v2.V2TIMSDKListener of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

/**
 * Connection and login events, on the main thread. onKickedOffline comes when the same user logs in
 * elsewhere (the stand-in store keeps one session per user).
 */
public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}
