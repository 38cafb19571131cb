/*
 * Data holder for a post comment that links in two directions. parent points back to the answered
 * comment, and child holds replies of this same class, so a thread can be walked through
 * getChild() on each reply. Flags such as is_vip, is_real and is_like are ints rather than
 * booleans. Nothing is checked, so absent objects and lists stay null, not empty.
 */
package com.garrotro.lovechat.app.domain.b;

import java.util.List;

/**
 * One comment of a post. parent is the comment it answers (null for a top-level one), child holds
 * the first replies and child_total their count. timeline is in seconds. highLight is set on the
 * client only.
 */
public class CommentHaonan {
    private String cid;
    private String post_id;
    private String user_id;
    private String user_name;
    private String head_img;
    /**
     * An int flag, not a boolean; a missing value reads as 0.
     */
    private int is_vip;
    private int is_real;
    private String content;
    private long timeline;
    /**
     * A separate field from like, the count. Changing one does not update the other, so both must
     * be set together when a like changes locally.
     */
    private int is_like;
    private int like;
    private Parent parent;
    /**
     * Typed as this same class, so each reply can carry its own parent, child and highLight. The
     * list is null when the reply leaves it out.
     */
    private List<CommentHaonan> child;
    /**
     * Kept apart from child, so child.size() can be smaller than this number; counts should come
     * from here.
     */
    private int child_total;
    /**
     * Starts false and stays set until setHighLight(false) is called.
     */
    private boolean highLight;

    /**
     * The answered comment: its id (parent_id) and author.
     */
    public static class Parent {
        private String parent_id;
        private String user_id;
        private String user_name;
        /**
         * The answered author's flag, separate from this comment's own is_vip.
         */
        private int is_vip;

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimeline() {
        return timeline;
    }

    public void setTimeline(long timeline) {
        this.timeline = timeline;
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

    public Parent getParent() {
        return parent;
    }

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    /**
     * Returns the stored list itself, so changes made to it change this comment's replies.
     */
    public List<CommentHaonan> getChild() {
        return child;
    }

    /**
     * Keeps the reference it is given, without copying it.
     */
    public void setChild(List<CommentHaonan> child) {
        this.child = child;
    }

    public int getChild_total() {
        return child_total;
    }

    public void setChild_total(int child_total) {
        this.child_total = child_total;
    }

    public boolean isHighLight() {
        return highLight;
    }

    public void setHighLight(boolean highLight) {
        this.highLight = highLight;
    }
}
