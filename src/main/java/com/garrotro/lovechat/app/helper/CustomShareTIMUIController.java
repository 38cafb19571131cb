/*
 * Renders a shared-post card in a chat bubble. It loads the share image, shows the intro text, and
 * colours the intro, the tv_000 label and the divider view white for your own messages or black
 * for received ones. A debounced tap anywhere on the card opens the post detail screen for the
 * payload's post id. data must be non-null, since every field is read from it directly.
 */
package com.garrotro.lovechat.app.helper;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Share;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity;

public class CustomShareTIMUIController {
    public static void onDraw(ICustomMessageViewGroup parent, _Chat_Share data, boolean isSelf) {
        View view = LayoutInflater.from(App.getApp()).inflate(
                R.layout.custom_chat_message_share, null, false);

        parent.addMessageContentView(view);
        ImageView iv_share= (ImageView) view.findViewById(R.id.iv_share);
        TextView tv_chatcontent = (TextView) view.findViewById(R.id.tv_chatcontent);
        TextView tv_000 = (TextView) view.findViewById(R.id.tv_000);
        View v= view.findViewById(R.id.v);

        // The image loads against the application context, so it is not tied to the hosting
        // activity's lifecycle.
        ImageUtil.loadImg(App.getApp(),data.getShare_res(),iv_share);
        tv_chatcontent.setText(data.getShare_intro());
        tv_chatcontent.setTextColor(isSelf?Color.WHITE:Color.BLACK);
        tv_000.setTextColor(isSelf?Color.WHITE:Color.BLACK);
        v.setBackgroundColor(isSelf?Color.WHITE:Color.BLACK);
       // The listener keeps the data reference and reads the post id only at tap time. Quick
       // repeat taps are dropped by the debouncing listener.
       view.setOnClickListener(new ClickUtils.OnDebouncingClickListener(){
           @Override
           public void onDebouncingClick(View v) {
               PostDetailActivity.startAction(ActivityUtils.getTopActivity(),data.getPost_id());
           }
       });
    }
}
