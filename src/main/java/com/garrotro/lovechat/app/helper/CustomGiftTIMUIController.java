/*
 * Draws a gift message in the content area, inflating a send or receive layout depending on which
 * side sent it. It fills in the gift name, loads the image from the payload's url, shows points
 * earned as count times price, and shows the quantity and a sent or received caption. The caption
 * and quantity follow the same rule on both sides; only the wording differs.
 */
package com.garrotro.lovechat.app.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Gift;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.garrotro.lovechat.widget.flycoroundview.RoundTextView;

/**
 * 赠送礼物通知更新
 */

public class CustomGiftTIMUIController {
    public static void onDraw(ICustomMessageViewGroup parent, _Chat_Gift gift, boolean isSelf) {
        LayoutInflater layoutInflater = LayoutInflater.from(App.getApp());
        // Two layouts give own and received gifts different looks; every view id looked up below
        // must exist in both.
        View view = layoutInflater.inflate(isSelf ? R.layout.custom_chat_message_gift_send : R.layout.custom_chat_message_gift_receive, null, false);
        //添加消息显示, 位于消息的内容区域
        parent.addMessageContentView(view);

        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_content = view.findViewById(R.id.tv_content);
        RoundTextView rtv_jf = view.findViewById(R.id.rtv_jf);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv_count = view.findViewById(R.id.tv_count);

        tv_name.setText(gift.getName());

        ImageUtil.loadImg(view.getContext(), gift.getUrl(), iv);

        // Uses the raw count. For example, count 3 at price 10 shows +30 points, while a count of
        // 0 here would show +0.
        rtv_jf.setText("+" + gift.getCount() * gift.getPrice() + "积分");

        if (isSelf) {
            // A count of 0 is displayed as 1; the chat helper already raises 0 to 1 before
            // calling, so this matters only for other callers.
            tv_count.setText("x" + (gift.getCount() == 0 ? 1 : gift.getCount()));
            tv_content.setText("送出礼物(" + gift.getName() + ")");
        } else {
            tv_count.setText("x" + (gift.getCount() == 0 ? 1 : gift.getCount()));
            tv_content.setText("收到礼物(" + gift.getName() + ")");
        }
    }
}
