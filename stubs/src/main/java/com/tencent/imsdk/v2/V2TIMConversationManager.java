// Stands in for com.tencent.imsdk.v2.V2TIMConversationManager of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The logged-in user's one-to-one conversations, newest message first, from the stand-in store.
 */
public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().mConversationListener = listener;
    }

    /**
     * A page of count conversations from nextSeq (0 for the first page).
     */
    public void getConversationList(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("nextSeq", String.valueOf(nextSeq));
        p.put("count", String.valueOf(count));
        V2TIMManager.sessionRequest("im/conversations", p, callback == null ? null : callback::onError, data -> {
            V2TIMConversationResult result = V2TIMManager.GSON.fromJson(data, V2TIMConversationResult.class);
            V2TIMManager.getInstance().knowConversations(result.getConversationList());
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Deletes the conversation and its messages for this user; a new message starts it again.
     */
    public void deleteConversation(String conversationID, final V2TIMCallback callback) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("conversationID", conversationID);
        V2TIMManager.sessionRequest("im/delete_conversation", p, callback == null ? null : callback::onError, data -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }
}
