// Stands in for com.tencent.imsdk.v2.V2TIMMessage of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

/**
 * One message. Made locally by V2TIMMessageManager.create*Message (status sending, a local msgID that
 * the stand-in store keeps), or read back from the store (history, new messages, conversations).
 * Timestamps are seconds of the store's clock.
 */
public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    String msgID;
    long timestamp;
    String sender;
    String nickName;
    String friendRemark;
    String faceUrl;
    String groupID;
    String userID;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    int priority = V2TIM_PRIORITY_DEFAULT;
    boolean self;
    boolean read;
    boolean peerRead;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMVideoElem videoElem;
    V2TIMOfflinePushInfo offlinePushInfo;
    int localCustomInt;

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupID() {
        return groupID;
    }

    /**
     * The other party of a one-to-one message (the receiver of one's own message, else the sender).
     */
    public String getUserID() {
        return userID;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public boolean isSelf() {
        return self;
    }

    /**
     * For a received message: whether this user has read it. One's own messages count as read.
     */
    public boolean isRead() {
        return read;
    }

    /**
     * For one's own one-to-one message: whether the receiver has read it.
     */
    public boolean isPeerRead() {
        return peerRead;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int localCustomInt) {
        this.localCustomInt = localCustomInt;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID='" + msgID + "', sender='" + sender + "', userID='" + userID
                + "', elemType=" + elemType + ", timestamp=" + timestamp + ", status=" + status + "}";
    }
}
