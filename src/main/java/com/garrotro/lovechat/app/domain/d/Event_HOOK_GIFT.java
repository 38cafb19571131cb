/*
 * Carries one public total count that senders assign directly.
 */
package com.garrotro.lovechat.app.domain.d;

/**
 * 礼物勾子
 */

public class Event_HOOK_GIFT {
    public int total;
}
