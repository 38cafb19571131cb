package com.garrotro.lovechat.app.domain.c;

/**
 * A banner of the inbox: image, link and the role it is shown to (0 everyone).
 */
public class MessageBanner {
    private String image;
    private String url;
    private int role;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
