/*
 * Carries one liker or reposter row as twelve private fields, each read and written by its own
 * getter and setter with no checks or conversion. Strings default to null and numbers to 0, so a
 * row built without a given value shows 0 for flags, sizes and times alike.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * A user who liked or reposted a post. birthday and timeline are in seconds.
 */
public class LikeHaonan {
    private String user_id;
    private String user_name;
    private String head_img;
    /**
     * is_vip, is_real and is_follow are ints rather than booleans, so callers compare them against
     * numbers; unset, they read 0.
     */
    private int is_vip;
    private int is_real;
    private String local_name;
    private int is_follow;
    private int role;
    /**
     * birthday and timeline are longs holding second counts as they come. Multiply by 1000 before
     * handing them to java.util.Date: 1000 s becomes 1,000,000 ms.
     */
    private long birthday;
    /**
     * Height and weight carry no unit in the code and pass through unchanged.
     */
    private int user_height;
    private int user_weight;
    private long timeline;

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

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }

    public String getLocal_name() {
        return local_name;
    }

    public void setLocal_name(String local_name) {
        this.local_name = local_name;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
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

    public long getTimeline() {
        return timeline;
    }

    public void setTimeline(long timeline) {
        this.timeline = timeline;
    }
}
