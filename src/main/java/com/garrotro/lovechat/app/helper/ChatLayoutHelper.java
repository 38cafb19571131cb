/*
 * Sets up a chat screen's layouts and renders its custom messages. customizeChatLayout styles the
 * message list and registers a CustomMessageDraw listener. It also enables or disables input
 * features based on the app's isBlockS flag and adds location, gift and read-cancel actions; their
 * clicks, like the photo action, go to the IChatMore callback. CustomMessageDraw.onDraw parses
 * each custom message's data with the app's Gson into _Chat_Base, chooses a branch by version and
 * businessID, re-parses the same data into the matching payload type and passes it to a controller
 * that inflates the view. The helper's fromName and isFriend fields feed the gift and friend-gift
 * drawings.
 */
package com.garrotro.lovechat.app.helper;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.LogUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c._Chat_Accept_Friend;
import com.garrotro.lovechat.app.domain.c._Chat_Base;
import com.garrotro.lovechat.app.domain.c._Chat_Friend_Gift;
import com.garrotro.lovechat.app.domain.c._Chat_Gift;
import com.garrotro.lovechat.app.domain.c._Chat_Hook;
import com.garrotro.lovechat.app.domain.c._Chat_Loc;
import com.garrotro.lovechat.app.domain.c._Chat_Read;
import com.garrotro.lovechat.app.domain.c._Chat_Share;
import com.garrotro.lovechat.app.domain.c._Chat_Tips;
import com.garrotro.lovechat.app.domain.c._Chat_Verify_Required;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Configures a ChatLayout and draws its custom messages. Each instance keeps its own callback.
 */
public class ChatLayoutHelper {
    /**
     * Log tag for every message onDraw writes.
     */
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    /**
     * Called from click listeners without a null check, so it must be non-null before any input
     * action is tapped.
     */
    private IChatMore iChatMore;

    private Context mContext;
    /**
     * Copied into every gift payload drawn by this helper, whichever side sent the gift.
     */
    private String fromName;
    /**
     * Defaults to false. It is read only when a friend_gift message is drawn, so views drawn
     * before setFriend keep the label and agree-button state they were given.
     */
    private boolean isFriend;

    /**
     * Affects only messages drawn after this call; views already on screen are not redrawn here.
     */
    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public ChatLayoutHelper(Context context, IChatMore iChatMore, String fromName) {
        mContext = context;
        // Each helper keeps the callback it was built with for the location, gift, photo and
        // burn-after-reading actions of the layouts it sets up.
        this.iChatMore = iChatMore;
        this.fromName = fromName;
    }

    /**
     * 设置ForAdmin
     */
    public void setAdminView(ChatLayout layout) {
        // Changes only the call options of this layout's input panel; the message list and the
        // extra actions are left alone.
        InputLayout inputLayout = layout.getInputLayout();
        inputLayout.setVideoCall(false);
        inputLayout.setAudioCall(false);
    }

    /**
     * 聊天面板参数配置
     */
    public void customizeChatLayout(ChatLayout chatLayout) {
        // 1. 获取 MessageLayout 并修改属性
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // 修改头像形状
        messageLayout.setAvatarRadius(999);
        // 修改头像大小
        messageLayout.setAvatarSize(new int[]{48, 48});
        // 修改自己消息的气泡背景
        messageLayout.setRightBubble(App.getApp().getResources().getDrawable(R.drawable.bg_round_chat_send));
        // 修改对方消息的气泡背景
        messageLayout.setLeftBubble(App.getApp().getResources().getDrawable(R.drawable.bg_round_chat_recive));
        // 修改自己消息的文本字体颜色
        messageLayout.setRightChatContentFontColor(Color.WHITE);
        // 修改对方消息的文本字体颜色
        messageLayout.setLeftChatContentFontColor(0xff222222);
        // 聊天内容自定义绘制
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());

