/*
 * Carries one public total count that senders assign directly.
 */
package com.garrotro.lovechat.app.domain.d;

/**
 * 删除好友
 */

public class Event_Del_Friend {
    public int total;
}
