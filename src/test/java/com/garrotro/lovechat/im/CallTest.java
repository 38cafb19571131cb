/*
 * Drives one-to-one audio calls end to end: a peer client posts signals to the test server, the
 * app's shared call instance reacts, and the call screen it launches is built and inspected under
 * Robolectric. Each test logs the app in, then alternates peer signals with checks on the screen's
 * views, while peers poll for the app's answering signals. The call instance outlives a test, so
 * teardown stops any call before logging out.
 */
package com.garrotro.lovechat.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.tuikit.liteav.login.UserModel;
import com.garrotro.lovechat.tuikit.liteav.model.TRTCAVCallImpl;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;

/** Calls: the invitation and hang-up travel as IM signaling between the app and another user's client. */
public class CallTest extends AppTest {

    /**
     * The invitation data is left without its closing brace so that each use can append either "}"
     * or an extra field such as ",\"call_end\":3}" before closing it.
     */
    private static final String CALL = "{\"version\":4,\"call_type\":1,\"room_id\":7,\"limit\":120,\"price\":5";

    @Before
    public void start() {
        // The test server and TUIKit must be up before any account is made or logged in.
        TestEnv.server();
        ImSupport.init();
    }

    @After
    public void stop() {
        // The call instance is shared and kept across tests, so a call left open here would carry
        // into the next test; it is stopped before the IM logout.
        TRTCAVCallImpl.sharedInstance(TestEnv.context()).stopCall();
        ImSupport.logout();
    }

    /**
     * Robolectric records started intents instead of launching them, so this waits for the app to
     * start an activity and takes that intent off the queue. It checks that the intent targets the
     * audio call screen, then builds and sets up that screen from it.
     */
    private static TRTCAudioCallActivity nextCallScreen() {
        Application app = (Application) TestEnv.context();
        TestEnv.waitFor("the call screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TRTCAudioCallActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TRTCAudioCallActivity.class, intent).setup().get();
    }

    private static String text(TRTCAudioCallActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void invitationRingsTheCalleeWhoAcceptsAndTheCallersHangUpEndsIt() {
        String[] me = ImSupport.account("13900004031");
        ImSupport.Peer caller = new ImSupport.Peer(ImSupport.account("13900004032"));
        ImSupport.Peer third = new ImSupport.Peer(ImSupport.account("13900004033"));
        assertEquals(0, ImSupport.login(me));

        // The peer's invitation carries the data closed with a plain brace, a timeout of 30 and
        // the app's account as invitee.
        caller.call("im/signal", "action", "invite", "inviteID", "call-4031", "invitee", me[0], "data", CALL + "}", "timeout", "30");
        TRTCAudioCallActivity screen = nextCallScreen();
        // The expected caller name ends in the last four digits of the caller's phone.
        assertEquals("用户4032", text(screen, R.id.tv_call_name));
        screen.findViewById(R.id.tv_call_accept).performClick();
        // Accepting answers the caller with a signal of action type 3; the empty string matches
        // any data.
        caller.awaitSignal(3, "");
        // The call counts as connected once the call timer view becomes visible.
        TestEnv.waitFor("in call", () -> screen.findViewById(R.id.tv_call_time).getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.trtccalling_in_call), text(screen, R.id.tv_call_status));

        // a second invitation during the call is turned down as busy
        third.call("im/signal", "action", "invite", "inviteID", "call-4033", "invitee", me[0], "data", CALL + "}", "timeout", "30");
        // The third caller is answered with action type 4 whose data holds line_busy, and the
        // first call stays up.
        third.awaitSignal(4, "line_busy");
        assertTrue(TRTCAVCallImpl.sharedInstance(screen).isOnCall());

        // The hang-up is itself an invitation whose data adds call_end, here 3, after which the
        // screen finishes and the instance leaves the call.
        caller.call("im/signal", "action", "invite", "inviteID", "end-4031", "invitee", me[0], "data", CALL + ",\"call_end\":3}");
        TestEnv.waitFor("the screen to close", screen::isFinishing);
        assertFalse(TRTCAVCallImpl.sharedInstance(screen).isOnCall());
    }

    @Test
    public void callerInvitesWithTheLimitAndTheLimitHangsUp() {
        String[] me = ImSupport.account("13900004041");
        String[] other = ImSupport.account("13900004042");
        ImSupport.Peer callee = new ImSupport.Peer(other);
        assertEquals(0, ImSupport.login(me));

        UserModel user = new UserModel();
        user.userId = other[0];
        user.userName = "B";
        // The arguments 2 and 10 show up in the invite data as "limit":2 and "price":10, which the
        // callee checks next.
        TRTCAudioCallActivity.startCallSomeoneLimit(TestEnv.context(), Collections.singletonList(user), 2, 10, 2);
        TRTCAudioCallActivity screen = nextCallScreen();
        JsonObject invite = callee.awaitSignal(1, "\"limit\":2");
        assertTrue(invite.get("data").getAsString().contains("\"price\":10"));

        // The callee accepts by answering with the invite ID it received, which connects the call
        // on the app's side.
        callee.call("im/signal", "action", "accept", "inviteID", invite.get("inviteID").getAsString(), "data", "");
        TestEnv.waitFor("in call", () -> screen.findViewById(R.id.tv_call_time).getVisibility() == View.VISIBLE);
        // Each pass advances the main looper's clock by 500 ms so the call timer's delayed work
        // runs, then sleeps 100 ms of wall time. The loop stops once the screen finishes or after
        // 10 s of wall time, which allows at most about 100 passes, or roughly 50 s of looper
        // time.
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("the time limit hangs up", screen.isFinishing());
        // When the limit runs out, the timer shows the time left as 00:00 and the screen finishes
        // on its own.
        assertEquals(screen.getString(R.string.trtccalling_time_left, "00:00"), text(screen, R.id.tv_call_time));
        // The app's hang-up reaches the callee as an invitation (action type 1) whose data holds
        // call_end.
        callee.awaitSignal(1, "call_end");
        assertFalse(TRTCAVCallImpl.sharedInstance(screen).isOnCall());
    }
}
