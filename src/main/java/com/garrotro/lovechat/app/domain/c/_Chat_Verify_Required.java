/*
 * Payload for a verification-required chat message: the constructor passes version and the tag
 * "verify_required" to the base, and the object holds an open_url and a color_words string.
 * ChatLayoutHelper parses version-0 messages whose businessID is verify_required into this type.
 */
package com.garrotro.lovechat.app.domain.c;

/**
 * 需要验真
 */
public class _Chat_Verify_Required extends _Chat_Base {
    private String open_url;
    private String color_words;

    public _Chat_Verify_Required(int version, String open_url, String color_words) {
        super(version, "verify_required");
        this.open_url = open_url;
        this.color_words = color_words;
    }

    public _Chat_Verify_Required() {

    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public String getColor_words() {
        return color_words;
    }

    public void setColor_words(String color_words) {
        this.color_words = color_words;
    }
}
