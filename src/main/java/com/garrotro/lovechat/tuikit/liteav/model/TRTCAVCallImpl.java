/*
 * Keeps the state of at most one call in a lazily built singleton and moves it through the
 * invitation steps. Outgoing calls start in call(), and the IM signaling callbacks in
 * mSignalingListener then connect, reject, cancel or time out the call. Incoming invitations go
 * through modelOf, which reads the data, then onInvited, which adopts the call or turns it down as
 * busy, then a profile lookup, and finally ring, which opens a screen. reset() clears every call
 * field at once. Each asynchronous callback compares its own invite ID with mCurCallID, so a late
 * answer about an earlier call changes nothing.
 */
package com.garrotro.lovechat.tuikit.liteav.model;

import android.content.Context;
import android.text.TextUtils;

import com.garrotro.lovechat.tuikit.liteav.login.UserModel;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCVideoCallActivity;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The one-to-one call of the logged-in user, carried by IM signaling: call invites the other user,
 * who accepts or rejects; before an answer the caller may cancel; nobody answering in TIME_OUT seconds
 * times the invitation out; once connected, either side hangs up by sending an invitation whose data
 * holds "call_end". An invitation that arrives while another call is on is rejected as busy. An
 * invitation opens the callee's call screen. Audio and video themselves are devices and not part of it.
 * Listeners hear of every step on the main thread.
 */
public class TRTCAVCallImpl {

    private static final String TAG = "TRTCAVCallImpl";
    /**
     * Same values as CallModel's call types; ring and the call screens compare callType against
     * these.
     */
    public static final int TYPE_AUDIO_CALL = CallModel.CALL_TYPE_AUDIO;
    public static final int TYPE_VIDEO_CALL = CallModel.CALL_TYPE_VIDEO;
    /**
     * Seconds an invitation waits for an answer.
     */
    public static final int TIME_OUT = 30;

    /**
     * Built once by sharedInstance under the class lock and kept for the life of the process.
     */
    private static TRTCAVCallImpl sInstance;

    /**
     * The application context, so the singleton holds no Activity; ring starts screens from it,
     * which is why the call intents add FLAG_ACTIVITY_NEW_TASK.
     */
    private final Context mContext;
    /**
     * addListener keeps out null and duplicates. Dispatch loops iterate over copies from
     * listeners(), so a listener may add or remove listeners while it is being notified.
     */
    private final List<TRTCAVCallListener> mListeners = new ArrayList<>();

    /**
     * Invite ID of the current call, or "" when there is none; reset puts "" back, and isOnCall
     * treats "" and null alike as no call.
     */
    private String mCurCallID = "";
    private String mCurPeer;
    /**
     * True when this side sent the invitation; the signaling callbacks use it to pick caller-only
     * or callee-only events.
     */
    private boolean mIsSponsor;
    /**
     * Set only once accept succeeds (callee) or onInviteeAccepted arrives (caller), so each side
     * times the call from its own moment of connecting.
     */
    private boolean mIsInCall;
    private long mEnterTime;
    /**
     * The current call's model, sent again as the data of accept, cancel, reject and the hang-up
     * message.
     */
    private CallModel mCurCall;

    private TRTCAVCallImpl(Context context) {
        mContext = context.getApplicationContext();
        // Java runs field initializers before the constructor body, so mSignalingListener already
        // exists here even though it is declared lower down. Invitations are heard from the first
        // sharedInstance call onward.
        V2TIMManager.getSignalingManager().addSignalingListener(mSignalingListener);
    }

    /**
     * The context only matters on the first call; later contexts are ignored.
     */
    public static TRTCAVCallImpl sharedInstance(Context context) {
        synchronized (TRTCAVCallImpl.class) {
            if (sInstance == null) {
                sInstance = new TRTCAVCallImpl(context);
            }
            return sInstance;
        }
    }

