/*
 * Exercises the chat's extra actions against the test server: location, gifts, voice calls, photos
 * and video, each reached through the more panel or the chat bar. chat() builds two accounts,
 * gives the sender 100 coins and optionally a day of VIP, and has B write first. It then logs A
 * in, opens the chat and waits until the chat's filter state is loaded. Results are checked where
 * B would see them: the server's stored IM messages, or B's own IM session polled by received(). A
 * MediaMetadataRetriever shadow supplies a 4 by 3 video frame for the video test.
 */
package com.garrotro.lovechat.msgs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garrotro.lovechat.Gallery;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component.video.CameraActivity;
import com.garrotro.lovechat.ui.index.common.baidulocal.LocationActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;
import stubserver.im.ImStore;

public class ChatExtrasTest extends MsgsTest {

    static ChatActivity chat(String myPhone, String otherPhone, Msgs.Acct[] out) {
        return chat(myPhone, otherPhone, out, false);
    }

    static ChatActivity chat(String myPhone, String otherPhone, Msgs.Acct[] out, boolean vip) {
        Msgs.Acct me = Msgs.account(myPhone, "Extra A", 1);
        Msgs.Acct other = Msgs.account(otherPhone, "Extra B", 2);
        // 100 coins lets the gift test measure the charge: after one gift the balance is 90.
        TestEnv.server().userOfPhone(me.phone).coin = 100;
        if (vip) {
            // vipEndline is in seconds, so now plus 86400 gives one day of VIP.
            TestEnv.server().userOfPhone(me.phone).vipEndline = System.currentTimeMillis() / 1000 + 86400;
        }
        ImStore.get().sendText(other.imId, me.imId, "hi");
        // out is filled as [0] = me and [1] = other, so callers pass an array of at least two.
        out[0] = me;
        out[1] = other;
        ChatActivity chat = Msgs.openChat(Msgs.login(me), other.imId);
        // The chat is returned only once its "filter" state is set, so no action is tried before
        // the banned-word list has loaded.
        TestEnv.waitFor("banned words", () -> Msgs.state(chat, "filter") != null);
        return chat;
    }

    /** The view itself or the nearest parent that takes taps. */
    static View clickable(View v) {
        // Climbs parent by parent to the first view with a click listener; the view or one of its
        // ancestors must have one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the more-panel action with this title. */
    static void moreAction(ChatActivity chat, int title) {
        String text = chat.getString(title);
        // The panel opens first. The title is then matched by exact text inside more_groups, and
        // the tap goes to the nearest ancestor that takes taps.
        Msgs.click(chat, R.id.more_btn);
        Msgs.tap(clickable(Msgs.find(chat.findViewById(R.id.more_groups),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()))));
    }

