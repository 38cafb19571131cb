package com.garrotro.lovechat.app.domain.d;

/**
 * 地理位置 - 切换下位置,通知各个页面的更新地理位置
 */

public class Event_Location_Update {
}