    public void addListener(TRTCAVCallListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(TRTCAVCallListener listener) {
        mListeners.remove(listener);
    }

    private List<TRTCAVCallListener> listeners() {
        return new ArrayList<>(mListeners);
    }

    /**
     * Whether a call (ringing or connected) is on.
     */
    public boolean isOnCall() {
        return !TextUtils.isEmpty(mCurCallID);
    }

    public String getCurCallID() {
        return mCurCallID;
    }

    /**
     * Seconds since the call connected, 0 before.
     */
    public int getDuration() {
        // Integer division truncates; for example, entering at 10,000 ms and asking at 75,500 ms
        // gives 65,500 / 1000 = 65 seconds.
        return mIsInCall ? (int) ((System.currentTimeMillis() - mEnterTime) / 1000) : 0;
    }

    /**
     * Invites userId to a call of type TYPE_AUDIO_CALL or TYPE_VIDEO_CALL, with its time limit
     * (seconds, 0 for none) and price (coins a minute).
     */
    public void call(final String userId, int type, long limitSeconds, int price) {
        // A second call while one rings or is connected is refused, and the current state is left
        // as it is.
        if (isOnCall()) {
            for (TRTCAVCallListener l : listeners()) {
                l.onError(-1, "已在通话中");
            }
            return;
        }
        CallModel model = new CallModel();
        model.version = CallModel.VALUE_PROTOCOL_VERSION;
        model.callType = type;
        // nextInt(MAX_VALUE - 1) yields 0 to MAX_VALUE - 2, so after the +1 the room ID is between
        // 1 and MAX_VALUE - 1 and never 0.
        model.roomId = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        model.limit = limitSeconds;
        model.price = price;
        model.sender = V2TIMManager.getInstance().getLoginUser();
        model.invitedList = Collections.singletonList(userId);
        V2TIMOfflinePushInfo pushInfo = new V2TIMOfflinePushInfo();
        // The push title is the own nickname, which TUIKit fills in from the profile after login.
        pushInfo.setTitle(TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname());
        pushInfo.setDesc(type == TYPE_VIDEO_CALL ? "邀请你视频通话" : "邀请你语音通话");
        // The state is set before inviting; mCurCallID can only be filled in once invite has
        // returned the ID.
        mIsSponsor = true;
        mCurPeer = userId;
        mCurCall = model;
        // A one-element array lets the anonymous callback read the ID that is assigned after
        // invite returns.
        final String[] callId = new String[1];
        callId[0] = V2TIMManager.getSignalingManager().invite(userId, model.toData(null, null), false, pushInfo, TIME_OUT, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitLog.i(TAG, "invite " + userId + " sent");
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "invite failed: " + code + " " + desc);
                // An error about an invitation that is no longer current, for example one from an
                // earlier call, leaves the present call alone.
                if (callId[0].equals(mCurCallID)) {
                    reset();
                    for (TRTCAVCallListener l : listeners()) {
                        l.onError(code, desc);
                    }
                }
            }
        });
        mCurCallID = callId[0];
        model.callId = mCurCallID;
    }

    /**
     * The callee takes the ringing call.
     */
    public void accept() {
        // Only the callee of a ringing call that is not yet connected may accept; repeated taps
        // are ignored.
        if (!isOnCall() || mIsSponsor || mIsInCall) {
            return;
        }
        // The ID is captured so that a result arriving after the call was reset or replaced is
        // dropped.
        final String callId = mCurCallID;
        V2TIMManager.getSignalingManager().accept(callId, mCurCall.toData(null, null), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (!callId.equals(mCurCallID)) {
                    return;
                }
                mIsInCall = true;
                mEnterTime = System.currentTimeMillis();
                for (TRTCAVCallListener l : listeners()) {
                    // The callee reports the caller as the user who entered.
                    l.onUserEnter(mCurPeer);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (!callId.equals(mCurCallID)) {
                    return;
                }
                // A failed accept drops the call locally and reports the error.
                reset();
                for (TRTCAVCallListener l : listeners()) {
                    l.onError(code, desc);
                }
            }
        });
    }

    /**
     * Ends the call from this side: cancels an unanswered invitation, turns down a ringing one, or
     * tells the other side that a connected call is over.
     */
    public void hangup() {
        if (!isOnCall()) {
            return;
        }
        // A connected call ends through a fresh invitation with no push, a timeout of 0 and no
        // callback. Its data carries the call-end key and the talked seconds, and the receiver's
        // modelOf turns it into VIDEO_CALL_ACTION_HANGUP.
        if (mIsInCall) {
            V2TIMManager.getSignalingManager().invite(mCurPeer,
                    mCurCall.toData(CallModel.SIGNALING_EXTRA_KEY_CALL_END, getDuration()), false, null, 0, null);
        } else if (mIsSponsor) {
            // The caller's unanswered invitation is cancelled, which reaches the callee as
            // onInvitationCancelled.
            V2TIMManager.getSignalingManager().cancel(mCurCallID, mCurCall.toData(null, null), null);
        } else {
            // The callee's refusal carries no busy key, so the caller's onInviteeRejected reports
            // onReject rather than onLineBusy.
            V2TIMManager.getSignalingManager().reject(mCurCallID, mCurCall.toData(null, null), null);
        }
        // The state is cleared at once without waiting for the server, and no listener hears of
        // this side's own hang-up.
        reset();
    }

    /**
     * Forgets the current call locally, telling nobody.
     */
    public void stopCall() {
        // Unlike hangup, nothing is sent to the peer; TUIKit calls this after logout, a kick or an
        // expired userSig.
        reset();
    }

    private void reset() {
        mCurCallID = "";
        mCurPeer = null;
        mIsSponsor = false;
        mIsInCall = false;
        mEnterTime = 0;
        mCurCall = null;
    }

    /**
     * Takes up an invitation learnt of from a notification: if it is still open, it rings as if it had
     * just arrived.
     */
    public void processInvite(final String inviteID, final String inviter, final String groupID, final List<String> inviteeList, final String data) {
        V2TIMSignalingInfo info = new V2TIMSignalingInfo();
        info.setInviteID(inviteID);
        info.setInviter(inviter);
        info.setGroupID(groupID);
        info.setInviteeList(inviteeList);
        info.setData(data);
        // On success the invitation takes the same path as a live one, so busy handling and
        // hang-up messages apply to it too; an error only means that the invitation is over, and
        // it is logged.
        V2TIMManager.getSignalingManager().addInvitedSignaling(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mSignalingListener.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data);
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.i(TAG, "invitation " + inviteID + " is over: " + code + " " + desc);
            }
        });
    }

    private void onInvited(final String inviteID, final String inviter, final CallModel model) {
        if (isOnCall()) {
            // The same ID means this invitation is already the current call, for example when it
            // arrives both live and through processInvite, so it is ignored. A different ID is
            // rejected with the line-busy key, which the caller's modelOf turns into onLineBusy.
            if (!inviteID.equals(mCurCallID)) {
                V2TIMManager.getSignalingManager().reject(inviteID, model.toData(CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY, ""), null);
            }
            return;
        }
        // The invitation becomes the current call as callee before the profile lookup, so a cancel
        // or timeout can already match it.
        model.callId = inviteID;
        model.sender = inviter;
        mCurCallID = inviteID;
        mCurPeer = inviter;
        mIsSponsor = false;
        mCurCall = model;
        for (TRTCAVCallListener l : listeners()) {
            // Listeners hear of the invitation before the profile is known; the invitee list is
            // just the logged-in user, and the call is never from a group.
            l.onInvited(inviter, Collections.singletonList(V2TIMManager.getInstance().getLoginUser()), false, model.callType);
        }
        // The inviter's profile supplies a display name and avatar; the screen rings on success
        // and on failure alike.
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(inviter), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                UserModel sponsor = new UserModel();
                sponsor.userId = inviter;
                // The user ID is the fallback name, used when the profile has no nickname or
                // cannot be read.
                sponsor.userName = inviter;
                if (!infos.isEmpty()) {
                    if (!TextUtils.isEmpty(infos.get(0).getNickName())) {
                        sponsor.userName = infos.get(0).getNickName();
                    }
                    sponsor.userAvatar = infos.get(0).getFaceUrl();
                }
                ring(inviteID, sponsor, model);
            }

            @Override
            public void onError(int code, String desc) {
                UserModel sponsor = new UserModel();
                sponsor.userId = inviter;
                sponsor.userName = inviter;
                ring(inviteID, sponsor, model);
            }
        });
    }

    private void ring(String inviteID, UserModel sponsor, CallModel model) {
        // If the call was cancelled, timed out or replaced while the profile was being read, no
        // screen opens.
        if (!inviteID.equals(mCurCallID)) {
            return;
        }
        if (model.callType == TYPE_VIDEO_CALL) {
            TRTCVideoCallActivity.startBeingCall(mContext, sponsor, inviteID, model.limit, model.price);
        } else {
            TRTCAudioCallActivity.startBeingCall(mContext, sponsor, inviteID, model.limit, model.price);
        }
    }

    private final V2TIMSignalingListener mSignalingListener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            // Data that cannot be read as a call's is ignored.
            CallModel model = modelOf(data);
            if (model == null) {
                return;
            }
            // A hang-up message only ends the current call when it comes from the current peer. It
            // never rings as a new call, and listeners hear onCallEnd.
            if (model.action == CallModel.VIDEO_CALL_ACTION_HANGUP) {
                if (isOnCall() && inviter.equals(mCurPeer)) {
                    reset();
                    for (TRTCAVCallListener l : listeners()) {
                        l.onCallEnd();
                    }
                }
                return;
            }
            onInvited(inviteID, inviter, model);
        }

        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            // Only the caller of the current invitation reacts to an acceptance.
            if (!inviteID.equals(mCurCallID) || !mIsSponsor) {
                return;
            }
            mIsInCall = true;
            mEnterTime = System.currentTimeMillis();
            for (TRTCAVCallListener l : listeners()) {
                l.onUserEnter(invitee);
            }
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            if (!inviteID.equals(mCurCallID) || !mIsSponsor) {
                return;
            }
            CallModel model = modelOf(data);
            // Busy means that the rejection data carried the line-busy key, as onInvited sends it.
            boolean busy = model != null && model.action == CallModel.VIDEO_CALL_ACTION_LINE_BUSY;
            // reset comes before the notices, so listeners already see no call.
            reset();
            for (TRTCAVCallListener l : listeners()) {
                if (busy) {
                    l.onLineBusy(invitee);
                } else {
                    l.onReject(invitee);
                }
            }
        }

        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            // Only the callee of the current invitation reacts to a cancel.
            if (!inviteID.equals(mCurCallID) || mIsSponsor) {
                return;
            }
            reset();
            for (TRTCAVCallListener l : listeners()) {
                l.onCallingCancel();
            }
        }

        @Override
        public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
            if (!inviteID.equals(mCurCallID)) {
                return;
            }
            // Role and peer are read before reset clears them. The caller then hears
            // onNoResp(peer), and the callee hears onCallingTimeout.
            boolean sponsor = mIsSponsor;
            String peer = mCurPeer;
            reset();
            for (TRTCAVCallListener l : listeners()) {
                if (sponsor) {
                    l.onNoResp(peer);
                } else {
                    l.onCallingTimeout();
                }
            }
        }
    };

    /**
     * A call's signaling data read into a CallModel, its action set from the extra keys; null when the
     * data is not a call's.
     */
    private static CallModel modelOf(String data) {
        // When the data cannot be read, this yields null and the call is ignored.
        com.google.gson.JsonObject o = CallModel.parseData(data);
        if (o == null) {
            return null;
        }
        CallModel model = CallModel.fromData(o);
        // The call-end key wins over the line-busy key; with neither key the model counts as a new
        // invitation (dialing).
        if (o.has(CallModel.SIGNALING_EXTRA_KEY_CALL_END)) {
            model.action = CallModel.VIDEO_CALL_ACTION_HANGUP;
        } else if (o.has(CallModel.SIGNALING_EXTRA_KEY_LINE_BUSY)) {
            model.action = CallModel.VIDEO_CALL_ACTION_LINE_BUSY;
        } else {
            model.action = CallModel.VIDEO_CALL_ACTION_DIALING;
        }
        return model;
    }
}
