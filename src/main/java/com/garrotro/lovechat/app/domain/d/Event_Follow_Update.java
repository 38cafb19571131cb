package com.garrotro.lovechat.app.domain.d;

/**
 * Posted when I followed or unfollowed the user id.
 */
public class Event_Follow_Update {
    private String id;

    public Event_Follow_Update(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
