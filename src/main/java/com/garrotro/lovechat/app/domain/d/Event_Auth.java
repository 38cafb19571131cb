/*
 * Empty marker object with no fields; its type alone carries meaning.
 */
package com.garrotro.lovechat.app.domain.d;

/**
 * 认证
 */

public class Event_Auth {

    public Event_Auth() {
    }

}
