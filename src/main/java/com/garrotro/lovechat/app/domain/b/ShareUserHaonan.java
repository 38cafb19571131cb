/*
 * Holds one shared user card as four String fields. Unlike the other classes here, it has no
 * no-argument constructor, so an instance needs all four values up front.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * A user's card as the "more" menu shares it.
 */
public class ShareUserHaonan {
    private String id;
    private String head_img;
    private String name;
    private String content;

    /**
     * The arguments are stored as given, with nulls accepted, and the setters can change any of
     * them later.
     */
    public ShareUserHaonan(String id, String head_img, String name, String content) {
        this.id = id;
        this.head_img = head_img;
        this.name = name;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
