/*
 * Adds a self-service matching system notice as a full-width item. Tapping its tv_zz label posts
 * Event_Message_System with code 2 on the default EventBus, and whichever subscriber listens for
 * that code acts on it. The data argument is not read.
 */
package com.garrotro.lovechat.app.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Tips;
import com.garrotro.lovechat.app.domain.d.Event_Message_System;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import org.greenrobot.eventbus.EventBus;

// 系统公告 自助匹配
public class CustomSystemMakeFriendTIMUIController {
    public static void onDraw(ICustomMessageViewGroup parent, _Chat_Tips data) {
        View view = LayoutInflater.from(App.getApp()).inflate(
                R.layout.custom_chat_message_system_make_friend, null, false);
        parent.addMessageItemView(view);
        TextView tv_zz = (TextView) view.findViewById(R.id.tv_zz);
        tv_zz.setOnClickListener(v -> {
            // Taps that DoubleUtils reports as a fast double click return early, so a quick double
            // tap does not post the event twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            EventBus.getDefault().post(new Event_Message_System(2));
        });
    }
}
