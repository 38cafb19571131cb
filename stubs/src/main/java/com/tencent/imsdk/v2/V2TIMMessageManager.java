// Stands in for com.tencent.imsdk.v2.V2TIMMessageManager of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Makes, sends and reads one-to-one messages through the stand-in store. Group messages are not
 * supported (the app has none).
 */
public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        List<V2TIMAdvancedMsgListener> list = V2TIMManager.getInstance().mAdvancedMsgListeners;
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().mAdvancedMsgListeners.remove(listener);
    }

    private static V2TIMMessage create(int elemType) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.msgID = UUID.randomUUID().toString();
        msg.elemType = elemType;
        msg.sender = V2TIMManager.loginUser();
        msg.self = true;
        msg.read = true;
        msg.timestamp = V2TIMManager.getInstance().getServerTime();
        return msg;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        msg.textElem = new V2TIMTextElem();
        msg.textElem.setText(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.setData(data);
        msg.customElem.setDescription(description);
        msg.customElem.setExtension(extension);
        return msg;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        msg.imageElem = new V2TIMImageElem();
        msg.imageElem.path = imagePath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        msg.imageElem.width = Math.max(options.outWidth, 0);
        msg.imageElem.height = Math.max(options.outHeight, 0);
        msg.imageElem.size = (int) new File(imagePath).length();
        return msg;
    }

    /**
     * duration in seconds; type is the file extension ("mp4").
     */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage msg = create(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        msg.videoElem = new V2TIMVideoElem();
        msg.videoElem.videoPath = videoFilePath;
        msg.videoElem.duration = duration;
        msg.videoElem.videoSize = (int) new File(videoFilePath).length();
        msg.videoElem.snapshotPath = snapshotPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(snapshotPath, options);
        msg.videoElem.snapshotWidth = Math.max(options.outWidth, 0);
        msg.videoElem.snapshotHeight = Math.max(options.outHeight, 0);
        msg.videoElem.snapshotSize = (int) new File(snapshotPath).length();
        return msg;
    }

    /**
     * Sends a message made by create*Message to receiver. Images and videos are uploaded to the store
     * first. On success the same message object carries the store's time and seq and status
     * SEND_SUCC; on failure status SEND_FAIL (error 20007 when the receiver has blocked the sender).
     * onlineUserOnly messages are not stored: only a receiver logged in now gets them.
     */
    public String sendMessage(final V2TIMMessage message, final String receiver, String groupID, int priority,
                              final boolean onlineUserOnly, final V2TIMOfflinePushInfo offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        if (message == null) {
            V2TIMManager.postError(callback == null ? null : callback::onError, V2TIMManager.ERR_INVALID_PARAMETERS, "message is null");
            return null;
        }
        final V2TIMManager.Fail fail = (code, desc) -> {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) {
                callback.onError(code, desc);
            }
        };
        // A non-empty groupID is rejected here with ERR_INVALID_PARAMETERS. The SDK instead sends
        // the message to that group when groupID is set and receiver is empty.
        if (groupID != null && !groupID.isEmpty() || receiver == null || receiver.isEmpty()) {
            V2TIMManager.postError(fail, V2TIMManager.ERR_INVALID_PARAMETERS, "only one-to-one messages to a user ID are supported");
            return message.msgID;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        message.priority = priority;
        message.offlinePushInfo = offlinePushInfo;
        V2TIMManager.io(() -> {
            try {
                if (message.imageElem != null && message.imageElem.url == null && message.imageElem.path != null) {
                    JsonObject up = V2TIMManager.upload(message.imageElem.path);
                    message.imageElem.uuid = up.get("uuid").getAsString();
                    message.imageElem.url = up.get("url").getAsString();
                    progress(callback, 100);
                }
                if (message.videoElem != null && message.videoElem.videoUrl == null && message.videoElem.videoPath != null) {
                    JsonObject snap = V2TIMManager.upload(message.videoElem.snapshotPath);
                    message.videoElem.snapshotUUID = snap.get("uuid").getAsString();
                    message.videoElem.snapshotUrl = snap.get("url").getAsString();
                    progress(callback, 50);
                    JsonObject video = V2TIMManager.upload(message.videoElem.videoPath);
                    message.videoElem.videoUUID = video.get("uuid").getAsString();
                    message.videoElem.videoUrl = video.get("url").getAsString();
                    progress(callback, 100);
                }
            } catch (Exception e) {
                V2TIMManager.postError(fail, V2TIMManager.ERR_SDK_NET_REQ_FAILED, "upload failed: " + e);
                return;
            }
            Map<String, String> p = new LinkedHashMap<>();
            p.put("receiver", receiver);
            p.put("onlineUserOnly", String.valueOf(onlineUserOnly));
            p.put("message", V2TIMManager.GSON.toJson(message));
            V2TIMManager.sessionRequest("im/send", p, fail, data -> {
                copyFromStore(message, data);
                if (callback != null) {
                    callback.onSuccess(message);
                }
            });
        });
        return message.msgID;
    }

    private static void progress(final V2TIMSendCallback<V2TIMMessage> callback, final int progress) {
        if (callback != null) {
            V2TIMManager.main(() -> callback.onProgress(progress));
        }
    }

    static void copyFromStore(V2TIMMessage message, JsonElement data) {
        V2TIMMessage stored = V2TIMManager.GSON.fromJson(data, V2TIMMessage.class);
        message.msgID = stored.msgID;
        message.timestamp = stored.timestamp;
        message.sender = stored.sender;
        message.userID = stored.userID;
        message.nickName = stored.nickName;
        message.faceUrl = stored.faceUrl;
        message.friendRemark = stored.friendRemark;
        message.self = stored.self;
        message.read = stored.read;
        message.peerRead = stored.peerRead;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
    }

    /**
     * Up to count messages with userID, newest first, older than lastMsg (from the newest when null).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("userID", userID);
        p.put("count", String.valueOf(count));
        p.put("lastMsgID", lastMsg == null || lastMsg.msgID == null ? "" : lastMsg.msgID);
        V2TIMManager.sessionRequest("im/history", p, callback == null ? null : callback::onError, data -> {
            if (callback != null) {
                List<V2TIMMessage> list = V2TIMManager.GSON.fromJson(data, new TypeToken<List<V2TIMMessage>>() {
                }.getType());
                callback.onSuccess(list);
            }
        });
    }

    /**
     * Marks every message received from userID read; the conversation's unread count drops to 0 and the
     * sender gets a read receipt.
     */
    public void markC2CMessageAsRead(String userID, final V2TIMCallback callback) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("userID", userID);
        V2TIMManager.sessionRequest("im/read", p, callback == null ? null : callback::onError, data -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Hides the message from this user's history (the other user keeps it).
     */
    public void deleteMessageFromLocalStorage(V2TIMMessage message, final V2TIMCallback callback) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("msgID", message == null ? "" : message.msgID);
        // The SDK removes the message only from this device's local database, with no server call.
        // This stub instead asks the store through the session to hide the message from this
        // user's history, and fails if that request fails.
        V2TIMManager.sessionRequest("im/delete_message", p, callback == null ? null : callback::onError, data -> {
            if (message != null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }
}
