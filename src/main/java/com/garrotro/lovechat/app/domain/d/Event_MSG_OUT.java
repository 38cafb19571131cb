/*
 * Carries one public total count that senders assign directly.
 */
package com.garrotro.lovechat.app.domain.d;

/**
 * 消息未读 - 未读数显示
 */

public class Event_MSG_OUT {
    public int total;
}
