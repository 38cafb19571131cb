/*
 * Walks the settings and account pages that the mine tab opens, checking them against the test
 * server and its IM store. The pages covered are identity verification, image-cache size and
 * clearing, the update check, market rating, about and the agreement, the blacklist, chat prices,
 * logout and account deletion. Each test makes its own account by phone, opens SettingActivity
 * through settings(), and taps rows by id. It then checks both the screen and the server's record
 * for that user. The blacklist tests set the block both on the server and in IM through
 * blacklist() before the list opens, so that an unblock can be checked on each side.
 */
package com.garrotro.lovechat.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.ui.index.common.auth.AuthActivity;
import com.garrotro.lovechat.ui.index.common.authsucceed.AuthSucceedActivity;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebActivity;
import com.garrotro.lovechat.ui.index.entrance.EntranceActivity;
import com.garrotro.lovechat.ui.index.mine.MineFragment;
import com.garrotro.lovechat.ui.index.mine.about.AboutActivity;
import com.garrotro.lovechat.ui.index.mine.block.BlockActivity;
import com.garrotro.lovechat.ui.index.mine.charge.ChargeSettingActivity;
import com.garrotro.lovechat.ui.index.mine.setting.SettingActivity;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import stubserver.im.ImStore;

public class SettingsTest extends AppTest {

    static SettingActivity settings(Mine me) {
        MineFragment f = me.mineTab();
        Mine.tap(f.getView().findViewById(R.id.ll_mine_setting_7));
        return TestEnv.next(f.getActivity(), SettingActivity.class);
    }

    static String text(SettingActivity s, int id) {
        // Reads a text view from the whole window of the settings screen, so views inside its
        // popups are found as well.
        return Mine.text(s.getWindow().getDecorView(), id);
    }

