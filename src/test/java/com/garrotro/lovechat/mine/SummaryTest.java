/*
 * Checks the mine tab's summary and the invite page against the server. The first test sets up a
 * follower and a verified account, then reads the header views and UserShared. The second follows
 * the invite row into BridgeX5WebActivity and fetches the loaded URL over HTTP to find the invite
 * code in the page.
 */
package com.garrotro.lovechat.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebActivity;
import com.tencent.smtt.sdk.WebView;
import com.garrotro.lovechat.ui.index.mine.MineFragment;

import org.junit.Test;

public class SummaryTest extends AppTest {

    /** The mine tab loads my_profile, checks its signature and shows name, counts, tags, badges and totals; UserShared follows it. */
    @Test
    public void mineTabShowsAccountSummary() {
        Mine other = Mine.account("13711000002", "关注者", 2);
        Mine me = Mine.account("13711000001", "阿明", 1).real();
        // other follows me before the tab loads, so the fans count (tv_a_2) reads 1 while my
        // follows count (tv_a_1) stays 0.
        other.call("user/follow", "id", me.id());
        MineFragment f = me.mineTab();
        View v = f.getView();
        assertEquals("阿明", Mine.text(v, R.id.tv_name));
        assertEquals("0", Mine.text(v, R.id.tv_a_1));
        assertEquals("1", Mine.text(v, R.id.tv_a_2));
        assertEquals("0", Mine.text(v, R.id.tv_coin));
        assertEquals("0", Mine.text(v, R.id.tv_coin2));
        assertTrue(Ui.hasText(v.findViewById(R.id.fbl_tag), "172cm"));
        // Because the account was made with real(), the verified badge is visible and UserShared's
        // real flag is 1.
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_real).getVisibility());
        assertEquals("阿明", UserShared.with().getUserInfo().getUsername());
        assertEquals(1, UserShared.with().getUserInfo().getReal());
    }

    /** Invite friends: a fresh invite code from the server, its invite page (served by this machine) in the in-app web page. */
    @Test
    public void inviteOpensInvitePageWithMyCode() throws Exception {
        Mine me = Mine.account("13711000003", "邀请", 2);
        MineFragment f = me.mineTab();
        Mine.tap(f.getView().findViewById(R.id.ll_mine_setting_3));
        BridgeX5WebActivity web = TestEnv.next(f.getActivity(), BridgeX5WebActivity.class);
        WebView page = web.findViewById(R.id.webview);
        // The WebView's URL is set asynchronously, so it is polled until non-null before being
        // compared.
        TestEnv.waitFor("page", () -> page.getUrl() != null);
        assertEquals(URLConstant.BASE_URL_WEB_INVITE + me.inviteCode(), page.getUrl());
        // A separate HTTP fetch checks that the served page carries the same code that ends the
        // URL.
        assertTrue(TestEnv.http(page.getUrl(), null, null).contains("注册时填写邀请码：" + me.inviteCode()));
    }
}
