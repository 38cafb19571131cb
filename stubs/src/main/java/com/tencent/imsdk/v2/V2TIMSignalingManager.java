// Stands in for com.tencent.imsdk.v2.V2TIMSignalingManager of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Invitations (the app's calls) between two users. As in the SDK, each step travels as a custom
 * message whose data is {"businessID":1, "inviteID", "inviter", "actionType", "inviteeList", "data",
 * "timeout", "groupID"}; the stand-in store keeps the invitation's state and sends the timeout step
 * when nobody answered in time.
 */
public class V2TIMSignalingManager {

    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        List<V2TIMSignalingListener> list = V2TIMManager.getInstance().mSignalingListeners;
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * Invites one user; timeout in seconds (0: never times out). Returns the invite ID.
     */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                         int timeout, V2TIMCallback callback) {
        String inviteID = UUID.randomUUID().toString();
        Map<String, String> p = new LinkedHashMap<>();
        p.put("action", "invite");
        p.put("inviteID", inviteID);
        p.put("invitee", invitee);
        p.put("data", data == null ? "" : data);
        p.put("timeout", String.valueOf(timeout));
        p.put("onlineUserOnly", String.valueOf(onlineUserOnly));
        if (offlinePushInfo != null) {
            p.put("offlinePushInfo", V2TIMManager.GSON.toJson(offlinePushInfo));
        }
        signal(p, callback);
        return inviteID;
    }

    /**
     * The inviter withdraws an invitation nobody has answered yet.
     */
    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        step("cancel", inviteID, data, callback);
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        step("accept", inviteID, data, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        step("reject", inviteID, data, callback);
    }

    /**
     * Takes up an invitation learnt of outside the listener (from a notification); fails when it is no
     * longer open (answered, cancelled or timed out).
     */
    public void addInvitedSignaling(V2TIMSignalingInfo info, V2TIMCallback callback) {
        step("check", info == null ? "" : info.getInviteID(), null, callback);
    }

    private void step(String action, String inviteID, String data, V2TIMCallback callback) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("action", action);
        p.put("inviteID", inviteID == null ? "" : inviteID);
        p.put("data", data == null ? "" : data);
        signal(p, callback);
    }

    private void signal(Map<String, String> p, final V2TIMCallback callback) {
        V2TIMManager.sessionRequest("im/signal", p, callback == null ? null : callback::onError, d -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /**
     * The signaling step a message carries, or null for any other message.
     */
    public V2TIMSignalingInfo getSignalingInfo(V2TIMMessage msg) {
        if (msg == null || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM || msg.getCustomElem() == null
                || msg.getCustomElem().getData() == null) {
            return null;
        }
        try {
            JsonElement e = JsonParser.parseString(new String(msg.getCustomElem().getData(), "UTF-8"));
            if (!e.isJsonObject()) {
                return null;
            }
            JsonObject o = e.getAsJsonObject();
            if (!o.has("businessID") || !o.get("businessID").isJsonPrimitive()
                    || !o.get("businessID").getAsJsonPrimitive().isNumber() || o.get("businessID").getAsInt() != 1
                    || !o.has("inviteID")) {
                return null;
            }
            V2TIMSignalingInfo info = new V2TIMSignalingInfo();
            info.setInviteID(o.get("inviteID").getAsString());
            info.setInviter(o.has("inviter") ? o.get("inviter").getAsString() : null);
            info.setActionType(o.has("actionType") ? o.get("actionType").getAsInt() : 0);
            info.setData(o.has("data") && !o.get("data").isJsonNull() ? o.get("data").getAsString() : null);
            info.setTimeout(o.has("timeout") ? o.get("timeout").getAsInt() : 0);
            info.setGroupID(o.has("groupID") && !o.get("groupID").isJsonNull() ? o.get("groupID").getAsString() : "");
            List<String> invitees = new ArrayList<>();
            if (o.has("inviteeList") && o.get("inviteeList").isJsonArray()) {
                for (JsonElement i : o.getAsJsonArray("inviteeList")) {
                    invitees.add(i.getAsString());
                }
            }
            info.setInviteeList(invitees);
            return info;
        } catch (Exception ex) {
            return null;
        }
    }

    void dispatch(V2TIMMessage msg) {
        V2TIMSignalingInfo info = getSignalingInfo(msg);
        if (info == null) {
            return;
        }
        for (V2TIMSignalingListener l : V2TIMManager.getInstance().mSignalingListeners) {
            switch (info.getActionType()) {
                case V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_INVITE:
                    l.onReceiveNewInvitation(info.getInviteID(), info.getInviter(), info.getGroupID(), info.getInviteeList(), info.getData());
                    break;
                case V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_CANCEL_INVITE:
                    l.onInvitationCancelled(info.getInviteID(), info.getInviter(), info.getData());
                    break;
                case V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_ACCEPT_INVITE:
                    l.onInviteeAccepted(info.getInviteID(), msg.getSender(), info.getData());
                    break;
                case V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_REJECT_INVITE:
                    l.onInviteeRejected(info.getInviteID(), msg.getSender(), info.getData());
                    break;
                case V2TIMSignalingInfo.SIGNALING_ACTION_TYPE_INVITE_TIMEOUT:
                    l.onInvitationTimeout(info.getInviteID(), info.getInviteeList());
                    break;
                default:
                    break;
            }
        }
    }
}
