/*
 * Renders a hook message (a red-packet style gift) inside the chat bubble. It inflates the hook
 * layout, adds it as the bubble content and sets the text and its colour by sender. A tips strip
 * shows only on received messages whose tips are non-empty. Expiry compares the seconds elapsed
 * since send_time with the payload's max time, then switches the icon to a grey variant and
 * appends a "red packet has timed out" suffix to the tips.
 */
package com.garrotro.lovechat.app.helper;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Hook;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomHookTIMUIController {

    public static void onDraw(ICustomMessageViewGroup parent, _Chat_Hook data, boolean isSelf, long send_time) {
        View view = LayoutInflater.from(App.getApp()).inflate(
                R.layout.custom_chat_message_hook, null, false);

        parent.addMessageContentView(view);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(data.getText());
        tv.setTextColor(isSelf?Color.WHITE:Color.BLACK);

        // Own messages never show the strip, whatever the tips hold. A received message with tips
        // "abc" shows it, and one with null or "" tips hides it.
        view.findViewById(R.id.fl_tips).setVisibility(isSelf||StringUtils.isEmpty(data.getTips())?View.GONE:View.VISIBLE);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        ImageView iv_hb = (ImageView) view.findViewById(R.id.iv_hb);

        // send_time must be in Unix seconds because the current time is divided down from
        // milliseconds. Example: now 1000 s and sent at 900 s gives 100, which is more than a max
        // of 60, so the grey expired state is used. A gap exactly equal to max still counts as
        // live.
        long cha = System.currentTimeMillis()/1000-send_time;
        if (cha>data.getMax_time()){
            iv_hb.setImageResource(R.drawable.icon_money_gift_gray);
            tv_tips.setText(data.getTips()+" -"+"红包已超时");
        }else {
            iv_hb.setImageResource(R.drawable.icon_money_gift);
            tv_tips.setText(data.getTips());
        }
    }
}
