package com.garrotro.lovechat.app.helper;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.ui.index.common.readcancel.ReadCancelActivity;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Read;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 阅后即焚
 */
public class CustomReadCancelTIMUIController {
    /**
     * Draws an image message. When isRead is true it shows the destroyed state with no click
     * handler. Otherwise the icon depends on isSelf and a tap opens the viewer. Text is white
     * for your own messages and a fixed blue otherwise.
     */
    public static void onDraw(ICustomMessageViewGroup parent, _Chat_Read data, boolean isSelf, boolean isRead) {
        View view = LayoutInflater.from(App.getApp()).inflate(
                R.layout.custom_chat_message_read_cancel, null, false);

        parent.addMessageContentView(view);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        ImageView iv= (ImageView) view.findViewById(R.id.iv);
        if (isRead){
            tv.setTextColor(isSelf?Color.WHITE: Color.parseColor("#519FFF"));
            iv.setImageResource(R.drawable.image_read_cancel3);
            tv.setText("已销毁");
        }else {
            tv.setTextColor(isSelf?Color.WHITE: Color.parseColor("#519FFF"));
            iv.setImageResource(isSelf?R.drawable.image_read_cancel2:R.drawable.image_read_cancel);
            tv.setText("点击查看图片");
            // The listener is on the icon, not the whole view, so taps on the text do nothing.
            iv.setOnClickListener(new ClickUtils.OnDebouncingClickListener(){
                @Override
                public void onDebouncingClick(View v) {
                    // The viewer: hold to reveal; the receiver gets one 5 s look.
                    ReadCancelActivity.startAction(ActivityUtils.getTopActivity(), data.getUrl(), "", "", !isSelf);
                }
            });
        }
    }
}
