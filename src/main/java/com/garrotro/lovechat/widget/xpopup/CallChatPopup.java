/*
 * Shows a centered popup card for an incoming call-chat entry, filling the name, avatar, distance,
 * age and gender icon from the CallChat given to the constructor. Views are looked up and filled
 * once in onCreate, after the layout from getImplLayoutId is inflated, and taps are passed on to
 * the AAA listener. Only the close button dismisses the popup itself; the user and chat taps leave
 * dismissal to the listener.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.CallChat;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;

public class CallChatPopup extends CenterPopupView {

    private Activity activity;
    private ImageView iv;
    private ImageView iv_gender;
    private TextView tv_name, tv_distance, tv_age;
    private View ll_distance;
    private CallChat callChat;
    /**
     * Called from every click handler without a null check, so the constructor must receive a
     * non-null listener.
     */
    private AAA callChatListener;

    public interface AAA {
        void goChat(CallChat callChat);

        void goUser(String uid);

        void close();
    }

    public CallChatPopup(Activity activity, CallChat callChat, AAA callChatListener) {
        super(activity);
        this.activity = activity;
        this.callChat = callChat;
        this.callChatListener = callChatListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv = findViewById(R.id.iv);
        iv_gender = findViewById(R.id.iv_gender);
        tv_name = findViewById(R.id.tv_name);
        tv_distance= findViewById(R.id.tv_distance);
        tv_age = findViewById(R.id.tv_age);
        ll_distance = findViewById(R.id.ll_distance);
        tv_name.setText( callChat.getUser_name());
        // Appends a "-thumb" suffix to the stored head image address before loading it into the
        // avatar view.
        ImageUtil.loadHeadImg(getContext(), callChat.getHead_img()+"-thumb",iv);
        // If computing the distance text throws, the whole distance row is hidden rather than
        // shown empty; the second argument is the fallback text handed to getDistance.
        try {
            tv_distance.setText(AppStringUtil.getDistance(callChat.getGps_point(),"未知"));
        } catch (Exception e) {
            ll_distance.setVisibility(GONE);
        }
        // Birthday is in seconds, so it is scaled to milliseconds; the span to now in days is
        // negative for a past date, hence the sign flip, and integer division by 365 gives whole
        // years, e.g. 10000 days gives 27.
        tv_age.setText(String.valueOf((-TimeUtils.getTimeSpanByNow(callChat.getBirthday() * 1000L, TimeConstants.DAY)/365)));
        // Roles 1 and 2 pick distinct gender icons; any other role hides the icon.
        if (callChat.getRole() == 1) {
            GlideApp.with(getContext()).load(R.drawable.icon_gender_a_1).into(iv_gender);
        } else if (callChat.getRole() == 2) {
            GlideApp.with(getContext()).load(R.drawable.icon_gender_a_2).into(iv_gender);
        }else {
            iv_gender.setVisibility(GONE);
        }
        findViewById(R.id.rfl_x).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                dismiss();
                // Dismisses first, then tells the listener, so the listener runs after the popup
                // has started closing.
                callChatListener.close();
            }
        });

        findViewById(R.id.ll_user).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                callChatListener.goUser(callChat.getUser_id());
            }
        });

        findViewById(R.id.tv_open_1).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                callChatListener.goChat(callChat);
            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_call_chat_popup;
    }


}
