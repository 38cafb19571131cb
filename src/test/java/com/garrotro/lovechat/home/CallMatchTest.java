package com.garrotro.lovechat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.ui.index.common.voicematching.VoiceMatchingActivity;
import com.garrotro.lovechat.ui.index.haonan.CallChatActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.xpopup.CallChatPopup;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import org.junit.Test;

import java.util.Arrays;

/** Call-out (呼叫聊天, ll3) and voice matching (ll4) from the home tab. */
public class CallMatchTest extends AppTest {

    static IndexHaoNanAppActivity home() {
        IndexHaoNanAppActivity main = Screens.launch();
        Clock.waitFor("home buttons", () -> main.findViewById(R.id.ll3) != null);
        return main;
    }

    /** A man is calling out; her call-out finds him, the card's chat opens his chat, and leaving stops her call. */
    @Test
    public void callOutFindsCallerOpensChatAndStopsOnExit() {
        Accounts him = Accounts.create("13900084001", 1, "呼叫阿东");
        him.call("user/start_call");
        Accounts me = Accounts.create("13900084002", 2, "小柔").real().loginApp();
        IndexHaoNanAppActivity main = home();

        Screens.tap(main.findViewById(R.id.ll3));
        ActivityController<CallChatActivity> controller = Screens.next(main, CallChatActivity.class);
        CallChatActivity call = controller.get();

        Clock.waitFor("his card", () -> Screens.find(call, CallChatPopup.class) != null);
        assertEquals(true, Screens.shows(call, "呼叫阿东"));
        Screens.tap(Screens.find(call, CallChatPopup.class).findViewById(R.id.tv_open_1));
        Intent chat = shadowOf(call).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(him.imId(), ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        controller.pause().stop().destroy();
        Clock.waitFor("her call stopped", () -> !him.call("user/call_match", "role", "1").toString().contains(me.imId()));
    }

    /**
     * Back on the call-out screen asks "持续后台呼唤5分钟？" (a back key closes the question, the screen stays);
     * 后台呼唤 leaves the screen with her call going on, home shows it, and ll3 there offers to stop it.
     */
    @Test
    public void backgroundCallOutShowsOnHomeUntilStoppedThere() {
        Accounts him = Accounts.create("13900084031", 1, "后台阿南");
        Accounts me = Accounts.create("13900084032", 2, "小唤").real().loginApp();
        IndexHaoNanAppActivity main = home();
        ShadowChoreographer.setPaused(true); // home's calling animation runs with the clock, not to its end at each idle
        Screens.tap(main.findViewById(R.id.ll3));
        ActivityController<CallChatActivity> controller = Screens.next(main, CallChatActivity.class);
        CallChatActivity call = controller.get();
        Clock.waitFor("her call-out", () -> him.call("user/call_match", "role", "1").toString().contains(me.imId()));

        backKey(call);
        assertTrue(Screens.shows(call, "持续后台呼唤5分钟？"));
        backKey(call);
        assertFalse(Screens.shows(call, "持续后台呼唤5分钟？") || call.isFinishing());
        backKey(call);
        Screens.tapText(call, "后台呼唤");
        assertTrue(call.isFinishing());
        controller.pause().stop().destroy();

        Clock.waitFor("calling shown on home", () -> Screens.shows(main, "呼叫中..."));
        assertTrue(him.call("user/call_match", "role", "1").toString().contains(me.imId()));
        Screens.tap(main.findViewById(R.id.ll3));
        Screens.tapText(main, "停止");
        Clock.waitFor("her call stopped", () -> !him.call("user/call_match", "role", "1").toString().contains(me.imId()));
        assertTrue(Screens.shows(main, "呼叫聊天"));
    }

    private static void backKey(CallChatActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Clock.waitFor("back", () -> true);
    }

    /** A verified woman starts voice matching: she waits in the voice room until she stops. */
    @Test
    public void voiceMatchingWaitsInRoomUntilStopped() {
        Accounts him = Accounts.create("13900084011", 1, "语音阿北");
        Accounts me = Accounts.create("13900084012", 2, "小语").real().loginApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        IndexHaoNanAppActivity main = home();

        Screens.tap(main.findViewById(R.id.ll4));
        ActivityController<VoiceMatchingActivity> controller = Screens.next(main, VoiceMatchingActivity.class);

        Clock.waitFor("her in the voice room", () -> him.call("match/voice_match", "role", "1").toString().contains(me.imId()));
        Screens.tap(controller.get().findViewById(R.id.tv_stop));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        Clock.waitFor("voice room left", () -> !him.call("match/voice_match", "role", "1").toString().contains(me.imId()));
    }

    /** Leaving the matching screen before her balance arrives: she is not put in the voice room, and no call is marked. */
    @Test
    public void leavingVoiceMatchingAtOnceDoesNotJoinRoom() {
        Accounts him = Accounts.create("13900084041", 1, "语音阿中");
        Accounts me = Accounts.create("13900084042", 2, "小走").real().loginApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        IndexHaoNanAppActivity main = home();

        Screens.tap(main.findViewById(R.id.ll4));
        // Left before the main looper runs again, so her balance answer comes only after the screen is gone.
        Robolectric.buildActivity(VoiceMatchingActivity.class, Screens.started(main, VoiceMatchingActivity.class))
                .create().start().resume().pause().stop().destroy();

        Clock.runFor("a late balance answer", 2000);
        assertFalse("she is in the voice room", him.call("match/voice_match", "role", "1").toString().contains(me.imId()));
        assertFalse("a call is marked as going on", App.getApp().isCall());
    }

    /** Video matching asks for the microphone and the camera: with the camera refused, it does not open. */
    @Test
    public void videoMatchingDoesNotOpenWithoutCamera() {
        Accounts.create("13900084052", 2, "小镜").real().loginApp();
        IndexHaoNanAppActivity main = home();

        Screens.tap(main.findViewById(R.id.ll5));
        UtilsTransActivity ask = Screens.next(main, UtilsTransActivity.class).get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, Arrays.stream(request.requestedPermissions)
                .mapToInt(p -> Manifest.permission.CAMERA.equals(p) ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED)
                .toArray());

        Clock.runFor("video matching to open", 3000);
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            assertFalse("video matching opened", String.valueOf(i.getComponent()).contains(VoiceMatchingActivity.class.getName()));
        }
    }

    /** Matching in the background (后台匹配): home shows "匹配中..." while she waits, and ll4 / ll5 there offer to stop it. */
    @Test
    public void backgroundVoiceAndVideoMatchingStopFromHome() {
        Accounts him = Accounts.create("13900084021", 1, "后台阿西");
        Accounts me = Accounts.create("13900084022", 2, "小静").real().loginApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        IndexHaoNanAppActivity main = home();
        ShadowChoreographer.setPaused(true); // home's matching animations run with the clock, not to their end at each idle
        backgroundMatchStopsFromHome(main, him, me, R.id.ll4, "voice", "确定停止语音匹配？", "听听ta的声音");
        backgroundMatchStopsFromHome(main, him, me, R.id.ll5, "video", "确定停止视频匹配？", "视频更真实");
    }

    private static void backgroundMatchStopsFromHome(IndexHaoNanAppActivity main, Accounts him, Accounts me, int button, String room,
            String stopQuestion, String idle) {
        String waiting = "match/" + room + "_match";
        Screens.tap(main.findViewById(button));
        ActivityController<VoiceMatchingActivity> controller = Screens.next(main, VoiceMatchingActivity.class);
        Clock.waitFor("her in the " + room + " room", () -> him.call(waiting, "role", "1").toString().contains(me.imId()));
        Screens.tap(controller.get().findViewById(R.id.tv_wait));
        controller.pause().stop().destroy();

        Clock.waitFor("matching shown on home", () -> Screens.shows(main, "匹配中..."));
        assertTrue(him.call(waiting, "role", "1").toString().contains(me.imId()));
        Screens.tap(main.findViewById(button));
        assertTrue(Screens.shows(main, stopQuestion));
        Screens.tapText(main, "停止");
        Clock.waitFor(room + " room left", () -> !him.call(waiting, "role", "1").toString().contains(me.imId()));
        assertTrue(Screens.shows(main, idle));
    }
}
