package com.garrotro.lovechat.app.domain.d;

/**
 * 头像更改
 */

public class Event_Update_Head {
}
