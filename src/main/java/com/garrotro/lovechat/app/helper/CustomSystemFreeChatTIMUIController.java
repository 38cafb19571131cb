/*
 * Adds a free-chat system notice as a full-width item rather than as bubble content. The notice
 * time arrives in seconds and is scaled to milliseconds. When it falls on the same day as the
 * server time kept in user preferences, an Event_Message_System with code 1 goes out on the
 * default EventBus. This happens on every onDraw call that passes the check.
 */
package com.garrotro.lovechat.app.helper;

import android.view.LayoutInflater;
import android.view.View;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Tips;
import com.garrotro.lovechat.app.domain.d.Event_Message_System;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppUtils;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import org.greenrobot.eventbus.EventBus;

// 系统公告 免费聊天
public class CustomSystemFreeChatTIMUIController {
    public static void onDraw(ICustomMessageViewGroup parent, _Chat_Tips data) {
        View view = LayoutInflater.from(App.getApp()).inflate(
                R.layout.custom_chat_message_system_free_chat, null, false);

        parent.addMessageItemView(view);
        // Example: 1700000000 s becomes 1700000000000 ms. The 1000L literal keeps the
        // multiplication in long arithmetic.
        long time=data.getTime()*1000L;
        if (AppUtils.isSameDay(UserShared.with().getRealServerTime(),time)){
            EventBus.getDefault().post(new Event_Message_System(1));
        }
    }
}
