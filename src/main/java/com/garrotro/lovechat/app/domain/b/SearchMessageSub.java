/*
 * Holds one search hit as eight String fields with plain getters and setters, all null until set;
 * unlike most classes here, the names are camelCase.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * One chat message found by the history search. time is already formatted.
 */
public class SearchMessageSub {
    /**
     * msgId and conversationId are separate Strings, and nothing here checks that a message
     * belongs to its conversation.
     */
    private String msgId;
    private String conversationId;
    private String userId;
    private String name;
    private String head;
    private String content;
    /**
     * time is a preformatted String, so sorting by it compares text, and "9" sorts after "10".
     */
    private String time;
    private String key;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
