package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;

import java.io.Serializable;
import java.util.List;

/**
 * What a chat screen needs to know about its chat: the other user's ID (or a group ID), the type
 * (V2TIMConversation.V2TIM_C2C or V2TIM_GROUP), the title and the other user's head image. Passed to
 * ChatActivity as the "chatInfo" extra.
 */
public class ChatInfo implements Serializable {

    private String chatName;
    private int type = V2TIMConversation.V2TIM_C2C;
    private String id;
    private String headImage;
    private List<V2TIMGroupAtInfo> atInfoList;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * "@" mentions of a group chat; null for one-to-one chats.
     */
    public List<V2TIMGroupAtInfo> getAtInfoList() {
        return atInfoList;
    }

    public void setAtInfoList(List<V2TIMGroupAtInfo> atInfoList) {
        this.atInfoList = atInfoList;
    }
}
