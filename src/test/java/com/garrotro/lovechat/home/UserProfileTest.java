/*
 * Checks the actions on another user's profile screen, opened by tapping his card on the home
 * list. One test runs follow, chat, voice call, report and block in order on the same profile, and
 * checks each against the server, the started intents or the IM log. A second test opens the more
 * menu on a profile whose load was refused.
 */
package com.garrotro.lovechat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.xpopup.MorePopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A user's profile opened from a home card: follow, chat, voice call and the more menu's report and block. */
public class UserProfileTest extends AppTest {

    /**
     * Waits until any start is queued, then takes it off the queue and returns its class name.
     * Unlike Screens.started it takes whatever started first.
     */
    static String started(InfoDetailActivity a) {
        Clock.waitFor("a started screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The steps share one profile instance, so each step's started screen must be taken off the
     * queue before the next step.
     */
    @Test
    public void profileFollowChatCallReportAndBlock() {
        Accounts him = Accounts.create("13900085001", 1, "资料阿远").real();
        Accounts me = Accounts.create("13900085002", 2, "小舟").real().loginApp();
        // RECORD_AUDIO is granted beforehand so the voice-call tap is not met by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        IndexHaoNanAppActivity main = Screens.launch();
        Screens.tap(HomeListTest.card(main, him).findViewById(R.id.root));
        InfoDetailActivity profile = Screens.next(main, InfoDetailActivity.class).get();
        TextView follow = profile.findViewById(R.id.tv_follow);
        // Waits for both his name and the 关注 label, so the follow tap acts on a loaded profile.
        Clock.waitFor("his profile", () -> Screens.shows(profile, "资料阿远") && "关注".contentEquals(follow.getText()));

        Screens.tap(follow);
        Clock.waitFor("followed", () -> "已关注".contentEquals(follow.getText()));
        // Follow is confirmed on the server: his profile, as she sees it, has is_follow 1.
        assertEquals(1, me.call("user/view_profile", "id", him.id()).getAsJsonObject("data").get("is_follow").getAsInt());

        Screens.tap(profile.findViewById(R.id.btn_111));
        // Read without a wait, so btn_111 has to start the chat within the tap.
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat must be opened with his IM id, not his user id.
        assertEquals(him.imId(), ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());

        Screens.tap(profile.findViewById(R.id.iv_voice));
        assertEquals(TRTCAudioCallActivity.class.getName(), started(profile));

        Ui.menu(profile, R.id.action_setting);
        Screens.tap(Screens.find(profile, MorePopup.class).findViewById(R.id.tv_report));
        assertEquals(UserReportActivity.class.getName(), started(profile));
        Ui.menu(profile, R.id.action_setting);
        Screens.tap(Screens.find(profile, MorePopup.class).findViewById(R.id.tv_block));
        // The block is seen through his hook_msg list containing 拉黑.
        Clock.waitFor("blocked", () -> him.call("home/hook_msg", "user", me.id()).toString().contains("拉黑"));
        // No IM message went from him to her as part of the block.
        assertTrue(TestEnv.server().imMessages(him.imId(), me.imId()).isEmpty());
    }

    /**
     * Covers opening the more menu on a profile that was refused, with the refusal text still
     * shown afterwards.
     */
    @Test
    public void moreMenuOnAProfileThatWouldNotLoadDoesNotCrash() {
        Accounts him = Accounts.create("13900085003", 1, "资料阿川").real();
        Accounts me = Accounts.create("13900085004", 2, "小溪").real().loginApp();
        IndexHaoNanAppActivity main = Screens.launch();
        View row = HomeListTest.card(main, him);
        // He blocks me while his card is on my list: his profile then answers 对方已将你拉黑.
        him.call("user/block_him", "id", me.id());
        Screens.tap(row.findViewById(R.id.root));
        InfoDetailActivity profile = Screens.next(main, InfoDetailActivity.class).get();
        Clock.waitFor("the refusal", () -> Screens.shows(profile, "服务器数据异常"));

        Ui.menu(profile, R.id.action_setting);
        // Passing here means the menu opened without a crash and the refusal text is still shown.
        assertTrue(Screens.shows(profile, "服务器数据异常"));
    }
}
