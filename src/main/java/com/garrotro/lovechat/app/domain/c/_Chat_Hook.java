package com.garrotro.lovechat.app.domain.c;

/**
 * Accost ("hook") message sent by the server, businessID "hook_msg", version 0. max_time is in
 * seconds after the message's send time.
 */
public class _Chat_Hook extends _Chat_Base {
    private String text;
    private String tips;
    private long max_time;

    public _Chat_Hook() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public long getMax_time() {
        return max_time;
    }

    public void setMax_time(long max_time) {
        this.max_time = max_time;
    }
}
