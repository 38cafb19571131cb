/*
 * Callback contract for call events: cancel, timeout, end, per-user reject, no reply and busy,
 * invitations, invitee-list updates, users entering or leaving, audio and video availability,
 * volume maps and errors. An implementer must provide every method, since none has a default.
 */
package com.garrotro.lovechat.tuikit.liteav.model;

import java.util.List;
import java.util.Map;

public interface TRTCAVCallListener {

    void gg();

    void onCallingCancel();

    void onCallingTimeout();

    void onCallEnd();

    void onReject(String userId);

    void onNoResp(String userId);

    void onLineBusy(String userId);

    //sponsor ：主叫方
    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    //inviteList ：等待回复的 用户列表
    void onGroupCallInviteeListUpdate(List<String> inviteList);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    void onUserVideoAvailable(String userId, boolean available);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    void onUserAudioAvailable(String userId, boolean available);

    void onError(int errorCode, String errorMsg);
}
