/*
 * Payload for a tips chat message: the constructor passes version and the tag "tips_text" to the
 * base, and the object adds display text and a time.
 */
package com.garrotro.lovechat.app.domain.c;

public class _Chat_Tips extends _Chat_Base {
    private String text;
    /**
     * Stays 0 unless setTime is called; the chat helper copies the message time into it for
     * free_limit tips before drawing.
     */
    private long time;

    public _Chat_Tips(int version, String text) {
        super(version, "tips_text");
        this.text = text;
    }

    public _Chat_Tips() {

    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
