/*
 * Wires a chat's text field, send button and action panel to a MessageHandler supplied by the
 * caller, and starts video recording or time-limited calls for the chat set with setChatInfo. init
 * connects every button and focus listener once per constructor. The setters only store handlers
 * or flags, and each flag setter calls refreshActions, so an open panel is rebuilt at once from
 * the current flags plus mCustomActionList. A tapped panel item first closes the panel, then runs
 * its unit's listener. A call makes two chained server requests off the main thread and handles
 * the reply on the main thread before a call screen opens.
 */
package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.IdHaonan;
import com.garrotro.lovechat.app.domain.b._My_Price2;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.Gen2;
import com.garrotro.lovechat.tuikit.liteav.login.UserModel;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCVideoCallActivity;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component.video.CameraActivity;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfo;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入区: a text field with 发送, and a "more" panel of actions: the built-in ones (图片,
 * 录像, 语音通话, 视频通话, each as configured) followed by the ones added with addAction. The
 * panel is built when it opens; a setting changed while it is open rebuilds it. Voice input (hold to
 * talk), sending files and taking photos are not part of this build (the chat always turns photo
 * taking off), so disableAudioInput, disableSendFileAction and disableCaptureAction do nothing.
 */
public class InputLayout extends LinearLayout {

    /**
     * Where finished messages go; returns false when the message was not sent (blocked), so the
     * typed text stays.
     */
    public interface MessageHandler {
        /**
         * Called by the send button with a text message built from the typed text, and by the
         * camera callback with a video message; the camera path ignores the return value.
         */
        boolean sendMessage(MessageInfo msg);
    }

    /**
     * Replaces the built-in image picker of the 图片 action.
     */
    public interface onInputMoreAction {
        /**
         * Called only when the 图片 panel item is tapped; with no handler set, that tap only closes
         * the panel.
         */
        void startSendPhoto();
    }

    private EditText mTextInput;
    private View mMoreBtn;
    private View mSendBtn;
    /**
     * Holds the panel's item views; assembleActions empties and refills it, and refreshActions
     * reads its visibility to decide whether to rebuild.
     */
    private GridLayout mMoreGroups;

    /**
     * Null until setMessageHandler is called; with no handler, sends and recordings are dropped
     * and the typed text stays.
     */
    private MessageHandler mMessageHandler;
    private onInputMoreAction mOnInputMoreAction;
    /**
     * Supplies the peer's id, name and avatar for calls; startCall returns at once while this is
     * null.
     */
    private ChatInfo mChatInfo;

    /**
     * Items added by the caller, kept in insertion order and shown after the built-in ones; no two
     * share a title resource id (see addAction).
     */
    private final List<InputMoreActionUnit> mCustomActionList = new ArrayList<>();

    /**
     * Defaults: 录像 shown (false means it is not disabled), and both calls hidden until enabled.
     */
    private boolean mVideoRecordDisable;
    private boolean mAudioCallEnable;
    private boolean mVideoCallEnable;

    public InputLayout(Context context) {
        super(context);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors; the inflate must come first because the findViewById calls
     * look inside the inflated layout.
     */
    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.chat_input_layout, this);
        mTextInput = findViewById(R.id.chat_message_input);
        mMoreBtn = findViewById(R.id.more_btn);
        mSendBtn = findViewById(R.id.send_btn);
        mMoreGroups = findViewById(R.id.more_groups);

