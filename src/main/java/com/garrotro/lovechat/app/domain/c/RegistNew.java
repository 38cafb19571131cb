/*
 * Accumulates registration answers one setter at a time. Each step fills only its own field; the
 * rest keep their defaults (null strings, 0 for role and birthday) until set.
 */
package com.garrotro.lovechat.app.domain.c;

/**
 * What the multi-step registration has collected so far (App.getRegistNew()).
 */
public class RegistNew {
    /**
     * 0 until a step sets it, and 0 is not one of the roles a user picks.
     */
    private int role;
    private String head_img;
    private String user_name;
    private long birthday;
    private String phone;
    /**
     * Kept beside phone; nothing here checks that the two belong together.
     */
    private String code;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