        // 2. 获取 InputLayout 并修改属性
        InputLayout inputLayout = chatLayout.getInputLayout();
        // 禁用拍摄
        inputLayout.disableCaptureAction(true);
        // 禁用发送文件
        inputLayout.disableSendFileAction(true);
        // When the flag is true, voice input and video recording are disabled and the call options
        // are left untouched. When it is false, audio and video calls are enabled and nothing is
        // disabled.
        if (App.getApp().isBlockS()) {
            // 禁用语音输入
            inputLayout.disableAudioInput(true);
            // 禁用视频录制
            inputLayout.disableVideoRecordAction(true);
        } else {
            inputLayout.enableAudioCall();
            inputLayout.enableVideoCall();
        }

        // 3. 输入面板 注册自定义输入扩展按钮
        // 发送位置信息按钮
        InputMoreActionUnit inputMoreActionUnit = new InputMoreActionUnit();
        // Icon and title come from resources; the title is given as a resource id, not as text.
        inputMoreActionUnit.setIconResId(R.drawable.hd_chat_send_local);
        inputMoreActionUnit.setTitleId(R.string.input_more_custom_action_loc);
        // The lambda reads iChatMore at click time, so it uses this helper's callback.
        inputMoreActionUnit.setOnClickListener(view -> iChatMore.showLoc());
        // Actions are added in the order location, gift, read-cancel, and that is the order they
        // are registered with the panel.
        inputLayout.addAction(inputMoreActionUnit);
        // 礼物按钮
        InputMoreActionUnit lifePaymentAction = new InputMoreActionUnit();
        lifePaymentAction.setIconResId(R.drawable.hd_chat_send_gift);
        lifePaymentAction.setTitleId(R.string.input_more_custom_action_gift);
        // Opening the gift picker is left to the callback; this class only routes the tap.
        lifePaymentAction.setOnClickListener(view -> iChatMore.showGift());
        inputLayout.addAction(lifePaymentAction);
        // 阅后即焚按钮
        InputMoreActionUnit readCancelAction = new InputMoreActionUnit();
        readCancelAction.setIconResId(R.drawable.image_read_cancel);
        readCancelAction.setTitleId(R.string.input_more_custom_action_read_cancel);
        // Read-cancel handling is left entirely to the callback.
        readCancelAction.setOnClickListener(view -> iChatMore.readCancel());
        inputLayout.addAction(readCancelAction);

