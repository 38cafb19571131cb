// Stands in for com.tencent.imsdk.v2.V2TIMFriendshipManager of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in user's blacklist in the stand-in store. A blocked user's messages to this user fail
 * with error 20007.
 */
public class V2TIMFriendshipManager {

    V2TIMFriendshipManager() {
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        blackList("im/black_add", userIDList, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        blackList("im/black_delete", userIDList, callback);
    }

    private void blackList(String path, List<String> userIDList, final V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("userIDs", V2TIMManager.GSON.toJson(userIDList == null ? new ArrayList<String>() : userIDList));
        V2TIMManager.sessionRequest(path, p, callback == null ? null : callback::onError, data -> {
            if (callback != null) {
                List<V2TIMFriendOperationResult> list = V2TIMManager.GSON.fromJson(data, new TypeToken<List<V2TIMFriendOperationResult>>() {
                }.getType());
                callback.onSuccess(list);
            }
        });
    }
}
