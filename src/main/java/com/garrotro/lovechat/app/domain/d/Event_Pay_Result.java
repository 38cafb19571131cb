package com.garrotro.lovechat.app.domain.d;

/**
 * Posted by the pay callbacks; type 0 means paid.
 */
public class Event_Pay_Result {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
