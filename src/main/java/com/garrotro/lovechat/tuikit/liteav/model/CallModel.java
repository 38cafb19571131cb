package com.garrotro.lovechat.tuikit.liteav.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One step of a call as read from its IM signaling message. The call's details travel as the
 * signaling data, JSON {"version", "call_type" (1 audio, 2 video), "room_id", "limit" (seconds, 0 for
 * none), "price" (coins a minute)}, plus "call_end" (seconds talked) on a hang-up and "line_busy" on
 * the answer of a callee already in a call.
 */
public class CallModel implements Serializable {

    public static final String SIGNALING_EXTRA_KEY_VERSION = "version";
    public static final String SIGNALING_EXTRA_KEY_CALL_TYPE = "call_type";
    public static final String SIGNALING_EXTRA_KEY_ROOM_ID = "room_id";
    public static final String SIGNALING_EXTRA_KEY_LIMIT = "limit";
    public static final String SIGNALING_EXTRA_KEY_PRICE = "price";
    public static final String SIGNALING_EXTRA_KEY_LINE_BUSY = "line_busy";
    public static final String SIGNALING_EXTRA_KEY_CALL_END = "call_end";
    public static final int VALUE_PROTOCOL_VERSION = 4;

    public static final int CALL_TYPE_AUDIO = 1;
    public static final int CALL_TYPE_VIDEO = 2;

    public static final int VIDEO_CALL_ACTION_UNKNOWN = -1;
    public static final int VIDEO_CALL_ACTION_DIALING = 1;
    public static final int VIDEO_CALL_ACTION_SPONSOR_CANCEL = 2;
    public static final int VIDEO_CALL_ACTION_REJECT = 3;
    public static final int VIDEO_CALL_ACTION_SPONSOR_TIMEOUT = 4;
    public static final int VIDEO_CALL_ACTION_HANGUP = 5;
    public static final int VIDEO_CALL_ACTION_LINE_BUSY = 6;
    public static final int VIDEO_CALL_ACTION_ACCEPT = 7;

    public int version = 0;
    public String callId;
    public int roomId = 0;
    public String groupId = "";
    public int action = VIDEO_CALL_ACTION_UNKNOWN;
    public int callType = 0;
    public List<String> invitedList;
    /**
     * Seconds talked (hang-up only).
     */
    public int duration = 0;
    public long limit = 0;
    public int price = 0;
    public String sender;
    /**
     * The signaling data as sent.
     */
    public String data;

    /**
     * The call step a message carries, or null when it carries none (not signaling, or signaling that is
     * not a call).
     */
    public static CallModel convert2VideoCallData(V2TIMMessage msg) {
        return convert2VideoCallData(V2TIMManager.getSignalingManager().getSignalingInfo(msg));
    }

    /**
     * As convert2VideoCallData(msg), from the message's signaling info already read (null gives null).
     */
    public static CallModel convert2VideoCallData(V2TIMSignalingInfo info) {
        if (info == null) {
            return null;
        }
        JsonObject extra = parseData(info.getData());
        if (extra == null) {
            return null;
        }
        CallModel model = fromData(extra);
        model.callId = info.getInviteID();
        model.groupId = info.getGroupID();
        model.sender = info.getInviter();
        model.invitedList = info.getInviteeList() == null ? new ArrayList<String>() : info.getInviteeList();
        model.data = info.getData();
        switch (info.getActionType()) {
            case V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_INVITE:
                model.action = extra.has(SIGNALING_EXTRA_KEY_CALL_END) ? VIDEO_CALL_ACTION_HANGUP : VIDEO_CALL_ACTION_DIALING;
                break;
            case V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_CANCEL_INVITE:
                model.action = VIDEO_CALL_ACTION_SPONSOR_CANCEL;
                break;
            case V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_ACCEPT_INVITE:
                model.action = VIDEO_CALL_ACTION_ACCEPT;
                break;
            case V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_REJECT_INVITE:
                model.action = extra.has(SIGNALING_EXTRA_KEY_LINE_BUSY) ? VIDEO_CALL_ACTION_LINE_BUSY : VIDEO_CALL_ACTION_REJECT;
                break;
            case V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_INVITE_TIMEOUT:
                model.action = VIDEO_CALL_ACTION_SPONSOR_TIMEOUT;
                break;
            default:
                model.action = VIDEO_CALL_ACTION_UNKNOWN;
                break;
        }
        return model;
    }

    /**
     * The signaling data of a call as JSON, or null when it is not a call's.
     */
    static JsonObject parseData(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        try {
            JsonElement e = JsonParser.parseString(data);
            if (!e.isJsonObject() || !e.getAsJsonObject().has(SIGNALING_EXTRA_KEY_CALL_TYPE)) {
                return null;
            }
            return e.getAsJsonObject();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    static CallModel fromData(JsonObject extra) {
        CallModel model = new CallModel();
        model.version = intOf(extra, SIGNALING_EXTRA_KEY_VERSION);
        model.callType = intOf(extra, SIGNALING_EXTRA_KEY_CALL_TYPE);
        model.roomId = intOf(extra, SIGNALING_EXTRA_KEY_ROOM_ID);
        model.limit = intOf(extra, SIGNALING_EXTRA_KEY_LIMIT);
        model.price = intOf(extra, SIGNALING_EXTRA_KEY_PRICE);
        model.duration = intOf(extra, SIGNALING_EXTRA_KEY_CALL_END);
        return model;
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return o.has(key) ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The signaling data for a step of this call; extraKey (call_end or line_busy) may be null.
     */
    String toData(String extraKey, Object extraValue) {
        JsonObject o = new JsonObject();
        o.addProperty(SIGNALING_EXTRA_KEY_VERSION, VALUE_PROTOCOL_VERSION);
        o.addProperty(SIGNALING_EXTRA_KEY_CALL_TYPE, callType);
        o.addProperty(SIGNALING_EXTRA_KEY_ROOM_ID, roomId);
        o.addProperty(SIGNALING_EXTRA_KEY_LIMIT, limit);
        o.addProperty(SIGNALING_EXTRA_KEY_PRICE, price);
        if (extraValue instanceof Number) {
            o.addProperty(extraKey, (Number) extraValue);
        } else if (extraKey != null) {
            o.addProperty(extraKey, String.valueOf(extraValue));
        }
        return o.toString();
    }

    @Override
    public String toString() {
        return "CallModel{version=" + version + ", callId='" + callId + "', roomId=" + roomId + ", action=" + action
                + ", callType=" + callType + ", invitedList=" + invitedList + ", duration=" + duration + ", limit="
                + limit + ", price=" + price + ", sender='" + sender + "'}";
    }
}
