/*
 * Holds two strings, gift and object, each with a plain getter and setter and null until set.
 */
package com.garrotro.lovechat.app.domain.b;

public class ReceiverActionGift {
    private String gift;
    private String object;

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
