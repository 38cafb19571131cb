/*
 * Draws an accept-friend message as a tips row in the message item area, showing the payload's
 * text. Each call then posts Event_Check_Friend(true) on the default EventBus, so subscribers hear
 * that the pair are friends whenever this message is drawn, redraws included.
 */
package com.garrotro.lovechat.app.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Accept_Friend;
import com.garrotro.lovechat.app.domain.d.Event_Check_Friend;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * 配对成功
 */

public class CustomAcceptFriendTIMUIController {
    public static void onDraw(ICustomMessageViewGroup parent, _Chat_Accept_Friend verify) {
        LayoutInflater layoutInflater = LayoutInflater.from(App.getApp());
        // Inflated with no parent and attached by the call below, so the view belongs to the
        // message holder.
        View view = layoutInflater.inflate(R.layout.custom_chat_message_tips, null, false);
        //添加消息显示, 位于消息的条目区域
        parent.addMessageItemView(view);

        TextView tv = view.findViewById(R.id.tv);
        tv.setText(verify.getText());

        EventBus.getDefault().post(new Event_Check_Friend(true));
    }
}
