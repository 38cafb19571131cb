// Stands in for com.tencent.imsdk.v2.V2TIMConversationListener of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Conversations that appeared or changed (new message either way, read state), on the main thread.
 */
public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
