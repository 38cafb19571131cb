/*
 * Drives the home tab's accost button (iv_ds) on user cards and the one-key accost popup, and
 * judges each outcome by the IM messages the stub server has recorded from her IM id to his. card
 * finds a row by the user id of its UserProfile, and findItem reads the adapter item bound to that
 * row so the tests can check its hooked flag. Four cases are covered: a woman's free accost, a man
 * without coins, a woman past her ten daily accosts, and the ll6 popup with her own words. In each
 * refused case nothing is sent, and the popup's tv_btn must open the expected screen.
 */
package com.garrotro.lovechat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.app.domain.b.UserProfile;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.xpopup.KuaiAiTipsPopup;

import android.Manifest;
import android.widget.EditText;
import android.widget.RadioButton;

import com.garrotro.lovechat.ui.index.common.member.MemberActivity;
import com.garrotro.lovechat.widget.xpopup.PMatchPopup;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;

/** The home tab's lists and accosting (搭讪) from a card. */
public class HomeListTest extends AppTest {

    /**
     * Returns the home row whose bound item is a UserProfile carrying this account's user id.
     */
    static View card(IndexHaoNanAppActivity main, Accounts who) {
        return Screens.row(main, o -> o instanceof UserProfile && who.id().equals(((UserProfile) o).getUser_id()));
    }

    /** A free accost (role 2): hook_msg sends the greeting through IM; the card then opens the chat. */
    @Test
    public void accostFromHomeListSendsGreetingThenOpensChat() {
        Accounts him = Accounts.create("13900082001", 1, "阿城").real();
        Accounts me = Accounts.create("13900082003", 2, "小雪").real().loginApp();
        IndexHaoNanAppActivity main = Screens.launch();

        Screens.tap(card(main, him).findViewById(R.id.iv_ds));

        Clock.waitFor("greeting", () -> !TestEnv.server().imMessages(me.imId(), him.imId()).isEmpty());
        // The first message recorded from her to him must contain "hook_msg", the greeting sent
        // for the accost.
        assertTrue(TestEnv.server().imMessages(me.imId(), him.imId()).get(0).contains("hook_msg"));
        // Waits until the row's item reports hooked == 1; only then does the second tap on the
        // same iv_ds start ChatActivity instead of sending another greeting.
        Clock.waitFor("chat icon", () -> {
            Object item = findItem(main, him);
            return item instanceof UserProfile && ((UserProfile) item).getHooked() == 1;
        });
        Screens.tap(card(main, him).findViewById(R.id.iv_ds));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    /**
     * Returns null while the row is not attached to the RecyclerView, which the wait at the hooked
     * check treats as not ready yet.
     */
    static Object findItem(IndexHaoNanAppActivity main, Accounts who) {
        View row = card(main, who);
        if (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            return null; // the list is being refilled
        }
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> ad = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        // BaseQuickAdapter counts header views in adapter positions, so the header count is
        // subtracted: with one header, adapter position 3 reads item 2.
        return ad.getItem(rv.getChildAdapterPosition(row) - ad.getHeaderLayoutCount());
    }

    /** The harmless mistake: a man (role 1) with no 爱币 accosts; nothing is sent and he is offered the top-up. */
    @Test
    public void accostWithNoCoinsLeftOffersTopUp() {
        Accounts her = Accounts.create("13900082011", 2, "小兰").real();
        // He is created without real() and with no coins granted, which is the case that must
        // bring up the "爱币不足" offer.
        Accounts me = Accounts.create("13900082012", 1, "阿木").loginApp();
        IndexHaoNanAppActivity main = Screens.launch();

        Screens.tap(card(main, her).findViewById(R.id.iv_ds));

        Clock.waitFor("top-up offer", () -> Screens.shows(main, "爱币不足"));
        assertTrue(TestEnv.server().imMessages(me.imId(), her.imId()).isEmpty());
        // hooked stays 0, so his card still offers the accost after the refusal.
        assertEquals(0, ((UserProfile) findItem(main, her)).getHooked());
        Screens.tap(Screens.find(main, KuaiAiTipsPopup.class).findViewById(R.id.tv_btn));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChargeLoveActivity.class.getName(), next.getComponent().getClassName());
    }

    /** One-key accost (一键搭讪, ll6): one person with her own words; hook_up greets the newest man through IM. */
    @Test
    public void oneKeyAccostGreetsWithOwnWords() {
        Accounts him = Accounts.create("13900082021", 1, "一键阿岩");
        Accounts me = Accounts.create("13900082022", 2, "小荷").real().loginApp();
        // Location permissions are granted before the main screen launches, so it already holds
        // them when ll6 is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        IndexHaoNanAppActivity main = Screens.launch();
        Clock.waitFor("home buttons", () -> main.findViewById(R.id.ll6) != null);

        Screens.tap(main.findViewById(R.id.ll6));
        // The popup is looked up right after the tap with no wait, so it must already be in the
        // view tree.
        PMatchPopup popup = Screens.find(main, PMatchPopup.class);
        ((RadioButton) popup.findViewById(R.id.rb1)).setChecked(true);
        ((EditText) popup.findViewById(R.id.et)).setText("周末一起爬山吗");
        // rb1 and the text in et are set before iv_m sends, and the greeting must carry exactly
        // those words.
        Screens.tap(popup.findViewById(R.id.iv_m));

        Clock.waitFor("greeting", () -> !TestEnv.server().imMessages(me.imId(), him.imId()).isEmpty());
        assertTrue(TestEnv.server().imMessages(me.imId(), him.imId()).get(0).contains("周末一起爬山吗"));
        // After sending, the popup is no longer found on the main screen.
        assertTrue(Screens.find(main, PMatchPopup.class) == null);
    }

    /** Today's accosts used up (10 without VIP): the card's accost sends nothing and offers VIP. */
    @Test
    public void accostPastDailyLimitOffersVip() {
        Accounts him = Accounts.create("13900082031", 1, "限额阿石").real();
        Accounts me = Accounts.create("13900082032", 2, "小梅").real().loginApp();
        // Ten hook_msg calls to ten new men, with phones 13900082040 to 13900082049, use up
        // today's accosts before the home screen opens.
        for (int i = 0; i < 10; i++) {
            me.call("home/hook_msg", "user", Accounts.create("1390008204" + i, 1, "路人" + i).id());
        }
        IndexHaoNanAppActivity main = Screens.launch();

        Screens.tap(card(main, him).findViewById(R.id.iv_ds));

        Clock.waitFor("VIP offer", () -> Screens.shows(main, "今日搭讪次数已用完"));
        // The accost past the limit records no message from her to him.
        assertTrue(TestEnv.server().imMessages(me.imId(), him.imId()).isEmpty());
        Screens.tap(Screens.find(main, KuaiAiTipsPopup.class).findViewById(R.id.tv_btn));
        // The popup's button must open MemberActivity, not the top-up screen used when coins run
        // out.
        assertEquals(MemberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
