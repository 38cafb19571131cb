/*
 * Checks what the IM side does while the app is not in front. A text from another user raises a
 * notification whose intent opens that chat, and a custom call_user message starts the audio call
 * screen. Messages are put straight into ImStore as if the other account sent them. Results are
 * read from Robolectric's notification manager and the started-activity queue.
 */
package com.garrotro.lovechat.msgs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.tuikit.liteav.model.IntentParams;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.im.ImStore;

public class BackgroundTest extends MsgsTest {

    /** With the app in the background a new message posts notification 522, which opens that chat. */
    @Test
    public void messageInBackgroundNotifiesAndOpensChat() {
        Msgs.Acct me = Msgs.account("13900060001", "Bg A", 1);
        Msgs.Acct other = Msgs.account("13900060002", "Bg B", 2);
        Msgs.login(me);
        Msgs.background();

        ImStore.get().sendText(other.imId, me.imId, "睡了吗");
        NotificationManager nm = (NotificationManager) TestEnv.context().getSystemService(Context.NOTIFICATION_SERVICE);
        TestEnv.waitFor("the notification", () -> shadowOf(nm).getNotification(522) != null);
        Notification n = shadowOf(nm).getNotification(522);
        assertEquals("睡了吗", shadowOf(n).getContentText().toString());

        // The notification's PendingIntent keeps the intent it will launch; building ChatActivity
        // from that intent alone must show the message.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        TestEnv.waitFor("the message in the chat", () -> Msgs.shown(chat).contains("睡了吗"));
    }

    /** A "call_user" request from the other user opens the audio call screen with them. */
    @Test
    public void callRequestOpensCallScreen() {
        Msgs.Acct me = Msgs.account("13900060011", "Call A", 1);
        Msgs.Acct other = Msgs.account("13900060012", "Call B", 2);
        IndexHaoNanAppActivity main = Msgs.login(me);
        // The wait below peeks only at the next started activity, so any earlier start still
        // queued would hide the call screen.
        Msgs.drain(main);

        // The custom payload names the sender as to_im along with its user name; the call screen
        // is expected from this message alone.
        ImStore.get().sendCustom(other.imId, me.imId, "{\"version\":0,\"businessID\":\"call_user\",\"call_type\":\"1\",\"to_im\":\""
                + other.imId + "\",\"user_name\":\"Call B\",\"head_img\":\"\"}", "[通话]");
        TestEnv.waitFor("the call screen", () -> {
            Intent i = shadowOf(main).peekNextStartedActivity();
            return i != null && TRTCAudioCallActivity.class.getName().equals(i.getComponent().getClassName());
        });
        IntentParams callee = (IntentParams) shadowOf(main).getNextStartedActivity().getSerializableExtra("user_model");
        // The first callee in the user_model extra is the sender, so the call is set up with the
        // user who asked.
        assertEquals(other.imId, callee.mUserModels.get(0).userId);
    }
}
