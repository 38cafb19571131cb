/*
 * Mutable bean holding more profile fields than MiniProfile: user_id, hx_id, vip_endline, height,
 * weight, follow and fan counts, is_verify, confirm, distance and hooked. Every field is private,
 * with one getter and setter that store and return the value unchanged. No accessor validates a
 * value or derives one field from another. Ints and longs start at 0, distance at 0.0 and strings
 * at null until a setter runs.
 */
package com.garrotro.lovechat.app.domain.b;

public class UserProfile {
    /**
     * user_id and hx_id are separate strings, and neither setter derives one from the other.
     */
    private String user_id;
    private String user_name;
    private String head_img;
    private long birthday;
    /**
     * vip_endline is stored apart from is_vip and year_vip, and no code here derives one from
     * another, so callers must set them together.
     */
    private long vip_endline;
    private int year_vip;
    private int is_vip;
    private String local_name;
    private int user_height;
    private int user_weight;
    private String user_intro;
    private int follow;//关注数量
    private int fans;//粉丝数量
    private int friend;//好友标记
    private int role;//身份标记
    private String hx_id;//即时通讯的聊天id
    /**
     * Three int fields are declared on one line; each has its own accessor pair below, and the
     * pair for confirm comes first in the class.
     */
    private int is_verify,is_real,confirm;
    /**
     * Stored as a double with no unit conversion or rounding; it reads 0.0 if never set.
     */
    private double distance;
    private int hooked;

    /**
     * The accessor pairs do not follow field declaration order: confirm and hx_id come first.
     */
    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public String getHx_id() {
        return hx_id;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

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

    public long getVip_endline() {
        return vip_endline;
    }

    public void setVip_endline(long vip_endline) {
        this.vip_endline = vip_endline;
    }

    public int getYear_vip() {
        return year_vip;
    }

    public void setYear_vip(int year_vip) {
        this.year_vip = year_vip;
    }

    public String getLocal_name() {
        return local_name;
    }

    public void setLocal_name(String local_name) {
        this.local_name = local_name;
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

    public String getUser_intro() {
        return user_intro;
    }

    public void setUser_intro(String user_intro) {
        this.user_intro = user_intro;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getHooked() {
        return hooked;
    }

    public void setHooked(int hooked) {
        this.hooked = hooked;
    }
}
