/*
 * Maps a topic entry from JSON through Gson and renames keys onto local fields. For example, the
 * key topic_title fills title while the key title fills title1, and view_count and post_count fill
 * read and join. rank has no annotation and is matched by its own name. Two constructors build
 * either an empty item or an item from an image, a title and two counts.
 */
package com.garrotro.lovechat.app.domain.b;

import com.google.gson.annotations.SerializedName;

public class BottomTopicItem {

    @SerializedName(value = "id")
    private String topic_id;
    @SerializedName(value = "user_name")
    private String create;
    @SerializedName(value = "intro")
    private String plan;
    @SerializedName(value = "main_picture")
    private String img;
    /**
     * Two different keys land in title and title1, so a payload with both keeps them apart.
     * Swapping these annotations would swap which text getTitle and getTitle1 return.
     */
    @SerializedName(value = "topic_title")
    private String title;
    @SerializedName(value = "view_count")
    private int read;
    @SerializedName(value = "post_count")
    private int join;
    @SerializedName(value = "title")
    private String title1;
    private int rank;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public BottomTopicItem() {

    }

    /**
     * Fills only img, title, read and join. topic_id, create, plan and title1 stay null, and rank
     * stays 0.
     */
    public BottomTopicItem(String img, String title, int read, int join) {
        this.img = img;
        this.title = title;
        this.read = read;
        this.join = join;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }

}