    /** 实名认证: without an identity record it opens verification; with one (name and ID checked), the record with the ID masked. */
    @Test
    public void authOpensVerificationOrItsRecord() {
        Mine me = Mine.account("13711000080", "实名", 2);
        MineFragment f = me.mineTab();
        Mine.tap(f.getView().findViewById(R.id.ll_mine_setting_5));
        TestEnv.next(f.getActivity(), AuthActivity.class);

        // get_faceid returns the verification order whose orderNo and sign verify_check needs;
        // after that check the same row opens the record instead of AuthActivity.
        JsonObject order = me.call("user/get_faceid", "name", "张三", "id", "11010119900101123x").getAsJsonObject("data");
        me.call("user/verify_check", "sn", order.get("orderNo").getAsString(), "sign", order.get("sign").getAsString());
        Mine.tap(f.getView().findViewById(R.id.ll_mine_setting_5));
        AuthSucceedActivity record = TestEnv.next(f.getActivity(), AuthSucceedActivity.class);
        View v = record.getWindow().getDecorView();
        assertEquals("张三", Mine.text(v, R.id.tv1));
        // The mask keeps the first three and last four characters, turns the middle into stars and
        // upper-cases the trailing x: 11010119900101123x shows as 110***********123X.
        assertEquals("110***********123X", Mine.text(v, R.id.tv2));
        // The verification date depends on when the test runs, so only its yyyy-MM-dd shape is
        // checked.
        assertTrue(Mine.text(v, R.id.tv3).matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    /** Image cache: the size of Glide's disk cache folder, then clearing it (Glide's own clear runs on a thread). */
    @Test
    public void cacheSizeShownAndCleared() throws Exception {
        Mine me = Mine.account("13711000051", "清缓存", 1);
        File dir = Glide.getPhotoCacheDir(TestEnv.context());
        // 2048 zero bytes are written straight into Glide's disk cache folder, giving the screen a
        // known size to report.
        Files.write(new File(dir, "cached.0").toPath(), new byte[2048]);
        SettingActivity s = settings(me);
        // 2048 bytes in KB with two decimals is 2.00KB. The pattern accepts any two decimals, and
        // the assertion message shows the actual text if it fails.
        assertTrue(text(s, R.id.tv_cache), text(s, R.id.tv_cache).matches("2\\.\\d\\dKB"));
        Mine.tap(s, R.id.ll_clear_cache);
        // Read right after the tap, before the clearing thread has finished.
        assertEquals("清理中...", text(s, R.id.tv_cache));
        // 800 ms lets the background clear finish and the label change to empty.
        Mine.later(800);
        assertEquals("", text(s, R.id.tv_cache));
    }

    /** Update check against the server (no newer version), rating in the app market, and about with its agreement page. */
    @Test
    public void updateCheckRateAndAbout() throws Exception {
        Mine me = Mine.account("13711000052", "看关于", 2);
        SettingActivity s = settings(me);
        Mine.tap(s, R.id.ll_update);
        // The label changes only once the server has answered, so the test waits for it instead of
        // reading it at once.
        TestEnv.waitFor("checked", () -> text(s, R.id.tv_update).equals("当前已是最新版本"));

        Mine.tap(s, R.id.ll_rank);
        // The rating intent is taken off the settings screen's started-activity queue; its market
        // URI names the app's own package.
        Intent market = shadowOf(s).getNextStartedActivity();
        assertEquals("market://details?id=com.garrotro.lovechat", market.getDataString());

        Mine.tap(s, R.id.ll_about);
        AboutActivity about = TestEnv.next(s, AboutActivity.class);
        assertEquals("版本号 V" + AppUtils.getAppVersionName(), Mine.text(about.getWindow().getDecorView(), R.id.tv_version));
        Mine.tap(about, R.id.ll_agreement);
        BridgeX5WebActivity web = TestEnv.next(about, BridgeX5WebActivity.class);
        WebView view = web.findViewById(R.id.webview);
        // The WebView's URL is set asynchronously, so it is polled. The window text and a direct
        // HTTP fetch of the same URL then check the title and the served content.
        TestEnv.waitFor("page", () -> URLConstant.BASE_URL_WEB_AGREEMENT.equals(view.getUrl()));
        assertTrue(Ui.hasText(web.getWindow().getDecorView(), "用户协议"));
        assertTrue(TestEnv.http(URLConstant.BASE_URL_WEB_AGREEMENT, null, null).contains("协议"));
    }

    /** Blacklist: the server's list; removing a row unblocks on the server (that user can follow again) and in IM. */
    @Test
    public void blacklistRowUnblocks() {
        Mine me = Mine.account("13711000053", "拉黑者", 1);
        Mine pest = Mine.account("13711000054", "烦人精", 2);
        BlockActivity b = blacklist(me, pest);
        View root = b.getWindow().getDecorView();
        // While the block holds, pest's follow of me is answered with code 0. After the unblock
        // the same call gets code 1, which shows the server lifted the block.
        assertEquals(0, pest.call("user/follow", "id", me.id()).get("code").getAsInt());
        Mine.tap(Mine.row(root, 0).findViewById(R.id.right_del));
        TestEnv.waitFor("emptied", () -> Mine.rows(root).isEmpty());
        assertEquals(1, pest.call("user/follow", "id", me.id()).get("code").getAsInt());
        // The IM side is checked in the store itself, by the two users' IM ids.
        assertFalse(ImStore.get().isBlocked(imId(me), imId(pest)));
    }

    /** A row the server no longer holds (unblocked from elsewhere): the server refuses, and the IM block stays. */
    @Test
    public void refusedUnblockKeepsImBlock() {
        Mine me = Mine.account("13711000060", "拉黑二", 1);
        Mine pest = Mine.account("13711000061", "烦人二", 2);
        BlockActivity b = blacklist(me, pest);
        // The server block is removed behind the screen's back, so the one row still shown is
        // stale.
        me.call("user/unblock_him", "id", pest.id());
        Mine.tap(Mine.row(b.getWindow().getDecorView(), 0).findViewById(R.id.right_del));
        // The server's refusal text appears on screen, and the IM block is still set, so a refused
        // unblock leaves IM untouched.
        TestEnv.waitFor("answer", () -> Ui.hasText(b.getWindow().getDecorView(), "该用户不在黑名单中"));
        assertTrue(ImStore.get().isBlocked(imId(me), imId(pest)));
    }

    static String imId(Mine m) {
        // Reads the IM id from the server's user record, found by phone.
        return TestEnv.server().userOfPhone(m.phone).imId;
    }

    /** me blocks pest as the chat settings do (server and IM), then opens 黑名单 from the settings. */
    static BlockActivity blacklist(Mine me, Mine pest) {
        me.call("user/block_him", "id", pest.id());
        SettingActivity s = settings(me);
        // The IM block is added through the IM SDK with no callback, so the wait below polls
        // ImStore to learn when it has landed.
        V2TIMManager.getFriendshipManager().addToBlackList(Collections.singletonList(imId(pest)), null);
        TestEnv.waitFor("IM block", () -> ImStore.get().isBlocked(imId(me), imId(pest)));
        Mine.tap(s, R.id.ll_block);
        BlockActivity b = TestEnv.next(s, BlockActivity.class);
        // Exactly one row must load; both blacklist tests tap row 0.
        TestEnv.waitFor("blacklist", () -> Mine.rows(b.getWindow().getDecorView()).size() == 1);
        return b;
    }

    /** Chat prices of a verified woman: the switches and the price picker (opened on the current price) save to the server. */
    @Test
    public void chatPricesSaved() {
        // real() makes the account verified, which a woman (type 2) needs for the charge row;
        // compare the gate test below.
        Mine me = Mine.account("13711000055", "定价", 2).real();
        SettingActivity s = settings(me);
        Mine.tap(s, R.id.ll_charge);
        ChargeSettingActivity c = TestEnv.next(s, ChargeSettingActivity.class);
        View root = c.getWindow().getDecorView();
        // Waiting for 20爱币/分钟 makes sure the server's prices have loaded before the switch is
        // read.
        TestEnv.waitFor("prices", () -> Mine.text(root, R.id.tv_price_2).equals("20爱币/分钟"));
        assertTrue(((CompoundButton) c.findViewById(R.id.s_1)).isChecked());
        // The switch starts on, and tapping it sets the server's audioChat to 0.
        Mine.tap(c, R.id.s_1);
        TestEnv.waitFor("audio off", () -> TestEnv.server().userOfPhone(me.phone).audioChat == 0);

        Mine.tap(c, R.id.ll_price_2);
        NumberPicker picker = (NumberPicker) Ui.find(c, R.id.number_picker);
        // The picker opens on the current price: value 2 stands for 20, and value 4 is expected to
        // save 40, as the checks below show.
        assertEquals(2, picker.getValue());
        picker.setValue(4);
        // NumberPicker.setValue does not notify the change listener, so the listener is called by
        // hand with old value 2 and new value 4, as a user scroll would.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 2, 4);
        Mine.tap(c, R.id.tv_2222);
        TestEnv.waitFor("video price", () -> TestEnv.server().userOfPhone(me.phone).videoPrice == 40);
        assertEquals("40爱币/分钟", Mine.text(root, R.id.tv_price_2));
        // Saving the video price leaves the audio switch off.
        assertEquals(0, TestEnv.server().userOfPhone(me.phone).audioChat);
    }

    /** The chat-price gate: a man has no such row; an unverified woman is sent to verification instead. */
    @Test
    public void chatPricesGatedByRoleAndVerification() {
        SettingActivity man = settings(Mine.account("13711000056", "男士", 1));
        // For a man the charge row is not shown at all.
        assertFalse(man.findViewById(R.id.ll_charge).isShown());

        SettingActivity s = settings(Mine.account("13711000057", "未认证", 2));
        Mine.tap(s, R.id.ll_charge);
        assertEquals("收费功能需要认证之后才能使用", Mine.text(Ui.find(s, R.id.tv_tips), R.id.tv_tips));
        // No screen starts for the unverified woman; only the tips popup appears.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    /** Log out: confirm, the server drops the session, local login is cleared, the login screen opens. */
    @Test
    public void logoutClearsSession() {
        Mine me = Mine.account("13711000058", "退出", 1);
        SettingActivity s = settings(me);
        Mine.tap(s, R.id.ll_exit);
        // tv_btn is the confirm button in the logout popup; the logout proceeds only after it.
        Mine.tap(s, R.id.tv_btn);
        TestEnv.waitFor("logged out", () -> !UserShared.with().isLogin());
        // The server no longer maps this token to an IM id, so the session was dropped on the
        // server side.
        assertNull(TestEnv.server().imIdOfToken(me.token));
        assertEquals(EntranceActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    /** Delete the account: two confirms, the server gets the 注销账号 request, then the same teardown as logout. */
    @Test
    public void deleteAccountAfterTwoConfirms() {
        Mine me = Mine.account("13711000059", "注销", 2);
        SettingActivity s = settings(me);
        Mine.tap(s, R.id.ll_zx);
        // tv_2 is tapped twice, once in each of the two confirm popups in turn.
        Mine.tap(s, R.id.tv_2);
        Mine.tap(s, R.id.tv_2);
        // The deletion request is stored as a feedback entry whose content is 注销账号.
        TestEnv.waitFor("request", () -> TestEnv.server().feedbacks(me.id()).size() == 1);
        assertEquals("注销账号", TestEnv.server().feedbacks(me.id()).get(0).content);
        TestEnv.waitFor("logged out", () -> !UserShared.with().isLogin());
        assertEquals(EntranceActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
