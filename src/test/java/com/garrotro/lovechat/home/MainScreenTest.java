/*
 * Covers a logged-in man's start-up and a profile surviving rotation. The first test starts from
 * LaunchActivity, which must lead to the main screen with IM logged in as his IM id. It then waits
 * for the gift list, his stored user id, a server time, a gps_point reported to the server, an
 * unread badge of 1 from her earlier accost, and the first-recharge popup, and steps the bottom
 * navigation through its four tabs. The second test opens a profile from a home card, clears the
 * queue of started activities, turns the profile to landscape, and asserts that LaunchActivity is
 * not among the activities started afterwards.
 */
package com.garrotro.lovechat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.ui.index.common.launch.LaunchActivity;
import com.garrotro.lovechat.ui.index.discover.DiscoverFragment;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.haonan.ds.DsFragment;
import com.garrotro.lovechat.ui.index.message.MessageFragment;
import com.garrotro.lovechat.ui.index.mine.MineFragment;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.badgeview.QBadgeView;
import com.garrotro.lovechat.widget.xpopup.GLFirstOrderPopup;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

public class MainScreenTest extends AppTest {

    /** Logged in: LaunchActivity logs into IM with the stored id and sig and opens the main screen, which syncs, reports the place, counts unread and offers the first recharge. */
    @Test
    public void loggedInUserOpensMainScreenSyncsShowsUnreadAndOffersFirstRecharge() {
        Accounts her = Accounts.create("13900081001", 2, "小美");
        Accounts me = Accounts.create("13900081002", 1, "阿强").loginApp();
        // Her one accost, sent before the app starts, is what makes the unread badge read exactly
        // 1.
        her.call("home/hook_msg", "user", me.id());
        // The launch screen's agreement goes through TestEnv.agree before the main screen it opens
        // is awaited.
        LaunchActivity launch = TestEnv.agree(Robolectric.buildActivity(LaunchActivity.class).setup().get());

        IndexHaoNanAppActivity main = TestEnv.next(launch, IndexHaoNanAppActivity.class);

        assertEquals(me.imId(), V2TIMManager.getInstance().getLoginUser());
        TestEnv.waitFor("gift list", () -> !App.getApp().getGiftList().isEmpty());
        TestEnv.waitFor("own id", () -> me.id().equals(UserShared.with().getUserInfo().getId()));
        // A server time above 0 shows that the start-up sync stored the server's time in
        // UserShared.
        assertTrue(UserShared.with().getRealServerTime() > 0);
        // The server's gps_point for him must become non-empty once the main screen has reported
        // his location.
        Clock.waitFor("location reported", () -> !me.call("user/my_profile").getAsJsonObject("data").get("gps_point").getAsString().isEmpty());
        QBadgeView badge = Screens.find(main, QBadgeView.class);
        Clock.waitFor("unread badge", () -> badge.getBadgeNumber() == 1);
        Clock.waitFor("first-recharge offer (a man who never paid)", () -> Screens.find(main, GLFirstOrderPopup.class) != null);
        // The first-recharge popup is dismissed before the tab checks begin.
        Screens.find(main, GLFirstOrderPopup.class).dismiss();
        BottomNavigationViewEx nav = main.findViewById(R.id.navigation);
        // The main screen opens on the haonan item, which shows DsFragment.
        assertEquals(R.id.item_nav_haonan, nav.getSelectedItemId());
        assertTrue(Screens.shown(main) instanceof DsFragment);

        nav.setSelectedItemId(R.id.item_nav_message);
        TestEnv.waitFor("message tab", () -> Screens.shown(main) instanceof MessageFragment);
        nav.setSelectedItemId(R.id.item_nav_mine);
        TestEnv.waitFor("mine tab", () -> Screens.shown(main) instanceof MineFragment);
        nav.setSelectedItemId(R.id.item_nav_discover);
        TestEnv.waitFor("discover tab", () -> Screens.shown(main) instanceof DiscoverFragment);
    }

    /** Turning the phone on a profile opened from the main screen rebuilds it from its saved state: no restart, the launch screen stays shut. */
    @Test
    public void turningThePhoneOnAProfileKeepsIt() {
        Accounts him = Accounts.create("13900081011", 1, "转屏阿远").real();
        Accounts.create("13900081012", 2, "转屏小舟").real().loginApp();
        IndexHaoNanAppActivity main = Screens.launch();
        Screens.tap(HomeListTest.card(main, him).findViewById(R.id.root));
        ActivityController<InfoDetailActivity> profile = Screens.next(main, InfoDetailActivity.class);
        ShadowApplication app = shadowOf(App.getApp());
        // Clears every activity started so far, so the check after rotation sees only what the
        // configuration change started.
        while (app.getNextStartedActivity() != null) {
            // what opened so far
        }

        Configuration turned = new Configuration(profile.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange rebuilds the profile activity from its saved state; the idle that
        // follows runs the main looper's pending work, so any start it posts is queued before the
        // check.
        profile.configurationChange(turned);
        shadowOf(Looper.getMainLooper()).idle();

        // Any activity started after the rotation must not be LaunchActivity.
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            assertNotEquals("the launch screen opened", LaunchActivity.class.getName(), i.getComponent().getClassName());
        }
    }
}
