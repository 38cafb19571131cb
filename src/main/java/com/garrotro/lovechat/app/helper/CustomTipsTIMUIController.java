/*
 * Adds a tip line as a full-width item outside any bubble, putting the payload's text into the tv
 * view of the tips layout. data must be non-null, because getText is called on it directly.
 */
package com.garrotro.lovechat.app.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Tips;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomTipsTIMUIController {
    public static void onDraw(ICustomMessageViewGroup parent, _Chat_Tips data) {
        View view = LayoutInflater.from(App.getApp()).inflate(
                R.layout.custom_chat_message_tips, null, false);
        parent.addMessageItemView(view);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(data.getText());
    }
}