        // Text of only whitespace is refused with a toast, but other text is sent untrimmed, so "
        // hi " goes out with its spaces; the field clears only when the handler returns true.
        mSendBtn.setOnClickListener(v -> {
            String text = mTextInput.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                ToastUtil.toastShortMessage(getContext().getString(R.string.send_empty_message));
                return;
            }
            if (mMessageHandler != null && mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text))) {
                mTextInput.setText("");
            }
        });
        // Toggles the panel; opening it hides the keyboard first and rebuilds the items, so flags
        // changed while it was closed take effect.
        mMoreBtn.setOnClickListener(v -> {
            if (mMoreGroups.getVisibility() == VISIBLE) {
                hideMoreGroups();
            } else {
                KeyboardUtils.hideSoftInput(mTextInput);
                assembleActions();
                mMoreGroups.setVisibility(VISIBLE);
            }
        });
        // Focusing the field closes the panel; the click listener below also covers a tap on a
        // field that already has focus and so gets no focus change.
        mTextInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideMoreGroups();
            }
        });
        mTextInput.setOnClickListener(v -> hideMoreGroups());
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public EditText getInputText() {
        return mTextInput;
    }

    public void setOnInputMoreAction(onInputMoreAction action) {
        mOnInputMoreAction = action;
    }

    /**
     * Adds a button to the more panel; a button with the same title replaces the earlier one, so
     * configuring the layout again does not duplicate it.
     */
    public void addAction(InputMoreActionUnit action) {
        // Linear search by title resource id; a replacement keeps the earlier item's position in
        // the panel.
        for (int i = 0; i < mCustomActionList.size(); i++) {
            if (mCustomActionList.get(i).getTitleId() == action.getTitleId()) {
                mCustomActionList.set(i, action);
                refreshActions();
                return;
            }
        }
        mCustomActionList.add(action);
        refreshActions();
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableAudioInput(boolean disable) {
    }

    /**
     * Like the call setters, this takes effect at once only if the panel is open, otherwise at its
     * next opening.
     */
    public void disableVideoRecordAction(boolean disable) {
        mVideoRecordDisable = disable;
        refreshActions();
    }

    /**
     * Shorthands for setAudioCall(true) and setVideoCall(true); turning calls off goes through
     * those setters with false.
     */
    public void enableAudioCall() {
        setAudioCall(true);
    }

    public void enableVideoCall() {
        setVideoCall(true);
    }

    public void setAudioCall(boolean enable) {
        mAudioCallEnable = enable;
        refreshActions();
    }

    public void setVideoCall(boolean enable) {
        mVideoCallEnable = enable;
        refreshActions();
    }

    /**
     * Inserts "@name " at the cursor (a member picked for a mention).
     */
    public void updateInputText(String name, String id) {
        // A null or empty name inserts nothing; the id argument is not used.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // getSelectionStart returns -1 when the field has no selection, so the clamp inserts at
        // the start instead of at an invalid index.
        int start = Math.max(mTextInput.getSelectionStart(), 0);
        mTextInput.getText().insert(start, "@" + name + " ");
        mTextInput.requestFocus();
    }

    public void hideMoreGroups() {
        mMoreGroups.setVisibility(GONE);
    }

    public void hideSoftInput() {
        KeyboardUtils.hideSoftInput(mTextInput);
        hideMoreGroups();
    }

    /**
     * Rebuilds the open panel; a closed one is built when it opens.
     */
    private void refreshActions() {
        // Rebuilding only a visible panel avoids inflating views nobody sees; the mMoreBtn
        // listener builds a closed panel when it opens.
        if (mMoreGroups.getVisibility() == VISIBLE) {
            assembleActions();
        }
    }

    /**
     * The order is fixed: 图片 first, then 录像 unless disabled, then audio and video call if enabled,
     * then custom items. With default flags and no custom items the panel holds just 图片 and 录像.
     */
    private void assembleActions() {
        List<InputMoreActionUnit> actions = new ArrayList<>();
        actions.add(unit(R.drawable.ic_more_picture, R.string.pic, v -> startSendPhoto()));
        if (!mVideoRecordDisable) {
            actions.add(unit(R.drawable.ic_more_video, R.string.video, v -> startVideoRecord()));
        }
        if (mAudioCallEnable) {
            actions.add(unit(R.drawable.ic_more_audio_call, R.string.audio_call, v -> startAudioCall()));
        }
        if (mVideoCallEnable) {
            actions.add(unit(R.drawable.ic_more_video_call, R.string.video_call, v -> startVideoCall()));
        }
        actions.addAll(mCustomActionList);

        // Every old view is removed first, so a rebuild never duplicates items; each item is
        // inflated with attachToRoot false and then added explicitly.
        mMoreGroups.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final InputMoreActionUnit action : actions) {
            View item = inflater.inflate(R.layout.chat_input_more_action, mMoreGroups, false);
            ((ImageView) item.findViewById(R.id.imageView)).setImageResource(action.getIconResId());
            ((TextView) item.findViewById(R.id.textView)).setText(action.getTitleId());
            // Closes the panel before running the action; a unit without a listener only closes
            // it.
            item.setOnClickListener(v -> {
                hideMoreGroups();
                if (action.getOnClickListener() != null) {
                    action.getOnClickListener().onClick(v);
                }
            });
            mMoreGroups.addView(item);
        }
    }

    /**
     * Built-in items are created afresh on each rebuild and never stored in mCustomActionList, so
     * addAction cannot replace them.
     */
    private static InputMoreActionUnit unit(int icon, int title, OnClickListener listener) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(icon);
        unit.setTitleId(title);
        unit.setOnClickListener(listener);
        return unit;
    }

    private void startSendPhoto() {
        if (mOnInputMoreAction != null) {
            mOnInputMoreAction.startSendPhoto();
        }
    }

    private void startVideoRecord() {
        // The recording comes back through a static callback field on CameraActivity, so it has to
        // be assigned before the activity starts.
        CameraActivity.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Reads the extras camera_image_path, camera_video_path, image_width, image_height
                // and video_time; absent numbers come back as 0.
                Intent intent = (Intent) data;
                if (mMessageHandler != null) {
                    mMessageHandler.sendMessage(MessageInfoUtil.buildVideoMessage(intent.getStringExtra("camera_image_path"),
                            intent.getStringExtra("camera_video_path"),
                            intent.getIntExtra("image_width", 0),
                            intent.getIntExtra("image_height", 0),
                            intent.getLongExtra("video_time", 0)));
                }
            }

            // Errors are ignored, so a failed recording sends nothing and shows nothing.
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        };
        getContext().startActivity(new Intent(getContext(), CameraActivity.class));
    }

    /**
     * 语音通话: asks the server how many minutes my coins buy with this user (and whether they take
     * voice calls), then starts the call limited to that time.
     */
    public void startAudioCall() {
        startCall(false);
    }

    /**
     * 视频通话: as startAudioCall, for video.
     */
    public void startVideoCall() {
        startCall(true);
    }

    /**
     * Shared by both call kinds; video selects which switch, minutes and price fields of the reply
     * are read.
     */
    private void startCall(final boolean video) {
        if (mChatInfo == null) {
            return;
        }
        // A one-person callee list built from the chat info, plus the logged-in user's signature
        // taken from the kit config.
        final List<UserModel> callModels = new ArrayList<>();
        UserModel model = new UserModel();
        model.userId = mChatInfo.getId();
        model.userName = mChatInfo.getChatName();
        model.userAvatar = mChatInfo.getHeadImage();
        model.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        callModels.add(model);

        // The first request maps the peer's chat id to another id, which the second request uses
        // to fetch the minutes. subscribeOn runs both on the io scheduler, and observeOn delivers
        // the reply on the main thread, where the toasts and activity starts happen. An error in
        // either request ends in a toast of its message.
        App.getService().get_id_chat(model.userId)
                .flatMap((Function<Result<IdHaonan>, ObservableSource<Result<_My_Price2>>>) idResult -> App.getService().get_chat_minutes(idResult.getData().getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    // A code of 0 or missing data is treated as a refusal, and the server's
                    // message is shown.
                    if (result.getCode() == 0 || result.getData() == null) {
                        ToastUtils.showLong(result.getMsg());
                        return;
                    }
                    _My_Price2 price = result.getData();
                    // When Gen2.isKV2 returns false for the reply and its key_code, the call stops
                    // with a toast.
                    if (!Gen2.isKV2(price, price.getKey_code())) {
                        ToastUtils.showLong("验签失败");
                        return;
                    }
                    // A switch value of 0 for the chosen kind means the callee has not turned that
                    // kind of call on.
                    if ((video ? price.getVideo_switch() : price.getAudio_switch()) == 0) {
                        ToastUtils.showLong(video ? "用户未开通视频聊天" : "用户未开通语音聊天");
                        return;
                    }
                    // Minutes come from the field for the call kind; 0 shows
                    // AppStringUtil.priceLessTips on the topmost activity instead of calling.
                    int minutes = video ? price.getVideo() : price.getAudio();
                    Activity activity = ActivityUtils.getTopActivity();
                    if (minutes == 0) {
                        AppStringUtil.priceLessTips(activity);
                        return;
                    }
                    // The limit is passed in seconds, so 5 minutes becomes 300; the matching price
                    // field and the constant 2 are passed through unchanged.
                    if (video) {
                        TRTCVideoCallActivity.startCallSomeoneLimit(getContext().getApplicationContext(), callModels, 60 * minutes, price.getVideo_price(), 2);
                    } else {
                        TRTCAudioCallActivity.startCallSomeoneLimit(getContext().getApplicationContext(), callModels, 60 * minutes, price.getAudio_price(), 2);
                    }
                }, throwable -> ToastUtils.showLong(throwable.getMessage()));
    }
}
