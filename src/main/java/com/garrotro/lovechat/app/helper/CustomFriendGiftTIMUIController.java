/*
 * Draws a friend-gift message: a bubble saying a gift was sent or received, the gift's icon and
 * name from the app's gift list, a friend-status label and an agree button. The agree button
 * appears only on received gifts while the pair are not yet friends. Tapping it sends the sender's
 * user id to the accept_friend service. Work runs on the io scheduler and the result is handled on
 * the main thread, where one outcome posts Event_Check_Friend(true) and shows a toast. Colors
 * follow the sender side: white text on own messages, black on the other party's, which matches
 * the chat helper's font colors.
 */
package com.garrotro.lovechat.app.helper;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.Gift;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c._Chat_Friend_Gift;
import com.garrotro.lovechat.app.domain.d.Event_Check_Friend;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 好友礼物
 */

public class CustomFriendGiftTIMUIController {
    /**
     * 添加用户自定义View UI
     */
    public static void onDraw(ICustomMessageViewGroup parent, _Chat_Friend_Gift verify, boolean isSelf, boolean isFriend) {
        LayoutInflater layoutInflater = LayoutInflater.from(App.getApp());
        View view = layoutInflater.inflate(R.layout.custom_chat_message_friend_gift, null, false);
        //添加消息显示, 位于消息的内容区域
        parent.addMessageContentView(view);

        TextView tv_name = view.findViewById(R.id.tv_name);
        // Own messages read as sent gifts and the other party's as received gifts; the color is
        // chosen the same way.
        tv_name.setText(isSelf ? "送出礼物" : "收到礼物");
        tv_name.setTextColor(isSelf ? Color.WHITE : Color.BLACK);

        TextView tv_gift = view.findViewById(R.id.tv_gift);

        TextView tv_000 = view.findViewById(R.id.tv_000);
        tv_000.setTextColor(isSelf ? Color.WHITE : Color.BLACK);
        // isFriend is the helper's value when the view is drawn; the label is not updated later if
        // friendship changes.
        tv_000.setText(isFriend ? "已添加为好友" : "并申请加你为好友");

        ImageView iv_gift = view.findViewById(R.id.iv_gift);
        // Looked up by the payload's gift id. When the lookup yields null, the icon and the gift
        // name text stay as the layout defines them.
        final Gift gift = App.getApp().getGiftList().get(verify.getGift_id());
        if (gift != null) {
            ImageUtil.loadImg(App.getApp().getBaseContext(),gift.getIcon(), iv_gift);
            tv_gift.setText("("+gift.getName()+")");
            tv_gift.setTextColor(isSelf ? Color.WHITE : Color.BLACK);
        }


        TextView tv_agree = view.findViewById(R.id.tv_agree);
        // Visible only when both flags are false. If either isSelf or isFriend is true, the button
        // is GONE and takes no space.
        tv_agree.setVisibility(isSelf || isFriend ? View.GONE : View.VISIBLE);

        // A debouncing listener ignores rapid repeated taps, which keeps a double tap from sending
        // two accept requests.
        tv_agree.setOnClickListener(new ClickUtils.OnDebouncingClickListener(){
            @Override
            public void onDebouncingClick(View v) {

                // The payload's from_user identifies whom to accept. subscribeOn puts the request
                // on the io scheduler, and observeOn delivers the result on the main thread so the
                // toast and event post run there.
                App.getService().accept_friend(verify.getFrom_user())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Result>() {
                            @Override
                            public void accept(Result result) throws Exception {
                                if (result.getCode() == 0) {
                                    ToastUtils.showLong(result.getMsg());
                                } else {
                                    EventBus.getDefault().post(new Event_Check_Friend(true));

                                    ToastUtils.showLong("操作成功");
                                }
                            }
                        });

            }
        });

    }

}
