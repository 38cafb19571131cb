/*
 * Mutable record of four public fields, read and written directly with no accessors or checks.
 */
package com.garrotro.lovechat.app.domain.b;

public class ChatLimit {
    public int type;
    public int id;
    public String giftId;
    public long limitTime;
}
