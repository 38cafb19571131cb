package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils;

import com.garrotro.lovechat.tuikit.liteav.model.CallModel;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;

public class TUIKitUtils {

    /**
     * Whether a message posts no notification: every signaling step of a call except the invitation
     * itself (cancel, accept, reject, timeout, hang-up, busy).
     */
    public static boolean ignoreNotification(V2TIMMessage msg) {
        V2TIMSignalingInfo info = V2TIMManager.getSignalingManager().getSignalingInfo(msg);
        if (info == null) {
            return false;
        }
        CallModel model = CallModel.convert2VideoCallData(info);
        return model == null || model.action != CallModel.VIDEO_CALL_ACTION_DIALING;
    }
}
