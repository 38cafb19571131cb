package com.garrotro.lovechat.app.domain.d;

/**
 * Posted when the chat history with im_id was cleared.
 */
public class Event_Clear_Message {
    private String im_id;

    public Event_Clear_Message(String im_id) {
        this.im_id = im_id;
    }

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }
}
