/*
 * Holds an image string and an open_url string, each behind a plain getter and setter; both stay
 * null until set.
 */
package com.garrotro.lovechat.app.domain.c;

public class TixianBanner {

    private String image;
    private String open_url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }
}
