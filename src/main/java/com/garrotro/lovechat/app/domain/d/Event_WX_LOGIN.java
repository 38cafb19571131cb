package com.garrotro.lovechat.app.domain.d;

/**
 * Posted by WXEntryActivity with the code of a WeChat login.
 */
public class Event_WX_LOGIN {
    private String id;

    public Event_WX_LOGIN(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
