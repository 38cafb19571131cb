/*
 * Holds one opened post as nineteen private fields, each with a plain getter and setter. Besides
 * the scalar post data, it nests other domain objects, all held by reference: a List of
 * TopicHaonan, a ShareHaonan for the repost and a PageList of LikeHaonan rows. PostHaonan's
 * one-argument constructor reads this class to build a feed post, so renaming or retyping a getter
 * here affects that constructor.
 */
package com.garrotro.lovechat.app.domain.b;

import com.garrotro.lovechat.app.domain.a.PageList;
import java.util.List;

/**
 * A post opened on its own (post_detail). timeline is in seconds; resource_list is a comma list of
 * image URLs; gps_lng/gps_lat are decimal strings; like_list holds the first likers.
 */
public class PostDetailHaonan {
    private String post_id;
    private String user_id;
    private String user_name;
    private String head_img;
    private int is_vip;
    private int is_real;
    /**
     * timeline is a long of seconds; PostHaonan copies it into its time field unchanged.
     */
    private long timeline;
    private String post_title;
    private String content;
    /**
     * resource_list is one string. Splitting it on ',' gives the URLs, so "a.jpg,b.jpg" yields two
     * entries, while an empty string split the same way still yields one empty entry.
     */
    private String resource_list;
    /**
     * The getter returns the stored list itself, so changes to it show through every holder,
     * including a PostHaonan built from this detail.
     */
    private List<TopicHaonan> topic;
    private ShareHaonan shared;
    /**
     * is_like is a flag and like is a count. PostHaonan's copy keeps like but not is_like, so the
     * feed post it builds reads isLike 0.
     */
    private int is_like;
    private int like;
    private int comment;
    private int share;
    /**
     * gps_lng and gps_lat are strings, so parse them before any distance math. PostHaonan's copy
     * sets its own coordinates to "" instead of using these.
     */
    private String gps_lng;
    private String gps_lat;
    private PageList<LikeHaonan> like_list;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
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

    public long getTimeline() {
        return timeline;
    }

    public void setTimeline(long timeline) {
        this.timeline = timeline;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResource_list() {
        return resource_list;
    }

    public void setResource_list(String resource_list) {
        this.resource_list = resource_list;
    }

    public List<TopicHaonan> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicHaonan> topic) {
        this.topic = topic;
    }

    public ShareHaonan getShared() {
        return shared;
    }

    public void setShared(ShareHaonan shared) {
        this.shared = shared;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getGps_lng() {
        return gps_lng;
    }

    public void setGps_lng(String gps_lng) {
        this.gps_lng = gps_lng;
    }

    public String getGps_lat() {
        return gps_lat;
    }

    public void setGps_lat(String gps_lat) {
        this.gps_lat = gps_lat;
    }

    public PageList<LikeHaonan> getLike_list() {
        return like_list;
    }

    public void setLike_list(PageList<LikeHaonan> like_list) {
        this.like_list = like_list;
    }
}
