/*
 * Holds login results: phone, user name, head image, IM id and IM key strings, plus integer flags
 * fill_profile, is_vip and is_first. Every field has a plain getter and setter with no validation.
 * Until they are set, strings stay null and flags stay 0.
 */
package com.garrotro.lovechat.app.domain.c;

public class _LoginInfo {

    private String phone;
    private String user_name;
    private String head_img;
    private int fill_profile;
    private String im_id;

    private int is_vip;
    private String im_key;

    private int is_first;


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public int getFill_profile() {
        return fill_profile;
    }

    public void setFill_profile(int fill_profile) {
        this.fill_profile = fill_profile;
    }

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getIm_key() {
        return im_key;
    }

    public void setIm_key(String im_key) {
        this.im_key = im_key;
    }

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }
}
