/*
 * Holds the matched user as five private fields with plain getters and setters. It has the same
 * fields as MatchSuccess except is_show, yet the two classes share no type, so values move between
 * them only field by field.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * The user a voice or video match found.
 */
public class MatchedUser {
    private String user_id;
    private String hx_id;
    private String user_name;
    private String head_img;
    private int role;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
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

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
