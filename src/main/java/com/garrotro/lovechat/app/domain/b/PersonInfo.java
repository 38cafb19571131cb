/*
 * Holds my own profile as nine private fields with plain getters and setters. Values are stored as
 * given, with no range checks on birthday, height or weight, and unset numbers read 0.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * My profile as save_profile and first_info return it. birthday is in seconds.
 */
public class PersonInfo {
    private String user_id;
    private String user_name;
    private String head_img;
    /**
     * birthday is a long, so a seconds value must be multiplied by 1000 for Date or Calendar; 1000
     * s, for instance, becomes 1,000,000 ms.
     */
    private long birthday;
    private int user_height;
    private int user_weight;
    private int role;
    private String user_intro;
    /**
     * The code gives love no fixed meaning; like role, it reads 0 until set.
     */
    private int love;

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

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getUser_height() {
        return user_height;
    }

    public void setUser_height(int user_height) {
        this.user_height = user_height;
    }

    public int getUser_weight() {
        return user_weight;
    }

    public void setUser_weight(int user_weight) {
        this.user_weight = user_weight;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public void setUser_intro(String user_intro) {
        this.user_intro = user_intro;
    }

    public int getLove() {
        return love;
    }

    public void setLove(int love) {
        this.love = love;
    }
}
