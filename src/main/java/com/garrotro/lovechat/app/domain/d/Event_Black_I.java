/*
 * Empty marker object with no fields; its type alone carries meaning.
 */
package com.garrotro.lovechat.app.domain.d;

/**
 * 黑名单更新 - 我主动增加的.
 */

public class Event_Black_I {
    public Event_Black_I() {
    }
}
