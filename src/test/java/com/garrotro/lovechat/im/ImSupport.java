package com.garrotro.lovechat.im;

import static org.junit.Assert.assertEquals;

import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.app.helper.IMConfigHelper;
import com.garrotro.lovechat.tuikit.liteav.model.TRTCAVCallImpl;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IMEventListener;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Accounts made through the stand-in server's endpoints, TUIKit login as the app does it, and a second IM client. */
final class ImSupport {

    private ImSupport() {
    }

    /** An account made as the login screen makes it (token, picture captcha, SMS code, check_in): {imId, sig}. */
    static String[] account(String phone) {
        String token = TestEnv.newToken();
        JsonObject in = TestEnv.post(token, "login/check_in", "phone", phone, "sms_code", TestEnv.smsCode(token, phone))
                .getAsJsonObject("data");
        String imId = TestEnv.post(token, "user/get_im_id").get("data").getAsString();
        assertEquals(in.get("im_id").getAsString(), imId);
        return new String[]{imId, in.get("im_key").getAsString()};
    }

    /**
     * TUIKit started as App.startInit starts it. Robolectric makes an Application per test while the call
     * service is one per process, so it is pointed at this test's Application (screens it starts show there).
     */
    static void init() {
        TUIKit.init(TestEnv.context(), 0, new IMConfigHelper().getConfigs());
        try {
            Field f = TRTCAVCallImpl.class.getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(TRTCAVCallImpl.sharedInstance(TestEnv.context()), TestEnv.context());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through TUIKit and waits for the answer; returns the error code, 0 on success. */
    static int login(String[] user) {
        final int[] code = {-1};
        TUIKit.login(user[0], user[1], new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                code[0] = 0;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                code[0] = errCode;
            }
        });
        TestEnv.waitFor("IM login", () -> code[0] != -1);
        return code[0];
    }

    static void logout() {
        final boolean[] done = {false};
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                done[0] = true;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                done[0] = true;
            }
        });
        TestEnv.waitFor("IM logout", () -> done[0]);
    }

    /** Waits a few polls of the SDK. */
    static void settle() {
        long end = System.currentTimeMillis() + 3 * 500 + 300;
        TestEnv.waitFor("a few polls", () -> System.currentTimeMillis() > end);
    }

    /** What an IMEventListener heard. */
    static class Heard extends IMEventListener {
        final List<V2TIMMessage> messages = new ArrayList<>();
        boolean forcedOffline;

        @Override
        public void onForceOffline() {
            forcedOffline = true;
        }

        @Override
        public void onNewMessage(V2TIMMessage msg) {
            messages.add(msg);
        }
    }

    /** A second IM client of another device, talking to the store directly. */
    static final class Peer {
        final String imId;
        final String session;

        Peer(String[] user) {
            imId = user[0];
            session = TestEnv.post(null, "im/login", "userID", user[0], "userSig", user[1]).getAsJsonObject("data")
                    .get("session").getAsString();
        }

        JsonObject call(String path, String... kv) {
            String[] all = new String[kv.length + 2];
            System.arraycopy(kv, 0, all, 0, kv.length);
            all[kv.length] = "session";
            all[kv.length + 1] = session;
            return TestEnv.post(null, path, all);
        }

        /** Polls until a signal of this action type whose data holds dataHas comes; returns {inviteID, data}. */
        JsonObject awaitSignal(int actionType, String dataHas) {
            final JsonObject[] found = {null};
            TestEnv.waitFor("signal " + actionType + " at " + imId, () -> {
                JsonObject d = call("im/poll", "cursor", "0").getAsJsonObject("data");
                List<JsonElement> all = new ArrayList<>();
                d.getAsJsonArray("messages").forEach(all::add);
                d.getAsJsonArray("signals").forEach(all::add);
                for (JsonElement e : all) {
                    V2TIMMessage m = new Gson().fromJson(e, V2TIMMessage.class);
                    V2TIMSignalingInfo info = V2TIMManager.getSignalingManager().getSignalingInfo(m);
                    if (info != null && info.getActionType() == actionType && info.getData().contains(dataHas)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("inviteID", info.getInviteID());
                        o.addProperty("data", info.getData());
                        found[0] = o;
                    }
                }
                return found[0] != null;
            });
            return found[0];
        }
    }
}
