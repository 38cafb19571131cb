/*
 * Data holder for one group member's id, name and head image. It has only getters and setters, so
 * fields absent from the reply stay null.
 */
package com.garrotro.lovechat.app.domain.a;

/**
 * One member of GroupInfo.members.
 */
public class GroupMember {
    private String user_id;
    private String user_name;
    private String head_img;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
