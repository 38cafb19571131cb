/*
 * One screen per call, in the role of caller or callee as the intent says. As caller, onCreate
 * starts the call; as callee, it checks that the invitation is still TRTCAVCallImpl's current one.
 * Events from the listener close the screen through finishCall, and onUserEnter starts a
 * once-a-second tick on the main handler that reads getDuration. mCallId ties the screen to its
 * own call through isMine, and onDestroy hangs up a call the screen still owns.
 */
package com.garrotro.lovechat.tuikit.liteav.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.tuikit.liteav.login.UserModel;
import com.garrotro.lovechat.tuikit.liteav.model.IntentParams;
import com.garrotro.lovechat.tuikit.liteav.model.TRTCAVCallImpl;
import com.garrotro.lovechat.tuikit.liteav.model.TRTCAVCallListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The call screen shared by audio and video calls: who is called (or calling), the call's state, the
 * time left of the time limit counting down once connected (the time talked when there is no limit),
 * the price, hang up, and for the callee accept. When the time is up the call hangs up. Audio and
 * video are devices and not shown here.
 */
public abstract class BaseCallActivity extends AppCompatActivity {

    /**
     * Intent extra keys written by callIntent and beingCalledIntent and read in onCreate.
     */
    static final String PARAM_TYPE = "type";
    static final String PARAM_USER = "user_model";
    static final String PARAM_SPONSOR = "sponsor_user_model";
    static final String PARAM_CALL_ID = "call_id";
    static final String PARAM_LIMIT = "limit";
    static final String PARAM_PRICE = "price";
    /**
     * Values of PARAM_TYPE, kept in mRole; a missing extra counts as TYPE_CALL.
     */
    static final int TYPE_BEING_CALLED = 1;
    static final int TYPE_CALL = 2;

    private TextView mTitleView;
    private ImageView mAvatarView;
    private TextView mNameView;
    private TextView mStatusView;
    private TextView mTimeView;
    private TextView mPriceView;
    private View mAcceptView;
    private View mHangupView;

    /**
     * Runs mTick; finishCall and onDestroy remove everything posted to it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TRTCAVCallImpl mCall;
    private int mRole;
    private String mCallId;
    private long mLimit;
    /**
     * finishCall acts only once, so several end events give a single toast and a single finish.
     */
    private boolean mFinished;

    /**
     * TRTCAVCallImpl.TYPE_AUDIO_CALL or TYPE_VIDEO_CALL.
     */
    protected abstract int callType();

