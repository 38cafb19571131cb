/*
 * Adds a system notice item for users who have no hearts left to chat with, with a prompt to buy
 * more. Tapping its tv_zz label opens ChargeLoveActivity. A fast double tap is ignored through
 * DoubleUtils. The data argument is not read.
 */
package com.garrotro.lovechat.app.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Tips;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveActivity;

// 系统公告 没爱心没聊天wu 去购买
public class CustomSystemNoCoinTIMUIController {
    public static void onDraw(ICustomMessageViewGroup parent, _Chat_Tips data) {
        View view = LayoutInflater.from(App.getApp()).inflate(
                R.layout.custom_chat_message_system_nocoin_chat, null, false);

        parent.addMessageItemView(view);
        TextView tv_zz = (TextView) view.findViewById(R.id.tv_zz);
        tv_zz.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            // Launches from the top activity, since the view was inflated with the application
            // context.
            ChargeLoveActivity.startAction(ActivityUtils.getTopActivity());
        });
    }
}
