/*
 * Adds a plain-text system notice as a full-width item. It reuses the free-chat notice layout and
 * writes the given string into its tv view. Unlike the free-chat controller it posts no event, and
 * the text is set exactly as passed.
 */
package com.garrotro.lovechat.app.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomSystemTextTipsTIMUIController {
    public static void onDraw(ICustomMessageViewGroup parent, String data) {
        View view = LayoutInflater.from(App.getApp()).inflate(
                R.layout.custom_chat_message_system_free_chat, null, false);
        parent.addMessageItemView(view);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(data);
    }
}
