package com.garrotro.lovechat.app.domain.d;

/**
 * Posted when a remark name was set for a user (id) and their IM id.
 */
public class Event_Remark_Name_Update {
    private String name;
    private String id;
    private String im_id;

    public Event_Remark_Name_Update(String name, String id, String im_id) {
        this.name = name;
        this.id = id;
        this.im_id = im_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }
}
