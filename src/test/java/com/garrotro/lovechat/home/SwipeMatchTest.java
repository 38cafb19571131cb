/*
 * Drives the heart-matching swipe deck end to end on Robolectric. Each test creates accounts on
 * the test server through Accounts, logs one in, and launches the app with Screens.launch. It then
 * reaches the deck through the home button ll1 using openDeck. Results are checked on the server
 * side, through account calls such as user/match_success or through the IM message log, and
 * Clock.waitFor polls until they appear. The static helpers press, button and isInside act on the
 * deck's own controls rather than the identically numbered views inside the cards, and
 * greetFromPopup packs one whole pair-then-greet round so a test can run it more than once.
 */
package com.garrotro.lovechat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.Gallery;
import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadActivity;
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1Activity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.cardslidepanel.CardSlidePanel;
import com.garrotro.lovechat.widget.xpopup.CreatePersonMatchPopup;
import com.garrotro.lovechat.widget.xpopup.HeadImagePopup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garrotro.lovechat.app.domain.b.PersonInfoExt;
import com.garrotro.lovechat.app.domain.b.PersonInfoExtPro;
import com.garrotro.lovechat.hx.db.HxDBManager;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.widget.xpopup.MatchingPopup;
import com.garrotro.lovechat.widget.xpopup.UserPopup;
import com.garrotro.lovechat.ui.index.common.auth.AuthActivity;
import com.garrotro.lovechat.ui.index.common.member.MemberActivity;
import com.garrotro.lovechat.widget.xpopup.KuaiAiTipsPopup;

import org.joda.time.DateTime;
import org.junit.Test;

import java.util.Collections;

/** Heart matching (心动, ll1): the swipe deck, likes, and the mutual-match popup with its quick greeting. */
public class SwipeMatchTest extends AppTest {

    /**
     * A real tap made of a down event then an up event 10 ms later, both at (1,1) and sent through
     * dispatchTouchEvent, so the view's touch handling runs. Unlike Screens.tap it does not first
     * let the click guards go.
     */
    static void press(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The deck's own button of this id (the cards hold views of the same ids). */
    static View button(SubHaoNan1Activity deck, CardSlidePanel panel, int id) {
        // Walks every view under the decor view depth first and returns the first whose id matches
        // and that has no ancestor equal to the panel. A plain findViewById could return a card's
        // view with the same id.
        for (View v : Screens.all(deck.getWindow().getDecorView(), View.class, new java.util.ArrayList<>())) {
            if (v.getId() == id && !isInside(v, panel)) {
                return v;
            }
        }
        // Reaching here means no view outside the panel carries the id, so the test fails at once
        // instead of tapping null.
        throw new AssertionError("no button");
    }

    /**
     * Climbs getParent until it stops being a View, at the view root, comparing by identity. Since
     * the walk starts at the parent, a view is never counted as inside itself.
     */
    static boolean isInside(View v, View parent) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }

    static SubHaoNan1Activity openDeck(IndexHaoNanAppActivity main) {
        // ll1 may not be in the main screen yet right after launch, so the tap waits until
        // findViewById finds it.
        Clock.waitFor("home buttons", () -> main.findViewById(R.id.ll1) != null);
        Screens.tap(main.findViewById(R.id.ll1));
        // Only the activity is returned; its controller from Screens.next is dropped, so tests end
        // the deck with finish().
        return Screens.next(main, SubHaoNan1Activity.class).get();
    }

