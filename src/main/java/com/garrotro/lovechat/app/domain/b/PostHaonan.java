/*
 * Holds one feed post as twenty private fields with plain getters and setters. It can be built
 * empty, from sixteen explicit values, or from a PostDetailHaonan. The detail constructor chains
 * to the sixteen-value one and maps detail names to feed names: user_name to name, head_img to
 * logo, post_id to id, resource_list to imgs and timeline to time. Neither non-empty constructor
 * passes role, birthday, is_vip or is_real, so these stay 0 until their setters run.
 */
package com.garrotro.lovechat.app.domain.b;

import java.util.List;

/**
 * A post in a feed. time and birthday are in seconds; imgs is a comma list of image URLs; shared
 * is the reposted post (null when none); isFocus and isLike are 1 when I follow the author or like
 * the post.
 */
public class PostHaonan {
    private String id;
    private String user_id;
    private String name;
    private String logo;
    private int role;
    private long birthday;
    private int is_vip;
    private int is_real;
    private long time;
    private String title;
    private String content;
    private String imgs;
    private int like;
    private int reply;
    private String gps_lng;
    private String gps_lat;
    /**
     * Unlike the snake_case fields, isFocus and isLike use camelCase; they are int flags that read
     * 0 unless set.
     */
    private int isFocus;
    private int isLike;
    private ShareHaonan shared;
    private List<TopicHaonan> topic;

    /**
     * Leaves every String and reference null and every number 0; the setters fill the object in
     * afterward.
     */
    public PostHaonan() {
    }

    /**
     * The parameters come in a different order from the fields: name and time lead, and id and
     * user_id follow logo. Since most parameters are Strings, passing arguments in field order
     * would swap values without any compile error.
     */
    public PostHaonan(String name, long time, String logo, String id, String user_id, String title, String content, String imgs, int like, int reply, String gps_lng, String gps_lat, int isFocus, int isLike, ShareHaonan shared, List<TopicHaonan> topic) {
        this.name = name;
        this.time = time;
        this.logo = logo;
        this.id = id;
        this.user_id = user_id;
        this.title = title;
        this.content = content;
        this.imgs = imgs;
        this.like = like;
        this.reply = reply;
        this.gps_lng = gps_lng;
        this.gps_lat = gps_lat;
        this.isFocus = isFocus;
        this.isLike = isLike;
        // shared and topic are stored by reference, not copied, so later edits to the caller's
        // list show up here.
        this.shared = shared;
        this.topic = topic;
    }

    /**
     * The post of a detail, as its share sheet takes it. Fields the detail lacks are set to 0 or "".
     */
    public PostHaonan(PostDetailHaonan data) {
        // Traced: a post_id of "p1" becomes id and a like of 12 stays 12. reply is 0 whatever the
        // detail's comment count, both gps strings become "" rather than the detail's coordinates,
        // and isFocus and isLike become 0. A null data throws NullPointerException on the first
        // getter call.
        this(data.getUser_name(), data.getTimeline(), data.getHead_img(), data.getPost_id(), data.getUser_id(),
                data.getPost_title(), data.getContent(), data.getResource_list(), data.getLike(), 0, "", "", 0, 0,
                data.getShared(), data.getTopic());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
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

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public ShareHaonan getShared() {
        return shared;
    }

    public void setShared(ShareHaonan shared) {
        this.shared = shared;
    }

    public List<TopicHaonan> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicHaonan> topic) {
        this.topic = topic;
    }
}