    /**
     * The users are copied into an ArrayList and wrapped in IntentParams, which onCreate reads
     * back; FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
     */
    static Intent callIntent(Context context, Class<?> screen, List<UserModel> models, long seconds, int price) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(PARAM_TYPE, TYPE_CALL);
        intent.putExtra(PARAM_USER, new IntentParams(new ArrayList<>(models)));
        intent.putExtra(PARAM_LIMIT, seconds);
        intent.putExtra(PARAM_PRICE, price);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * SINGLE_TOP keeps a new ring from stacking another instance when this screen is already on
     * top.
     */
    static Intent beingCalledIntent(Context context, Class<?> screen, UserModel sponsor, String callId, long seconds, int price) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        intent.putExtra(PARAM_SPONSOR, sponsor);
        intent.putExtra(PARAM_CALL_ID, callId);
        intent.putExtra(PARAM_LIMIT, seconds);
        intent.putExtra(PARAM_PRICE, price);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trtccalling_activity_call);
        mTitleView = findViewById(R.id.tv_call_title);
        mAvatarView = findViewById(R.id.iv_call_avatar);
        mNameView = findViewById(R.id.tv_call_name);
        mStatusView = findViewById(R.id.tv_call_status);
        mTimeView = findViewById(R.id.tv_call_time);
        mPriceView = findViewById(R.id.tv_call_price);
        mAcceptView = findViewById(R.id.tv_call_accept);
        mHangupView = findViewById(R.id.tv_call_hangup);
        mTitleView.setText(callType() == TRTCAVCallImpl.TYPE_VIDEO_CALL ? R.string.trtccalling_video_call : R.string.trtccalling_audio_call);

        mCall = TRTCAVCallImpl.sharedInstance(this);
        // The listener is registered before the call starts, so events from call() reach this
        // screen.
        mCall.addListener(mListener);
        // hangup resets the call, so the isMine check in onDestroy later fails and no second
        // hang-up is sent.
        mHangupView.setOnClickListener(v -> {
            mCall.hangup();
            finishCall(null);
        });
        mAcceptView.setOnClickListener(v -> {
            // The button is hidden at once so that it cannot be tapped again while accept is
            // pending.
            mAcceptView.setVisibility(View.GONE);
            mStatusView.setText(R.string.trtccalling_connecting);
            mCall.accept();
        });

        Intent intent = getIntent();
        mRole = intent.getIntExtra(PARAM_TYPE, TYPE_CALL);
        mLimit = intent.getLongExtra(PARAM_LIMIT, 0);
        int price = intent.getIntExtra(PARAM_PRICE, 0);
        // A price of 0 or less hides the price view, though its text is still set.
        mPriceView.setVisibility(price > 0 ? View.VISIBLE : View.GONE);
        mPriceView.setText(getString(R.string.trtccalling_price, price));
        mTimeView.setVisibility(View.INVISIBLE);
        if (mRole == TYPE_BEING_CALLED) {
            UserModel sponsor = (UserModel) intent.getSerializableExtra(PARAM_SPONSOR);
            mCallId = intent.getStringExtra(PARAM_CALL_ID);
            // An invitation that is no longer current (cancelled, timed out or replaced) closes
            // the screen without a toast.
            if (sponsor == null || !TextUtils.equals(mCallId, mCall.getCurCallID())) {
                finishCall(null);
                return;
            }
            showUser(sponsor);
            mStatusView.setText(callType() == TRTCAVCallImpl.TYPE_VIDEO_CALL ? R.string.trtccalling_invite_video : R.string.trtccalling_invite_audio);
            mAcceptView.setVisibility(View.VISIBLE);
        } else {
            IntentParams params = (IntentParams) intent.getSerializableExtra(PARAM_USER);
            if (params == null || params.mUserModels == null || params.mUserModels.isEmpty()) {
                finishCall(null);
                return;
            }
            // Another call already on closes the screen with a busy toast, so call() is never
            // reached while busy.
            if (mCall.isOnCall()) {
                finishCall(getString(R.string.trtccalling_self_busy));
                return;
            }
            // Only the first user is called.
            UserModel callee = params.mUserModels.get(0);
            showUser(callee);
            mStatusView.setText(R.string.trtccalling_waiting);
            mAcceptView.setVisibility(View.GONE);
            mCall.call(callee.userId, callType(), mLimit, price);
            // call() fills the ID in before returning, so this screen owns the new call from here
            // on.
            mCallId = mCall.getCurCallID();
        }
    }

    private void showUser(UserModel user) {
        mNameView.setText(TextUtils.isEmpty(user.userName) ? user.userId : user.userName);
        // Without an avatar URL, the layout's own image stays.
        if (!TextUtils.isEmpty(user.userAvatar)) {
            Glide.with(this).load(user.userAvatar).into(mAvatarView);
        }
    }

    /**
     * With a limit it counts down: a limit of 300 after 65 seconds shows 235 as "03:55". On 0 it
     * hangs up, closes with a time-up toast and is not posted again. Without a limit it shows the
     * time talked, and it reposts itself every 1000 ms.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            int talked = mCall.getDuration();
            if (mLimit > 0) {
                // Clamped at 0, so talking past the limit still ends the call instead of showing a
                // negative time.
                long left = Math.max(0, mLimit - talked);
                mTimeView.setText(getString(R.string.trtccalling_time_left, clock(left)));
                if (left == 0) {
                    mCall.hangup();
                    finishCall(getString(R.string.trtccalling_time_up));
                    return;
                }
            } else {
                mTimeView.setText(clock(talked));
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    private static String clock(long seconds) {
        // Minutes are not capped at 59, so 3725 seconds give "62:05"; Locale.ROOT keeps the digits
        // ASCII.
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private boolean isMine() {
        // False once the call is reset, or once another call has taken over the shared instance.
        return !TextUtils.isEmpty(mCallId) && mCallId.equals(mCall.getCurCallID());
    }

    private void finishCall(String toast) {
        if (mFinished) {
            return;
        }
        mFinished = true;
        mHandler.removeCallbacksAndMessages(null);
        if (toast != null) {
            ToastUtils.showShort(toast);
        }
        // finish only closes the screen; any hang-up is sent by the caller of this method or by
        // onDestroy.
        finish();
    }

    @Override
    public void onBackPressed() {
        mCall.hangup();
        finishCall(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mCall != null) {
            mCall.removeListener(mListener);
            // A screen destroyed while it still owns its call, for example by the system, hangs it
            // up, so the call does not outlive its screen.
            if (isMine()) {
                mCall.hangup();
            }
        }
    }

    private final TRTCAVCallListener mListener = new TRTCAVCallListener() {
        @Override
        public void gg() {
        }

        @Override
        public void onCallingCancel() {
            finishCall(getString(R.string.trtccalling_cancelled));
        }

        @Override
        public void onCallingTimeout() {
            finishCall(getString(R.string.trtccalling_timeout));
        }

        @Override
        public void onCallEnd() {
            finishCall(getString(R.string.trtccalling_ended));
        }

        @Override
        public void onReject(String userId) {
            finishCall(getString(R.string.trtccalling_rejected));
        }

        @Override
        public void onNoResp(String userId) {
            finishCall(getString(R.string.trtccalling_no_response));
        }

        @Override
        public void onLineBusy(String userId) {
            finishCall(getString(R.string.trtccalling_busy));
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> inviteList) {
        }

        @Override
        public void onUserEnter(String userId) {
            // A connection of some other call does not change this screen.
            if (!isMine()) {
                return;
            }
            mAcceptView.setVisibility(View.GONE);
            mStatusView.setText(R.string.trtccalling_in_call);
            mTimeView.setVisibility(View.VISIBLE);
            // Removing the pending tick first keeps a repeated onUserEnter from running two tick
            // chains.
            mHandler.removeCallbacks(mTick);
            mTick.run();
        }

        @Override
        public void onUserLeave(String userId) {
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            // Every error closes the screen and shows its message; a null message shows no toast.
            finishCall(errorMsg);
        }
    };
}
