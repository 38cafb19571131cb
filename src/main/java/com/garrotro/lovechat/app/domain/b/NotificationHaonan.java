/*
 * Holds one notification list row as twelve private fields, each with a plain getter and setter
 * that store and return values unchanged. A row carries both the notice text (title, intro,
 * open_url) and the user it concerns (user_id, user_name, head_img and the flags). Nothing ties
 * the two groups together, so either may be left null or 0.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * One row of a notification list (remind, system, follow). open_url holds "open_web" or post
 * links; timeline is in seconds.
 */
public class NotificationHaonan {
    private String id;
    private String title;
    private String intro;
    private String open_url;
    private String user_id;
    private String user_name;
    private String head_img;
    /**
     * is_vip, is_real, is_follow and eachother are int flags. When never set they read 0, the same
     * as a "no" value, so 0 cannot tell "no" apart from "not sent".
     */
    private int is_vip;
    private int is_real;
    private int is_follow;
    private int eachother;
    /**
     * timeline is kept as a long. For millisecond clocks multiply by 1000, so 1500 s becomes
     * 1,500,000 ms.
     */
    private long timeline;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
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

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getEachother() {
        return eachother;
    }

    public void setEachother(int eachother) {
        this.eachother = eachother;
    }

    public long getTimeline() {
        return timeline;
    }

    public void setTimeline(long timeline) {
        this.timeline = timeline;
    }
}