    /** He liked her; she likes his card: a pair for both, and her next visit shows the popup whose greeting goes out by IM. */
    @Test
    public void likeMakesMutualMatchAndPopupGreetsThroughIm() {
        // His like toward her is sent with result 1 before the app starts, so her like on his card
        // is the second half of a pair.
        Accounts him = Accounts.create("13900083001", 1, "阿航").real();
        Accounts me = Accounts.create("13900083002", 2, "小晴").real().headPhoto().loginApp();
        him.call("user/match_result", "user_id", me.id(), "result", "1");
        IndexHaoNanAppActivity main = Screens.launch();
        SubHaoNan1Activity deck = openDeck(main);
        CardSlidePanel panel = deck.findViewById(R.id.image_slide_panel);
        Clock.waitFor("his card", () -> panel.getAdapter() != null && panel.getAdapter().getCount() > 0);
        // The card on top must be his, or the like below would go to someone else.
        assertEquals(him.id(), ((com.garrotro.lovechat.app.domain.b.PersonInfoExt) panel.getAdapter().getItem(panel.getShowingIndex())).getUser_id());

        // Idles the main looper 3 s, then lets at least 600 ms of real time pass, so the deck's
        // first match_success check has its answer before the like.
        long t = System.currentTimeMillis() + 600;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Clock.waitFor("the deck's first match_success check", () -> System.currentTimeMillis() > t);

        // Taps the deck's like button, not the like icon inside a card.
        press(button(deck, panel, R.id.iv_like));

        // The pair is confirmed from his side: his match list must come to hold her IM id.
        Clock.waitFor("pair", () -> him.call("user/match_success", "page", "1").toString().contains(me.imId()));
        deck.finish();
        // A fresh deck is opened because the match popup is expected on her next visit, after the
        // pair exists.
        SubHaoNan1Activity again = openDeck(main);
        Clock.waitFor("match popup", () -> Screens.find(again, CreatePersonMatchPopup.class) != null);
        Screens.tap(Screens.find(again, CreatePersonMatchPopup.class).findViewById(R.id.tv_send_1));
        // Only the text of the first quick greeting is checked in the server's IM log between the
        // two IM ids.
        Clock.waitFor("greeting", () -> TestEnv.server().imMessages(me.imId(), him.imId()).contains("可以交个朋友吗？"));
    }

