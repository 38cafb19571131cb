package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * IM events that TUIKit passes on to the app, on the main thread. Every method does nothing unless
 * overridden; register with TUIKit.addIMEventListener.
 */
public abstract class IMEventListener {

    /**
     * The same account logged in elsewhere; this login has ended.
     */
    public void onForceOffline() {
    }

    /**
     * The userSig is no longer valid; log in again with a new one.
     */
    public void onUserSigExpired() {
    }

    /**
     * Conversations that appeared or changed (a message either way, read state).
     */
    public void onRefreshConversation(List<V2TIMConversation> conversations) {
    }

    /**
     * A message received by the logged-in user.
     */
    public void onNewMessage(V2TIMMessage msg) {
    }
}
