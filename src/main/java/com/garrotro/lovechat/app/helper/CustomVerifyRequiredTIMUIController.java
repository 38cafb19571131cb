/*
 * Adds a verification-required system notice as a full-width item. Its tv_zz label opens
 * AuthActivity from the top activity on tap, and fast double taps are ignored through DoubleUtils.
 * The label's colour comes from a colour string in the payload.
 */
package com.garrotro.lovechat.app.helper;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Verify_Required;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.garrotro.lovechat.ui.index.common.auth.AuthActivity;

// 系统公告 发短信认证wu 去认证
public class CustomVerifyRequiredTIMUIController {
    public static void onDraw(ICustomMessageViewGroup parent, _Chat_Verify_Required necessary) {
        View view = LayoutInflater.from(App.getApp()).inflate(
                R.layout.custom_chat_message_verify_required, null, false);
        parent.addMessageItemView(view);
        TextView tv_zz = (TextView) view.findViewById(R.id.tv_zz);
        // Color.parseColor throws on a null or malformed string such as "abc". The empty catch
        // then leaves the layout's default text colour, while "#FF0000" would turn the label red.
        try {
            tv_zz.setTextColor(Color.parseColor(necessary.getColor_words()));
        }catch (Exception e){}
        tv_zz.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            AuthActivity.startAction(ActivityUtils.getTopActivity());
        });
    }
}
