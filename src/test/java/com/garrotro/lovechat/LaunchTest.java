/*
 * Drives a fresh install's launcher through its first-run agreement popup both ways, against the
 * test server that TestEnv starts. In the first test, agreeing must leave an app token that the
 * server issued, clear the first-run flag and hand over to the login screen as the launcher
 * finishes. The second test posts a filled-in account straight to the server, then declines the
 * agreement and follows a guest card to the login screen without logging in.
 */
package com.garrotro.lovechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodeActivity;
import com.garrotro.lovechat.ui.index.common.launch.LaunchActivity;
import com.garrotro.lovechat.ui.index.entrance.EntranceActivity;
import com.garrotro.lovechat.ui.index.haonan.HaoNanActivityYK;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTest {

    /** A fresh install asks for the agreement first; 《用户协议》 opens its page over the popup, and 同意 opens the login screen. */
    @Test
    public void freshInstallAgreedFetchesTokenAndOpensLogin() {
        // TestEnv.agree clicks only while this flag is true, so the test needs a sandbox that has
        // not passed its first run.
        assertTrue(UserShared.with().isAppFirstLogin());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TestEnv.waitFor("agreement popup", () -> Ui.find(launch, R.id.tv_p_1) != null);
        // peek leaves the list untouched: the launcher has started nothing yet, because it waits
        // for an answer.
        assertNull(shadowOf(launch).peekNextStartedActivity());
        // A click inside an earlier tap's guard window would be swallowed.
        Ui.letClickGuardsGo();
        Ui.find(launch, R.id.tv_p_1).performClick();
        // getNextStartedActivity removes the agreement page's intent, so TestEnv.next below sees
        // only the screen opened by 同意.
        assertEquals(URLConstant.BASE_URL_WEB_AGREEMENT, shadowOf(launch).getNextStartedActivity().getStringExtra("strUrl"));

        EntranceActivity entrance = TestEnv.next(TestEnv.agree(launch), EntranceActivity.class);

        String token = UserShared.with().getToken();
        // The stored token must be one the server itself handed out.
        assertTrue(TestEnv.server().issuedToken(token));
        assertFalse(UserShared.with().isAppFirstLogin());
        assertTrue(launch.isFinishing());
        assertFalse(entrance.isFinishing());
    }

    /** 不同意: the guest home shows the cards of visitor_match, and a card's tap offers the login, which opens LoginCodeActivity. */
    @Test
    public void declinedShowsGuestCardsWhoseTapOpensLogin() {
        // Another phone makes the account, with a role and a name, so the guest home has a card
        // carrying that name.
        String token = TestEnv.signIn("13800001701").get("token").getAsString();
        TestEnv.post(token, "login/first_info", "role", "2");
        TestEnv.post(token, "user/save_profile", "name", "游客见", "birthday", "788918400");
        HaoNanActivityYK guest = TestEnv.next(TestEnv.decline(Robolectric.buildActivity(LaunchActivity.class).setup().get()), HaoNanActivityYK.class);

        TestEnv.waitFor("her card", () -> Ui.hasText(guest.getWindow().getDecorView(), "游客见"));
        Ui.letClickGuardsGo();
        ((View) Ui.find(guest, R.id.tv_content).getParent()).performClick(); // the card
        // The login offer is a popup that appears only after the card tap, so it is waited for.
        TestEnv.waitFor("login offer", () -> Ui.find(guest, R.id.tv_2) != null);
        Ui.find(guest, R.id.tv_2).performClick();

        TestEnv.next(guest, LoginCodeActivity.class);
        // Reaching the login screen must not log anyone in.
        assertFalse(UserShared.with().isLogin());
    }
}
