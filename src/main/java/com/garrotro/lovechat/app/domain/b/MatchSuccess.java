/*
 * Holds one mutual match as six private fields, with one getter and one setter each. Setters store
 * values unchecked, and the class keeps no link between its fields, so user_id and hx_id are each
 * set on their own.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * A mutual match: the other user's id, IM id, name, head image and role; is_show 1 once its popup
 * was shown.
 */
public class MatchSuccess {
    private String user_id;
    private String hx_id;
    private String user_name;
    private String head_img;
    /**
     * is_show is an int flag, not a boolean; a freshly built object reads 0 until a value is set.
     */
    private int is_show;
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

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
