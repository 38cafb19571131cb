/*
 * Draws a location message. It picks the sent or received layout by isSelf, shows the address and
 * loads a static map picture from Baidu's static image API, centred on the coordinates with a
 * marker there. A debounced tap on the whole bubble opens the map navigation screen for the same
 * coordinates. A null payload instead gets a placeholder label meaning "unsupported custom
 * message", no map load, and a toast with that text on tap.
 */
package com.garrotro.lovechat.app.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Loc;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.ToastUtil;
import com.garrotro.lovechat.ui.index.common.baidulocal.BaiduMapNavActivity;

public class CustomLocTIMUIController {
    public static void onDraw(ICustomMessageViewGroup parent, _Chat_Loc data, boolean isSelf) {
        View view = LayoutInflater.from(App.getApp()).inflate(
                isSelf?R.layout.custom_chat_message_loc:R.layout.custom_chat_message_loc_receive, null, false);

        parent.addMessageContentView(view);
        TextView tv_location = (TextView) view.findViewById(R.id.tv_location);
        ImageView iv_map_info = (ImageView) view.findViewById(R.id.iv_map_info);
        // With null data the map ImageView keeps whatever the layout gives it, because no load is
        // started.
        if (data==null){
            tv_location.setText("不支持的自定义消息");
        }else {
            tv_location.setText(data.getLocationAddress());

            // Both center and markers put longitude first, then latitude. The picture request is
            // fixed at 230x80 and zoom 15, and fitCenter scales it into iv_map_info. The
            // application context ties the load to the app rather than to a screen.
            GlideApp.with(App.getApp())
                    .load(new StringBuffer()
                            .append("http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK") // ak
                            .append("&width=230&height=80")
                            .append("&center=").append(data.getLongitude()).append(",").append(data.getLatitude()) // poi的经纬度
                            .append("&zoom=15")
                            .append("&markers=").append(data.getLongitude()).append(",").append(data.getLatitude())
                            .append("&markerStyles=m,Y")
                            .toString()
                    ).fitCenter().into(iv_map_info);
        }
        // The tap target is the whole bubble view, not just the map. OnDebouncingClickListener
        // drops taps that come in quick succession, so one burst of taps opens one screen.
        view.setClickable(true);
        view.setOnClickListener(new ClickUtils.OnDebouncingClickListener(){
            @Override
            public void onDebouncingClick(View v) {
                if (data==null){
                    ToastUtil.toastShortMessage("不支持的自定义消息");
                }else {
                    // The address is passed for both of the last two arguments. The top activity
                    // is used as the launcher because the view was inflated with the application
                    // context.
                    BaiduMapNavActivity.startAction(ActivityUtils.getTopActivity(),data.getLongitude(), data.getLatitude(), data.getLocationAddress(), data.getLocationAddress());
                }
            }
        });
    }
}
