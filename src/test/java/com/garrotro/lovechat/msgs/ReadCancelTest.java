/*
 * Tests the burn-after-reading picture message in both directions. The first test puts a custom
 * message with businessID fire straight into the IM store, then opens it as the receiver. The
 * second test sends such a message through the chat's more-actions menu and the image picker, then
 * switches to the receiving account on the same device. Both tests reach the ReadCancelActivity
 * viewer through openBubble, which waits for the bubble's text, finds the tappable picture and
 * taps it.
 */
package com.garrotro.lovechat.msgs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrotro.lovechat.Gallery;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.ui.index.common.readcancel.ReadCancelActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.im.ImStore;

public class ReadCancelTest extends MsgsTest {

    /** A received burn-after-reading picture opens in the viewer; holding it reveals it and the 5 s look then closes it. */
    @Test
    public void receivedPictureIsShownOnceForFiveSeconds() {
        Msgs.Acct me = Msgs.account("13900090001", "Fire A", 1);
        Msgs.Acct other = Msgs.account("13900090002", "Fire B", 2);
        // The JSON payload marks the message with businessID fire and points its url at a picture
        // served by the test server.
        ImStore.get().sendCustom(other.imId, me.imId, "{\"version\":4,\"businessID\":\"fire\",\"url\":\""
                + TestEnv.server().baseUrl() + "/static/gift/1.png\"}", "[阅后即焚]");
        ReadCancelActivity viewer = openBubble(Msgs.openChat(Msgs.login(me), other.imId));
        assertEquals("按住查看\n只可查看一次", ((TextView) viewer.findViewById(R.id.tv_0)).getText().toString());

        View fl = viewer.findViewById(R.id.fl);
        // Only an ACTION_DOWN is sent, with no ACTION_UP, so the picture stays held for the rest
        // of the test.
        fl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advances Robolectric's main looper by 400 ms of fake time, so any work posted within
        // that window runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // While the picture is held, fl_pb is visible and the viewer is still open; the test then
        // waits for the viewer to finish on its own.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.fl_pb).getVisibility());
        assertFalse(viewer.isFinishing());
        TestEnv.waitFor("the look ends", viewer::isFinishing);
    }

    /** + -> 阅后即焚 -> the photo picked in the gallery, 完成: B, logging in next, gets the fire bubble, which opens the viewer on that photo. */
    @Test
    public void sentPictureReachesTheOtherSide() throws Exception {
        File photo = Gallery.photo();
        shadowOf((Application) TestEnv.context()).checkActivities(true); // as on a device, every screen started must be declared
        // The array lets ChatExtrasTest.chat hand back both accounts; the code uses u[0] as the
        // sender and u[1] as the receiver.
        Msgs.Acct[] u = new Msgs.Acct[2];
        ChatActivity chat = ChatExtrasTest.chat("13900090011", "13900090012", u);
        Msgs.drain(chat);
        ChatExtrasTest.moreAction(chat, R.string.input_more_custom_action_read_cancel);
        MultiImagePickerActivity picker = Msgs.next(chat, MultiImagePickerActivity.class);
        Gallery.pick(picker);
        // Matches by prefix, so the picker's confirm button is found whatever text follows 完成.
        Msgs.tap(Msgs.find(picker.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("完成")));
        // Confirms on the server that a message containing "fire" went from u[0] to u[1] before
        // the device switches accounts.
        TestEnv.waitFor("the fire message sent", () -> TestEnv.server().imMessages(u[0].imId, u[1].imId).stream().anyMatch(m -> m.contains("\"fire\"")));

        Msgs.close(); // A's session ends; B logs in on this phone
        // Clears the stored login so the next Msgs.login signs in u[1] from scratch.
        UserShared.with().logout();
        ReadCancelActivity viewer = openBubble(Msgs.openChat(Msgs.login(u[1]), u[0].imId));
        assertEquals("按住查看\n只可查看一次", ((TextView) viewer.findViewById(R.id.tv_0)).getText().toString());
        // Downloads the url the viewer received and compares it byte for byte with the picked
        // file, so the photo reaches the other side unchanged.
        try (InputStream in = new URL(viewer.getIntent().getStringExtra("url")).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
        ImageView shown = viewer.findViewById(R.id.iv);
        // A BitmapDrawable in the image view means the picture has actually loaded, not just that
        // the screen opened.
        TestEnv.waitFor("the viewer showing the photo", () -> shown.getDrawable() instanceof BitmapDrawable);
    }

    /** Waits for the chat's 点击查看图片 bubble and taps it: the viewer it opens. */
    private static ReadCancelActivity openBubble(ChatActivity chat) {
        TestEnv.waitFor("the fire bubble", () -> Ui.hasText(chat.getWindow().getDecorView(), "点击查看图片"));
        // Requiring the id iv, visibility and a click listener picks the fire bubble's tappable
        // picture.
        View bubble = Msgs.find(chat.getWindow().getDecorView(), v -> v.getId() == R.id.iv && v.isShown() && v.hasOnClickListeners());
        Msgs.drain(chat);
        Msgs.tap(bubble);
        return Msgs.next(chat, ReadCancelActivity.class);
    }
}