    /** 位置: the location screen reports the (stand-in) place and the other user gets a "loc" message. */
    @Test
    public void sendLocation() {
        Msgs.Acct[] u = new Msgs.Acct[2];
        ChatActivity chat = chat("13900080001", "13900080002", u);
        // Both location permissions are granted before the action is tapped.
        shadowOf((Application) TestEnv.context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        moreAction(chat, R.string.input_more_custom_action_loc);

        TestEnv.waitFor("the location screen", () -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(LocationActivity.class.getName(), asked.getComponent().getClassName());
        // LocationActivity is built from the very intent the chat asked with. Its result is handed
        // back with that same intent, so the chat can match it to its request.
        LocationActivity loc = Robolectric.buildActivity(LocationActivity.class, asked).setup().get();
        TestEnv.waitFor("the address", () -> ((TextView) loc.findViewById(R.id.tv_address)).getText().length() > 0);
        Msgs.click(loc, R.id.tv_send);
        assertEquals(Activity.RESULT_OK, shadowOf(loc).getResultCode());

        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, shadowOf(loc).getResultIntent());
        StubServer s = TestEnv.server();
        TestEnv.waitFor("B gets the place", () -> !s.imMessages(u[0].imId, u[1].imId).isEmpty());
        // The first stored message from A to B must be a custom loc message.
        assertTrue(s.imMessages(u[0].imId, u[1].imId).get(0).contains("\"businessID\":\"loc\""));
    }

    /** 礼物: pick the first gift and send it; the server charges its price and B gets the gift. */
    @Test
    public void sendGift() {
        Msgs.Acct[] u = new Msgs.Acct[2];
        ChatActivity chat = chat("13900080011", "13900080012", u);
        moreAction(chat, R.string.input_more_custom_action_gift);

        TestEnv.waitFor("the gift popup", () -> Msgs.find(chat.getWindow().getDecorView(), v -> v.getId() == R.id.chart_gift_gv) != null);
        GridView grid = (GridView) Msgs.find(chat.getWindow().getDecorView(), v -> v.getId() == R.id.chart_gift_gv);
        TestEnv.waitFor("the gifts laid out", () -> grid.getChildCount() > 0);
        // performItemClick on item 0 picks the first gift; the choice shows in the chat's "_gift"
        // state before the send.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        TestEnv.waitFor("a gift chosen", () -> Msgs.state(chat, "_gift") != null);
        Msgs.tap(Msgs.find(chat.getWindow().getDecorView(), v -> v.getId() == R.id.v_send));

        StubServer s = TestEnv.server();
        TestEnv.waitFor("B gets the gift", () -> !s.imMessages(u[0].imId, u[1].imId).isEmpty());
        assertTrue(s.imMessages(u[0].imId, u[1].imId).get(0).contains("\"businessID\":\"gift\""));
        // Starting from 100 coins, one send of the first gift leaves 90, so the gift cost 10.
        assertEquals(90, s.userOfPhone(u[0].phone).coin);
    }

    /** 语音 in the chat's bar asks the server for the minutes at B's price and opens the audio call screen. */
    @Test
    public void voiceCallFromChat() {
        Msgs.Acct[] u = new Msgs.Acct[2];
        ChatActivity chat = chat("13900080021", "13900080022", u);
        View bar = chat.findViewById(R.id.chat_future_line_layout);
        Msgs.drain(chat);
        // The 语音 label is found inside the chat bar and tapped through its nearest clickable
        // ancestor.
        Msgs.tap(clickable(Msgs.find(bar, v -> v instanceof TextView && "语音".equals(((TextView) v).getText().toString()))));

        Application app = (Application) TestEnv.context();
        TestEnv.waitFor("the call screen", () -> {
            Intent i = shadowOf(app).peekNextStartedActivity();
            return i != null && TRTCAudioCallActivity.class.getName().equals(i.getComponent().getClassName());
        });
        List<?> callees = ((com.garrotro.lovechat.tuikit.liteav.model.IntentParams)
                shadowOf(app).getNextStartedActivity().getSerializableExtra("user_model")).mUserModels;
        // One callee, the single other user.
        assertEquals(1, callees.size());
    }

    /** 图片 is for VIPs: without VIP nothing opens, with VIP the image picker opens. */
    @Test
    public void photoNeedsVip() {
        Msgs.Acct[] u = new Msgs.Acct[2];
        ChatActivity plain = chat("13900080031", "13900080032", u);
        Msgs.drain(plain);
        moreAction(plain, R.string.pic);
        assertEquals(null, shadowOf(plain).getNextStartedActivity());
    }

    /** 图片 for a VIP: the photo picked in the gallery, 完成, and B receives an image message holding that photo. */
    @Test
    public void photoForVipReachesTheOtherSide() throws Exception {
        File photo = Gallery.photo();
        shadowOf((Application) TestEnv.context()).checkActivities(true); // as on a device, every screen started must be declared
        Msgs.Acct[] u = new Msgs.Acct[2];
        ChatActivity vip = chat("13900080041", "13900080042", u, true);
        Msgs.drain(vip);
        moreAction(vip, R.string.pic);
        MultiImagePickerActivity picker = Msgs.next(vip, MultiImagePickerActivity.class);
        Gallery.pick(picker);
        Msgs.tap(Msgs.find(picker.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("完成")));

        // received() polls B's session until an image element arrives; its url must serve exactly
        // the bytes of the picked photo.
        JsonObject image = received(u[1], "imageElem");
        try (InputStream in = new URL(image.get("url").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    /** The element of this kind in a message that B's IM session receives. */
    static JsonObject received(Msgs.Acct b, String elem) {
        // Logs B into the IM server directly with the server-issued signature, giving a session
        // apart from the app's.
        String session = TestEnv.post(null, "im/login", "userID", b.imId, "userSig", TestEnv.server().imSig(b.imId))
                .getAsJsonObject("data").get("session").getAsString();
        JsonObject[] found = new JsonObject[1];
        TestEnv.waitFor("B receives a message with " + elem, () -> {
            // Each poll reads from cursor 0, so all messages are scanned again, and a later
            // message with this element overwrites an earlier one: the last match wins.
            for (JsonElement m : TestEnv.post(null, "im/poll", "session", session, "cursor", "0").getAsJsonObject("data").getAsJsonArray("messages")) {
                if (m.getAsJsonObject().has(elem)) found[0] = m.getAsJsonObject().getAsJsonObject(elem);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The camera app's recording: its first frame, whatever file it was copied to. */
    @Implements(MediaMetadataRetriever.class)
    public static class RecordedVideo extends ShadowMediaMetadataRetriever {
        @Implementation
        protected Bitmap getFrameAtTime() {
            // A fixed 4 by 3 frame, so the snapshot width sent with the video is 4 whatever file
            // is read.
            return Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        }
    }

    /** 视频: the phone turns while the camera app records; the recreated camera screen still hands the video over, and B gets it. */
    @Test
    @Config(shadows = RecordedVideo.class)
    public void videoRecordedAcrossATurnReachesTheOtherSide() throws Exception {
        Msgs.Acct[] u = new Msgs.Acct[2];
        ChatActivity chat = chat("13900080051", "13900080052", u);
        Msgs.drain(chat);
        moreAction(chat, R.string.video);
        Intent camera = shadowOf(chat).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class, camera).setup();
        // Setting up CameraActivity at once asks the camera app for a video capture result.
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(c.get()).getNextStartedActivityForResult().intent.getAction());
        // recreate() destroys and rebuilds the camera screen as a rotation would; the result below
        // goes to the new instance returned by c.get().
        c.recreate();

        File recorded = new File(TestEnv.context().getCacheDir(), "recorded.mp4");
        // Eight bytes are written, so the video size B receives must be 8.
        Files.write(recorded.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(c.get()).callOnActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recorded)));

        JsonObject video = received(u[1], "videoElem");
        assertEquals(recorded.length(), video.get("videoSize").getAsLong());
        assertEquals(4, video.get("snapshotWidth").getAsInt());
    }
}
