/*
 * Data holder for one blocked user: the user id, a separate im_id, name, head image and time. It
 * has only getters and setters, so absent strings stay null and timeline stays 0.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * One row of the blacklist (block_list). timeline is in seconds.
 */
public class BlockHaonan {
    private String user_id;
    private String im_id;
    private String user_name;
    private String head_img;
    /**
     * An int of seconds, so any value above Integer.MAX_VALUE would not fit here, unlike the long
     * timelines in CommentHaonan and CompanyUserInfoRecord.
     */
    private int timeline;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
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

    public int getTimeline() {
        return timeline;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }
}
