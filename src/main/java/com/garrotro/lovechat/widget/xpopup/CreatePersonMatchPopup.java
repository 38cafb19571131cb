/*
 * A full-height centered popup shown for a MatchSuccess. It loads the user's avatar and the
 * match's avatar, springs three quick-reply texts up from below the screen one after another, then
 * springs the two avatars in from opposite sides. Tapping a reply sends that text as an IM message
 * to the match's hx_id and replays the avatar spring; 900 ms later it dismisses and posts
 * Event_Match_Update. The next button, shown only when isNext is true, dismisses and posts
 * directly. Key presses never close it.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.MatchSuccess;
import com.garrotro.lovechat.app.domain.d.Event_Match_Update;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfo;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CreatePersonMatchPopup extends CenterPopupView {
    /**
     * Reply views, in the order in which their entry springs are staggered.
     */
    private ArrayList<View> animsList;
    private MatchSuccess matchSuccess;
    private LinearLayout mLayout;
    private TextView tv_next, tv_send_1, tv_send_2, tv_send_3;
    private ImageView iv1, iv2;
    private boolean isNext;
    /**
     * One TRANSLATION_Y spring per view in animsList, kept in the same order.
     */
    private ArrayList<SpringAnimation> mLetterAnims;

    public CreatePersonMatchPopup(@NonNull Context context, MatchSuccess matchSuccess, boolean isNext) {
        super(context);
        this.matchSuccess = matchSuccess;
        this.isNext = isNext;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        this.iv1 = findViewById(R.id.iv1);
        this.iv2 = findViewById(R.id.iv2);
        this.mLayout = findViewById(R.id.mLayout);
        this.tv_next = findViewById(R.id.tv_next);
        this.tv_send_1 = findViewById(R.id.tv_send_1);
        this.tv_send_2 = findViewById(R.id.tv_send_2);
        this.tv_send_3 = findViewById(R.id.tv_send_3);
        this.animsList = new ArrayList<>();
        animsList.add(tv_send_1);
        animsList.add(tv_send_2);
        animsList.add(tv_send_3);
        this.setData();
        // The third reply's label depends on the match's role and is the same text its click
        // sends, so both expressions must change together.
        tv_send_3.setText(matchSuccess.getRole() == 2 ? "hi！小哥哥～" : "hi！小姐姐～");
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected int getMaxHeight() {
        // Lets the popup take the whole window height.
        return XPopupUtils.getWindowHeight(getContext()) * 1;
    }

    private void setData() {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // isNext is false.
        tv_next.setVisibility(isNext ? VISIBLE : INVISIBLE);
        tv_next.setOnClickListener(view -> {
            next();
        });
        // Both avatars load the -thumb variant of the head image URL with the same border
        // settings; the user's comes from UserShared and the other from matchSuccess.
        ImageUtil.loadHeadImgBorder(getContext(), UserShared.with().getUserInfo().getHeadImg() + "-thumb", iv1,
                "#D16CF8", 8, 2);
        ImageUtil.loadHeadImgBorder(getContext(), matchSuccess.getHead_img() + "-thumb", iv2,
                "#D16CF8", 8, 2);
        this.mLetterAnims = new ArrayList<>();
        int size = animsList.size();
        for (int i = 0; i < size; i++) {
            View view = this.animsList.get(i);
            // Each reply starts one screen height below its rest position and springs back to
            // translation 0.
            view.setTranslationY(ScreenUtils.getScreenHeight());
            SpringAnimation anim = new SpringAnimation(view, SpringAnimation.TRANSLATION_Y, 0);
            anim.getSpring().setStiffness(50f);// .STIFFNESS_VERY_LOW
            // A ratio below 1 lets the reply overshoot slightly before it settles.
            anim.getSpring().setDampingRatio(0.75f);
            mLetterAnims.add(anim);
        }

        for (SpringAnimation anim : mLetterAnims) {
            // Start delays are index * 80 ms, so the three replies begin at 0, 80 and 160 ms.
            mLayout.postDelayed(() -> {
                anim.start();
            }, mLetterAnims.indexOf(anim) * 80);
        }


        // 1 左右互动动画
        iv1.setTranslationX(-700);
        // The avatars start 700 px off to the left and right. setStartValue matches the
        // translation just set, and the 0.5 damping ratio gives a visible bounce before they meet
        // at 0.
        SpringAnimation anim1 = new SpringAnimation(iv1, SpringAnimation.TRANSLATION_X, 0);
        anim1.setStartValue(-700);
        anim1.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
        anim1.getSpring().setDampingRatio(.5f);
        anim1.setStartVelocity(100);

        iv2.setTranslationX(700);
        SpringAnimation anim2 = new SpringAnimation(iv2, SpringAnimation.TRANSLATION_X, 0);
        anim2.setStartValue(700);
        anim2.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
        anim2.getSpring().setDampingRatio(.5f);
        anim2.setStartVelocity(100);
        // The avatars start 800 ms after posting, well after the last reply spring begins at 160
        // ms.
        mLayout.postDelayed(() -> {
            anim1.start();
            anim2.start();
        }, 800);

        // Each reply disables only its own view. It then schedules next on tv_send_1's queue 900
        // ms later, so the popup stays up while the avatars replay.
        tv_send_1.setOnClickListener(view -> {
            sendMsg("可以交个朋友吗？", anim1, anim2);
            tv_send_1.setEnabled(false);

            tv_send_1.postDelayed(() -> {
                next();
            }, 900);
        });
        tv_send_2.setOnClickListener(view -> {
            sendMsg("你好很高兴认识你！", anim1, anim2);
            tv_send_2.setEnabled(false);

            tv_send_1.postDelayed(() -> {
                next();
            }, 900);
        });
        tv_send_3.setOnClickListener(view -> {
            sendMsg(matchSuccess.getRole() == 2 ? "hi！小哥哥～" : "hi！小姐姐～", anim1, anim2);
            tv_send_3.setEnabled(false);

            tv_send_1.postDelayed(() -> {
                next();
            }, 900);
        });


    }

    /**
     * Dismisses first, then notifies EventBus subscribers with a new Event_Match_Update.
     */
    private void next() {
        dismiss();
        EventBus.getDefault().post(new Event_Match_Update());
    }

    /**
     * The IUIKitCallBack does nothing, so the send result is not acted on here. The avatars are
     * pushed back to their off-screen positions and their springs are started again.
     */
    private void sendMsg(String msg, SpringAnimation anim1, SpringAnimation anim2) {
        MessageInfo info = MessageInfoUtil.buildTextMessage(msg);
        sendMessage(info, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        iv1.setTranslationX(-700);
        iv2.setTranslationX(700);
        anim1.start();
        anim2.start();
    }

    private void sendMessage(MessageInfo msg, IUIKitCallBack callBack) {
        // A null message, or one already marked as sending, is dropped without calling the
        // callback.
        if (msg == null || msg.getStatus() == MessageInfo.MSG_STATUS_SENDING) {
            return;
        }
        msg.setSelf(true);
        msg.setRead(true);
        // The offline push payload wraps the message extra, the sender, and the configured
        // nickname and face URL, serialized with Gson into the push ext bytes.
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = msg.getExtra().toString();
        entity.sender = msg.getFromUser();
        entity.nickname = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
        entity.faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
        containerBean.entity = entity;
        String id = matchSuccess.getHx_id();
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit");
        V2TIMMessage v2TIMMessage = msg.getTimMessage();
        // Sent one-to-one to hx_id: the group id is null, priority is default, and false means
        // delivery is not limited to online users.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, id, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                TUIKitLog.v("TAG", "sendMessage onSuccess:" + v2TIMMessage.getMsgID());
                if (callBack != null) {
                    // The callback receives a placeholder object; the message status and server
                    // timestamp are updated only after it returns.
                    callBack.onSuccess("x");
                }
                msg.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                msg.setMsgTime(v2TIMMessage.getTimestamp());
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.v("TAG", "sendMessage fail:" + code + "=" + desc);
                if (callBack != null) {
                    callBack.onError("TAG", code, desc);
                }
                msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_person_match_popup;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽后退键
        return true;
    }
}
