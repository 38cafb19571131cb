package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * What a message's offline push carries (as JSON in V2TIMOfflinePushInfo's ext, inside an
 * OfflineMessageContainerBean) so that tapping the notification can open the chat.
 */
public class OfflineMessageBean {
    public static final int DEFAULT_VERSION = 1;
    public static final int REDIRECT_ACTION_CHAT = 1;
    public static final int REDIRECT_ACTION_CALL = 2;

    public int version = DEFAULT_VERSION;
    public int chatType = V2TIMConversation.V2TIM_C2C;
    public int action = REDIRECT_ACTION_CHAT;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    /**
     * Seconds.
     */
    public long sendTime = 0;
}
