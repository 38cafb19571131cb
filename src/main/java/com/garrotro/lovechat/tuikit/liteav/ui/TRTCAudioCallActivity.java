package com.garrotro.lovechat.tuikit.liteav.ui;

import android.content.Context;

import com.garrotro.lovechat.tuikit.liteav.login.UserModel;
import com.garrotro.lovechat.tuikit.liteav.model.TRTCAVCallImpl;

import java.util.List;

/**
 * The audio call screen (see BaseCallActivity).
 */
public class TRTCAudioCallActivity extends BaseCallActivity {

    /**
     * Calls the first of models (a user with userId, userName, userAvatar) for at most seconds (0 for no
     * limit) at price coins a minute; type (where the call comes from: 1 matching, 2 a profile) is not used.
     */
    public static void startCallSomeoneLimit(Context context, List<UserModel> models, long seconds, int price, int type) {
        context.startActivity(callIntent(context, TRTCAudioCallActivity.class, models, seconds, price));
    }

    /**
     * Rings for the invitation callId from sponsor.
     */
    public static void startBeingCall(Context context, UserModel sponsor, String callId, long seconds, int price) {
        context.startActivity(beingCalledIntent(context, TRTCAudioCallActivity.class, sponsor, callId, seconds, price));
    }

    @Override
    protected int callType() {
        return TRTCAVCallImpl.TYPE_AUDIO_CALL;
    }
}