        // 4. 输入面板设置发送图片按钮点击回调
        inputLayout.setOnInputMoreAction(new InputLayout.onInputMoreAction() {
            // Replaces the panel's photo handling with the callback's sendPhoto.
            @Override
            public void startSendPhoto() {
                iChatMore.sendPhoto();
            }
        });
    }

    /**
     * 聊天面板自定义消息界面的回调
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // Only custom-element messages are parsed here. Any other element type is logged and
            // returns without adding a view.
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                LogUtils.i(TAG, ">>> json:! " + new String(messageInfo.getTimMessage().getCustomElem().getData()));
                return;
            }
            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            LogUtils.i(TAG, ">>> json: " + new String(customElem.getData()));

            // Stays null when Gson throws, so a malformed payload falls into the logging branch
            // below and is never drawn.
            _Chat_Base base = null;
            try {
                // This first parse reads only version and businessID. Each branch below parses the
                // same bytes again into its own payload class to get the remaining fields.
                base = App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Base.class);
            } catch (Exception e) {
                LogUtils.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }
            // Also reached when parsing succeeds but yields no object, for example with empty
            // data.
            if (base == null) {
                LogUtils.e(TAG, "No Custom Data: " + new String(customElem.getData()));
            } else {
                // Versions 1 and 4 carry loc, gift, fire and share payloads. A null businessID is
                // logged instead of compared, which avoids calling equals on null.
                if (base.getVersion() == 1 || base.getVersion() == 4) {
                    if (base.getBusinessID() == null) {
                        LogUtils.w(TAG, "unsupported ext: " + base);
                    } else if (base.getBusinessID().equals("loc")) {
                        CustomLocTIMUIController.onDraw(parent, App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Loc.class), messageInfo.isSelf());
                    } else if (base.getBusinessID().equals("gift")) {
                        _Chat_Gift gift = App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Gift.class);
                        // A missing count parses as 0 and is raised to 1. For example, count
                        // absent and price 20 give count 1, so the gift view shows x1 and +20
                        // points instead of +0.
                        if (gift.getCount() == 0) {
                            gift.setCount(1);
                        }
                        // Overwrites any name in the payload with the helper's fromName.
                        gift.setFromName(fromName);

                        CustomGiftTIMUIController.onDraw(parent, gift, messageInfo.isSelf());
                    } else if (base.getBusinessID().equals("fire")) {
                        // Also passes whether the message has been read, which the read-cancel
                        // drawing receives as its fourth argument.
                        CustomReadCancelTIMUIController.onDraw(parent, App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Read.class), messageInfo.isSelf(), messageInfo.isRead());
                    } else if (base.getBusinessID().equals("share")) {
                        CustomShareTIMUIController.onDraw(parent, App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Share.class), messageInfo.isSelf());
                    } else {
                        LogUtils.w(TAG, "unsupported ext: " + base);
                    }
                } else if (base.getBusinessID() != null && base.getVersion() == 0) {
                    if (base.getBusinessID().equals("hook_msg")) {
                        // The message time is passed separately because the hook payload is drawn
                        // together with it.
                        CustomHookTIMUIController.onDraw(parent, App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Hook.class), messageInfo.isSelf(), messageInfo.getMsgTime());
                    } else if (base.getBusinessID().equals("friend_gift")) {
                        // Passes the helper's current isFriend, which decides the label and the
                        // agree button in the friend-gift view.
                        CustomFriendGiftTIMUIController.onDraw(parent, App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Friend_Gift.class), messageInfo.isSelf(), isFriend);
                    } else if (base.getBusinessID().equals("verify_required")) {
                        CustomVerifyRequiredTIMUIController.onDraw(parent, App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Verify_Required.class));
                    } else if (base.getBusinessID().equals("no_chat_coin")) {
                        CustomSystemNoCoinTIMUIController.onDraw(parent, App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Tips.class));
                    } else if (base.getBusinessID().equals("free_limit")) {
                        // For free_limit, the tips payload gets the message's time copied in
                        // before it is drawn.
                        _Chat_Tips tips = App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Tips.class);
                        tips.setTime(messageInfo.getMsgTime());
                        CustomSystemFreeChatTIMUIController.onDraw(parent, tips);
                    } else if (base.getBusinessID().equals("max_limit")) {
                        CustomSystemMakeFriendTIMUIController.onDraw(parent, App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Tips.class));
                    } else if (base.getBusinessID().equals("call_user")) {
                        // call_user ignores the payload and draws a fixed text tip.
                        CustomSystemTextTipsTIMUIController.onDraw(parent, "收到一条匹配抢聊消息");
                    } else if (base.getBusinessID().equals("accept_friend")) {
                        // Drawing this also posts Event_Check_Friend(true) from inside the
                        // controller, each time the message is drawn.
                        CustomAcceptFriendTIMUIController.onDraw(parent, App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Accept_Friend.class));
                    } else {
                        // Any other version-0 businessID is drawn as a plain tips row, so new ids
                        // show their text rather than nothing.
                        CustomTipsTIMUIController.onDraw(parent, App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Tips.class));
                    }
                } else {
                    // A raw substring check on the text, not a parsed field, lets share payloads
                    // with any other version still be drawn as shares.
                    if (new String(customElem.getData()).contains("is_kuaiai_share")) {
                        CustomShareTIMUIController.onDraw(parent, App.getApp().getAppComponent().gson().fromJson(new String(customElem.getData()), _Chat_Share.class), messageInfo.isSelf());
                    } else {
                        // Neither a known version nor a share payload, so nothing is drawn.
                        LogUtils.w(TAG, "unsupported version: " + base);
                    }
                }
            }
        }
    }

    /**
     * Callbacks for the input-panel actions. This class wires only showLoc, showGift, readCancel
     * and sendPhoto.
     */
    public interface IChatMore {
        void showLoc();

        void showGift();

        void sendVideo();

        void sendPhoto();

        void readCancel();
    }
}
