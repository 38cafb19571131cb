/*
 * Carries one friend flag. The gift and accept-friend controllers post it with true on the default
 * EventBus.
 */
package com.garrotro.lovechat.app.domain.d;

public class Event_Check_Friend {
    private boolean isFriend;

    public Event_Check_Friend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public Event_Check_Friend() {
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }
}
