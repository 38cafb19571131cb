package com.garrotro.lovechat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.app.domain.d.Event_Pay_Result;
import com.garrotro.lovechat.base.service.PlayingMusicServices;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tuikit.liteav.model.TRTCAVCallImpl;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCVideoCallActivity;
import com.garrotro.lovechat.ui.index.common.member.MemberActivity;
import com.garrotro.lovechat.ui.index.common.voicematching.VoiceMatchingActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.xpopup.KuaiAiTipsPopup;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

/** A man's voice/video matching and the home match-offer card, ending in the call screens; VIP reload on the main screen. */
public class MatchOfferTest extends AppTest {

    @After
    public void hangUp() {
        TRTCAVCallImpl.sharedInstance(TestEnv.context()).stopCall();
    }

    /** The call data (call_type, limit, price) of the last call invitation from one IM id to another. */
    static JsonObject invitation(Accounts from, Accounts to) {
        List<String> sent = TestEnv.server().imMessages(from.imId(), to.imId());
        JsonObject signal = new Gson().fromJson(sent.get(sent.size() - 1), JsonObject.class);
        return new Gson().fromJson(signal.get("data").getAsString(), JsonObject.class);
    }

    /** The "type" commands the matching screen has sent its music service since the last call (1 play, 3 stop). */
    static String music() {
        StringBuilder out = new StringBuilder();
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (PlayingMusicServices.class.getName().equals(i.getComponent().getClassName())) {
                out.append(i.getIntExtra("type", 0));
            }
        }
        return out.toString();
    }

    /**
     * Video matching (ll5) needs 20 爱币: with none he is offered the top-up and nothing starts; with 100 (granted on
     * the server) the matching screen pairs him with the waiting woman and calls her for the minutes his coins pay.
     */
    @Test
    public void videoMatchingNeedsCoinsThenPairsHimWithWaitingWomanAndCalls() {
        Accounts her = Accounts.create("13900088001", 2, "视频小雨").real();
        her.call("match/start_video_match", "role", "2");
        Accounts me = Accounts.create("13900088002", 1, "视频阿亮").loginApp();
        UserShared.with().setPPSwitch(false); // the home offer card off (设置), so only the matching screen looks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        IndexHaoNanAppActivity main = CallMatchTest.home();

        Screens.tap(main.findViewById(R.id.ll5));
        Clock.waitFor("top-up offer", () -> Screens.shows(main, "爱币不足"));
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            assertFalse(VoiceMatchingActivity.class.getName().equals(i.getComponent().getClassName()));
        }
        Screens.find(main, KuaiAiTipsPopup.class).dismiss();

        TestEnv.server().userOfPhone(me.phone).coin = 100;
        Screens.tap(main.findViewById(R.id.ll5));
        ActivityController<VoiceMatchingActivity> matching = Screens.next(main, VoiceMatchingActivity.class);
        assertEquals("视频匹配", ((TextView) matching.get().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1", music());
        TRTCVideoCallActivity call = Screens.next(matching.get(), TRTCVideoCallActivity.class).get();

        assertTrue(matching.get().isFinishing());
        assertEquals("视频小雨", ((TextView) call.findViewById(R.id.tv_call_name)).getText().toString());
        Clock.waitFor("invitation", () -> !TestEnv.server().imMessages(me.imId(), her.imId()).isEmpty());
        JsonObject data = invitation(me, her);
        assertEquals(TRTCAVCallImpl.TYPE_VIDEO_CALL, data.get("call_type").getAsInt());
        assertEquals(5 * 60, data.get("limit").getAsInt());
        assertEquals(20, data.get("price").getAsInt());
        assertFalse("she left the video room", me.call("match/video_match", "role", "1").toString().contains(her.imId()));
        matching.pause().stop().destroy();
        assertEquals("3", music());
    }

    /** The home offer card: a woman waits for voice; the card shows her, and his tap calls her at the voice price. */
    @Test
    public void offerCardShowsWaitingWomanAndItsTapCallsHer() {
        Accounts her = Accounts.create("13900088011", 2, "语音小菲").real();
        her.call("match/start_voice_match", "role", "2");
        Accounts me = Accounts.create("13900088012", 1, "语音阿杰").loginApp();
        TestEnv.server().userOfPhone(me.phone).coin = 30;
        IndexHaoNanAppActivity main = CallMatchTest.home();

        View card = main.findViewById(R.id.ll_pp);
        Clock.waitFor("offer card", () -> card.getVisibility() == View.VISIBLE
                && "语音小菲".contentEquals(((TextView) card.findViewById(R.id.tv_name)).getText()));
        Screens.tap(card.findViewById(R.id.iv_call_2));
        TRTCAudioCallActivity call = Screens.next(main, TRTCAudioCallActivity.class).get();

        assertEquals(View.GONE, card.getVisibility());
        assertEquals("语音小菲", ((TextView) call.findViewById(R.id.tv_call_name)).getText().toString());
        Clock.waitFor("invitation", () -> !TestEnv.server().imMessages(me.imId(), her.imId()).isEmpty());
        JsonObject data = invitation(me, her);
        assertEquals(TRTCAVCallImpl.TYPE_AUDIO_CALL, data.get("call_type").getAsInt());
        assertEquals(3 * 60, data.get("limit").getAsInt());
        assertEquals(10, data.get("price").getAsInt());
        her.call("match/stop_voice_match");
    }

    /** After a paid order the VIP screen's result popup posts the reload: the main screen reads get_my_vip into UserShared and the IM profile. */
    @Test
    public void vipReloadAfterPaidOrderStoresVipFromServer() {
        Accounts me = Accounts.create("13900088021", 1, "会员阿飞").loginApp();
        TestEnv.server().userOfPhone(me.phone).headImg = "http://127.0.0.1/vip-head.png";
        IndexHaoNanAppActivity main = CallMatchTest.home();
        Clock.waitFor("start-up profile", () -> "http://127.0.0.1/vip-head.png".equals(UserShared.with().getUserInfo().getHeadImg()));
        assertEquals(0, UserShared.with().getUserInfo().getVip());
        long end = System.currentTimeMillis() / 1000 + 30 * 86400;
        TestEnv.server().userOfPhone(me.phone).vipEndline = end; // granted by the test: billing stays unpaid

        MemberActivity vip = Robolectric.buildActivity(MemberActivity.class).setup().get();
        EventBus.getDefault().post(new Event_Pay_Result()); // what WXPayEntryActivity posts on WeChat's "paid"
        Clock.waitFor("paid popup", () -> vip.findViewById(R.id.tv_open_1) != null);
        Screens.tap(vip.findViewById(R.id.tv_open_1));

        assertTrue(vip.isFinishing());
        Clock.waitFor("VIP stored", () -> UserShared.with().getUserInfo().getVip() == 1);
        assertEquals(end, UserShared.with().getUserInfo().getVip_endline());
        String[] tag = new String[1];
        Clock.waitFor("IM vip tag", () -> {
            V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(me.imId()), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onSuccess(List<V2TIMUserFullInfo> infos) {
                    byte[] v = infos.get(0).getCustomInfo().get("vip");
                    tag[0] = v == null ? null : new String(v);
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            return "1".equals(tag[0]);
        });
    }
}