    /** Back pressed while a liked card is still flying out: that card's like is sent all the same, and it comes back. */
    @Test
    public void backDuringTheFlyOutKeepsTheLike() {
        Accounts one = Accounts.create("13900083091", 1, "阿前").real();
        Accounts two = Accounts.create("13900083092", 1, "阿后").real();
        Accounts me = Accounts.create("13900083093", 2, "小回").real().headPhoto().loginApp();
        SubHaoNan1Activity deck = openDeck(Screens.launch());
        CardSlidePanel panel = deck.findViewById(R.id.image_slide_panel);
        Clock.waitFor("two cards", () -> panel.getAdapter() != null && panel.getAdapter().getCount() > 1);
        // Card order comes from the server, so the account is chosen by the id of the card at
        // index 1, and the assertion then pins that choice.
        String secondId = ((PersonInfoExt) panel.getAdapter().getItem(1)).getUser_id();
        Accounts second = two.id().equals(secondId) ? two : one;
        assertEquals(second.id(), secondId);
        // Only the second card's owner likes her, so only the second like can make a pair.
        second.call("user/match_result", "user_id", me.id(), "result", "1");
        Clock.runFor("the deck's first match_success check", 600);

        press(button(deck, panel, R.id.iv_like));
        // The second like waits for the deck to move on to index 1, so it acts on the second card.
        Clock.waitFor("the next card", () -> panel.getShowingIndex() == 1);
        press(button(deck, panel, R.id.iv_like));
        // The panel's last child is the card drawn on top. Main looper tasks run one at a time
        // until its translationX leaves 0, which means the fly-out has started but not finished.
        View top = panel.getChildAt(panel.getChildCount() - 1);
        while (top.getTranslationX() == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Clicked with performClick directly, so it lands mid-flight with no wait for the click
        // guard.
        button(deck, panel, R.id.iv_refresh).performClick();

        Clock.waitFor("pair with the second", () -> second.call("user/match_success", "page", "1").toString().contains(me.imId()));
        // The pair proves the like was sent; index 1 shows the flown card came back.
        assertEquals(1, panel.getShowingIndex());
    }

    /** A pair made on the server, the deck reopened: the match popup's button goes out by IM with the text it shows. */
    static void greetFromPopup(IndexHaoNanAppActivity main, Accounts me, Accounts him, int button) {
        // Both sides send result 1 before the deck opens, so the pair already exists when the deck
        // first asks.
        him.call("user/match_result", "user_id", me.id(), "result", "1");
        me.call("user/match_result", "user_id", him.id(), "result", "1");
        SubHaoNan1Activity deck = openDeck(main);
        Clock.waitFor("match popup", () -> Screens.find(deck, CreatePersonMatchPopup.class) != null);
        // The button's text is read from the same view that is tapped, so the check below compares
        // against what the user saw.
        TextView b = Screens.find(deck, CreatePersonMatchPopup.class).findViewById(button);
        Screens.tap(b);
        Clock.waitFor("greeting", () -> !TestEnv.server().imMessages(me.imId(), him.imId()).isEmpty());
        // The log must equal exactly one message with that text, so a duplicate send or another
        // text fails.
        assertEquals(Collections.singletonList(b.getText().toString()), TestEnv.server().imMessages(me.imId(), him.imId()));
        // The popup closes itself and the deck asks match_success again: answered before the next pair exists.
        Clock.waitFor("popup closed", () -> Screens.find(deck, CreatePersonMatchPopup.class) == null);
        // Runs 600 ms so the deck's repeated match_success check finishes before the caller makes
        // the next pair.
        Clock.runFor("the deck's match_success check", 600);
        deck.finish();
    }

    /** Each quick greeting of the match popup sends what its button says: the first to one match, the second to the next. */
    @Test
    public void matchPopupGreetingsSendWhatTheyShow() {
        Accounts me = Accounts.create("13900083051", 2, "小语").real().headPhoto().loginApp();
        Accounts first = Accounts.create("13900083052", 1, "阿一").real();
        Accounts second = Accounts.create("13900083053", 1, "阿二").real();
        IndexHaoNanAppActivity main = Screens.launch();
        // Both rounds share the same main screen. The second round depends on the first one
        // closing its popup and finishing its deck.
        greetFromPopup(main, me, first, R.id.tv_send_1);
        greetFromPopup(main, me, second, R.id.tv_send_2);
    }

    /** Her phone still holds the first version's local database: after the upgrade a new pair comes up in the popup. */
    @Test
    public void matchPopupAfterUpgradeFromTheFirstLocalDatabase() {
        Accounts me = Accounts.create("13900083101", 2, "小旧").real().headPhoto();
        Accounts him = Accounts.create("13900083102", 1, "阿新").real();
        HxDBManager.getInstance().closeDB(); // as on a fresh start: the database is opened again for who logs in
        // The database file is named by her IM id plus a fixed suffix, in the app's own database
        // path.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(TestEnv.context().getDatabasePath(me.imId() + "_szyy_betterman.db"), null);
        // A match table with five columns at version 1 is written, and no other tables are
        // created.
        old.execSQL("CREATE TABLE match (user_id TEXT PRIMARY KEY, hx_id TEXT, user_name TEXT, head_img TEXT, is_show INTEGER);");
        old.setVersion(1);
        old.close();
        // She logs in only after the old file exists, so the app opens it at version 1.
        me.loginApp();
        greetFromPopup(Screens.launch(), me, him, R.id.tv_send_1);
    }

    /** Two pairs waiting: the popup shows the newer, 下一个 shows the other, and then no popup comes again. */
    @Test
    public void matchPopupNextShowsSecondMatchOnce() {
        Ui.freshBus();
        Accounts me = Accounts.create("13900083071", 2, "小双").real().headPhoto().loginApp();
        Accounts older = Accounts.create("13900083072", 1, "阿早").real();
        Accounts newer = Accounts.create("13900083073", 1, "阿晚").real();
        // Pairs are made in array order, so the second account's pair is the later one.
        for (Accounts him : new Accounts[]{older, newer}) {
            him.call("user/match_result", "user_id", me.id(), "result", "1");
            me.call("user/match_result", "user_id", him.id(), "result", "1");
        }
        SubHaoNan1Activity deck = openDeck(Screens.launch());
        Clock.waitFor("match popup", () -> Screens.find(deck, CreatePersonMatchPopup.class) != null);
        CreatePersonMatchPopup first = Screens.find(deck, CreatePersonMatchPopup.class);

        // Tapping tv_next must replace the popup. The wait below only passes for a popup instance
        // other than the first.
        Screens.tap(first.findViewById(R.id.tv_next));

        Clock.waitFor("next popup", () -> Screens.find(deck, CreatePersonMatchPopup.class) != null
                && Screens.find(deck, CreatePersonMatchPopup.class) != first);
        Screens.tap(Screens.find(deck, CreatePersonMatchPopup.class).findViewById(R.id.tv_send_1));
        // The greeting from the second popup reaches the earlier pair, and nothing reaches the
        // later one. That shows the first popup was the newer pair and the second popup the older.
        Clock.waitFor("greeting", () -> !TestEnv.server().imMessages(me.imId(), older.imId()).isEmpty());
        assertTrue(TestEnv.server().imMessages(me.imId(), newer.imId()).isEmpty());
        Clock.waitFor("popup closed", () -> Screens.find(deck, CreatePersonMatchPopup.class) == null);
        // After 1000 ms of the deck's checks, with both pairs shown, no popup may come back.
        Clock.runFor("the deck's match_success check", 1000);
        assertNull(Screens.find(deck, CreatePersonMatchPopup.class));
    }

    /** Non-VIP: the 51st swipe of the day is put back, nothing is sent, and the VIP banner leads to the member screen. */
    @Test
    public void nonVipSwipeCapPutsCardBackAndOffersVip() {
        Accounts him = Accounts.create("13900083011", 1, "阿杰").real();
        Accounts me = Accounts.create("13900083012", 2, "小芸").real().headPhoto().loginApp();
        for (int i = 0; i < 50; i++) {
            // Saves today's date 50 times in the local database, formatted yyyy-MM-dd, so the like
            // below is the 51st swipe of the day.
            HxDBManager.getInstance().saveUserVipAdd(new DateTime().toString("yyyy-MM-dd"));
        }
        SubHaoNan1Activity deck = openDeck(Screens.launch());
        CardSlidePanel panel = deck.findViewById(R.id.image_slide_panel);
        Clock.waitFor("his card", () -> panel.getAdapter() != null && panel.getAdapter().getCount() > 0);

        press(button(deck, panel, R.id.iv_like));

        View banner = button(deck, panel, R.id.ll_vip);
        Clock.waitFor("VIP banner", banner::isShown);
        // Index still 0 means the swiped card was put back.
        assertEquals(0, panel.getShowingIndex());
        him.call("user/match_result", "user_id", me.id(), "result", "1");
        // If her like had been sent, his like would now have made a pair, so no pair shows nothing
        // was sent.
        assertTrue(!him.call("user/match_success", "page", "1").toString().contains(me.imId()));
        Screens.tap(button(deck, panel, R.id.tv_open_1));
        // The next start is read without waiting, so tv_open_1 has to start MemberActivity within
        // the tap.
        assertEquals(MemberActivity.class.getName(), shadowOf(deck).getNextStartedActivity().getComponent().getClassName());
    }

    /** The deck's filter: a non-VIP gets the VIP bar instead of filters; its user search finds a user by name and opens the profile. */
    @Test
    public void filterOffersVipAndSearchOpensProfile() {
        // This account is not made real; the test only needs it to be findable by name.
        Accounts him = Accounts.create("13900083021", 1, "搜索阿蓝");
        Accounts.create("13900083022", 2, "小蓓").real().headPhoto().loginApp();
        SubHaoNan1Activity deck = openDeck(Screens.launch());

        // Opens the filter through the deck's action_done menu item.
        Ui.menu(deck, R.id.action_done);

        Clock.waitFor("filter popup", () -> Screens.find(deck, MatchingPopup.class) != null);
        MatchingPopup filter = Screens.find(deck, MatchingPopup.class);
        assertTrue(filter.findViewById(R.id.ll_vip).isShown());
        Screens.tap(filter.findViewById(R.id.ll_search_user));
        UserPopup search = Screens.find(deck, UserPopup.class);
        EditText et = search.findViewById(R.id.et);
        et.setText("搜索阿蓝");
        // Simulates the keyboard's search key on the field, which triggers the search.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for a shown list row holding a PersonInfoExtPro with his id, scrolled into place
        // by Screens.row.
        View row = Screens.row(deck, o -> o instanceof PersonInfoExtPro && him.id().equals(((PersonInfoExtPro) o).getUser_id()));
        Screens.tap(row.findViewById(R.id.root));
        Intent profile = shadowOf(deck).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), profile.getComponent().getClassName());
    }

    /** A head photo that hasn't passed: the deck offers 去上传, the upload screen saves a picked photo, and the deck lets her through. */
    @Test
    public void headPhotoNotPassedIsSentToUploadThenLetThrough() throws Exception {
        Accounts.create("13900083061", 1, "阿卡").real();
        // She logs in without headPhoto, unlike the other tests, so her head photo is not in a
        // passed state.
        Accounts.create("13900083062", 2, "小像").real().loginApp();
        // Gallery.photo is called before the picker opens; Gallery.pick then chooses in that
        // picker.
        Gallery.photo();
        IndexHaoNanAppActivity main = Screens.launch();
        SubHaoNan1Activity deck = openDeck(main);
        Clock.waitFor("upload offer", () -> Screens.find(deck, HeadImagePopup.class) != null);
        Screens.tap(Screens.find(deck, HeadImagePopup.class).findViewById(R.id.tv_open_1));
        UploadHeadActivity up = Screens.next(deck, UploadHeadActivity.class).get();
        Screens.tap(up.findViewById(R.id.add_img));
        MultiImagePickerActivity picker = Screens.next(up, MultiImagePickerActivity.class).get();
        Gallery.pick(picker);
        // The picker finishing is taken as the sign that the photo reached the upload screen.
        Clock.waitFor("picked photo", picker::isFinishing);
        Screens.tap(up.findViewById(R.id.tv_commit));
        Clock.waitFor("saved", up::isFinishing);
        Clock.waitFor("offer closed", () -> Screens.find(deck, HeadImagePopup.class) == null);

        deck.finish();
        SubHaoNan1Activity again = openDeck(main);
        CardSlidePanel panel = again.findViewById(R.id.image_slide_panel);
        Clock.waitFor("his card", () -> panel.getAdapter() != null && panel.getAdapter().getCount() > 0);
        // Gives the reopened deck 1000 ms to finish its start answers before asserting that no
        // upload offer appears.
        Clock.runFor("the deck's start answers", 1000);
        assertNull(Screens.find(again, HeadImagePopup.class));
    }

    /** Heart matching needs real-person verification: an unverified user is sent to verify instead of the deck. */
    @Test
    public void unverifiedUserIsSentToVerification() {
        // She is not made real, so she is unverified.
        Accounts.create("13900083032", 2, "小未").loginApp();
        IndexHaoNanAppActivity main = Screens.launch();
        Clock.waitFor("home buttons", () -> main.findViewById(R.id.ll1) != null);

        Screens.tap(main.findViewById(R.id.ll1));

        Clock.waitFor("verification offer", () -> Screens.shows(main, "真人认证"));
        // No screen has been started by then: the tap raised the offer instead of the deck.
        assertTrue(shadowOf(main).peekNextStartedActivity() == null);
        Screens.tap(Screens.find(main, KuaiAiTipsPopup.class).findViewById(R.id.tv_btn));
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
