/*
 * Holds one album picture as an id and a url string, each with a plain getter and setter; both
 * read null until set.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * One picture of a user's album (picture_list).
 */
public class PersonInfoDetailP {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
