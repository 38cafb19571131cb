package com.garrotro.lovechat.app.domain.c;

/**
 * Friend request sent with a gift, businessID "friend_gift", version 0. gift_id is a key of
 * App.getGiftList(); from_user is the requester's user id.
 */
public class _Chat_Friend_Gift extends _Chat_Base {
    private String gift_id;
    private String from_user;

    public _Chat_Friend_Gift() {
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getFrom_user() {
        return from_user;
    }

    public void setFrom_user(String from_user) {
        this.from_user = from_user;
    }
}
