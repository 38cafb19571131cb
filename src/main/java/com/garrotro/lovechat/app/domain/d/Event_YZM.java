package com.garrotro.lovechat.app.domain.d;

/**
 * Posted by the captcha page (JsBridge) with the ticket and randstr it returned.
 */
public class Event_YZM {
    private String ticket;
    private String randstr;

    public Event_YZM(String ticket, String randstr) {
        this.ticket = ticket;
        this.randstr = randstr;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getRandstr() {
        return randstr;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }
}
