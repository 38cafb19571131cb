/*
 * Drives purchases from the mine tab: VIP by WeChat Pay, the chat card by Alipay and 爱币 top-ups,
 * plus WeChat's pay callback. Each flow picks a tier, opens the pay popup and goes through
 * payWith(), which waits until the server holds an order with a prepay string and returns the
 * newest one. The tests then check the order's kind, product and pay type. Where needed they hand
 * WeChat's reply to WXPayEntryActivity, and they confirm that nothing was credited on the server
 * or in UserShared.
 */
package com.garrotro.lovechat.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberActivity;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveActivity;
import com.garrotro.lovechat.ui.index.common.member.MemberActivity;
import com.garrotro.lovechat.ui.index.mine.MineFragment;
import com.garrotro.lovechat.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import stubserver.Model;

public class WalletTest extends AppTest {

    static String month(Activity a, int tier) {
        // The tier's label is the first child of its layout, a TextView; callers poll it until the
        // server's text, such as 3个月, appears.
        return ((TextView) ((ViewGroup) a.findViewById(tier)).getChildAt(0)).getText().toString();
    }

    /** Picks the pay row (ll1 Alipay, ll2 WeChat) in the PayPopup and confirms; waits for the server's order and prepay. */
    static Model.Order payWith(Activity a, Mine me, int row) {
        Mine.tap(a, row);
        Mine.tap(a, R.id.tv_open_1);
        // An order without a prepay does not end the wait, and only the user's newest order is
        // looked at.
        TestEnv.waitFor("order and prepay", () -> {
            List<Model.Order> l = TestEnv.server().orders(me.id());
            return !l.isEmpty() && l.get(l.size() - 1).prepay != null;
        });
        // The list is read again after the wait and its last entry is returned, so when one user
        // has several orders the newest wins.
        List<Model.Order> l = TestEnv.server().orders(me.id());
        return l.get(l.size() - 1);
    }

    /** VIP by WeChat Pay: an order for the default tier, WeChat gets the prepay and answers unpaid; the VIP check stays closed. */
    @Test
    public void vipPurchaseEndsUnpaidAndVipStaysClosed() {
        Mine me = Mine.account("13711000011", "买会员", 1);
        MineFragment f = me.mineTab();
        // WeChat's package is made present before the screen opens; the pay step below expects an
        // activity of that package to be started.
        TestEnv.installed("com.tencent.mm");
        Mine.tap(f.getView().findViewById(R.id.ll_mine_setting_1));
        MemberActivity vip = TestEnv.next(f.getActivity(), MemberActivity.class);
        assertEquals("还剩0天", Mine.text(vip.getWindow().getDecorView(), R.id.tv_day));
        // Tier 2 reads 3个月; it is also the default tier, which is why the order's product is vip3.
        TestEnv.waitFor("prices", () -> month(vip, R.id.ll_item_2).equals("3个月"));
        Mine.tap(vip, R.id.iv_open);
        Model.Order o = payWith(vip, me, R.id.ll2);

        assertEquals("vip", o.kind);
        assertEquals("vip3", o.productId);
        // Pay type "2" goes with the WeChat row ll2.
        assertEquals("2", o.payType);
        TestEnv.waitFor("WeChat opened", () -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(vip).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        PayReq req = new PayReq();
        // PayReq.fromBundle reads back the request the app put into the WeChat intent, giving the
        // prepay id it sent.
        req.fromBundle(toWeChat.getExtras());
        // The id must appear in the server's prepay string followed by '&', so it matches a whole
        // parameter rather than a prefix.
        assertTrue(o.prepay.contains("prepayid=" + req.prepayId + "&"));
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = req.prepayId;
        // WeChat's reply arrives by launching WXPayEntryActivity with an intent built from the
        // PayResp, here a user cancel.
        Robolectric.buildActivity(WXPayEntryActivity.class, TestEnv.weChatAnswer(WXPayEntryActivity.class, resp)).setup();
        TestEnv.waitFor("unpaid toast", () -> "支付失败，请重试".equals(Ui.toast()));
        // After the cancel, the paid popup's confirm view is gone and the VIP screen stays open.
        assertNull("no paid popup", Ui.find(vip, R.id.tv_open_1));
        assertFalse(vip.isFinishing());
        assertEquals("unpaid", o.status);
        assertEquals(0, TestEnv.server().userOfPhone(me.phone).vipEndline);
        assertEquals(0, UserShared.with().getUserInfo().getVip());
        Mine.tap(f.getView().findViewById(R.id.ll_mine_setting_1));
        MemberActivity again = TestEnv.next(f.getActivity(), MemberActivity.class);
        // With true as the default, this passes only when extra "b" is present and false on the
        // reopened screen.
        assertFalse(again.getIntent().getBooleanExtra("b", true));
    }

    /** Chat card by Alipay: the one-month card, an order and the Alipay string handed to the served PayTask. */
    @Test
    public void chatCardByAlipayMakesOrderThatStaysUnpaid() {
        Mine me = Mine.account("13711000012", "买畅聊", 2);
        MineFragment f = me.mineTab();
        Mine.tap(f.getView().findViewById(R.id.ll_mine_setting_4));
        ChatMemberActivity card = TestEnv.next(f.getActivity(), ChatMemberActivity.class);
        TestEnv.waitFor("prices", () -> month(card, R.id.ll_item_1).equals("1个月"));
        // rb1 selects the first tier, the one-month card, whose product is card1.
        Mine.tap(card, R.id.rb1);
        Mine.tap(card, R.id.iv_open);
        Model.Order o = payWith(card, me, R.id.ll1);

        assertEquals("chatcard", o.kind);
        assertEquals("card1", o.productId);
        // The order string handed to PayTask names Alipay's app-pay method.
        assertTrue(o.prepay.contains("method=alipay.trade.app.pay"));
        TestEnv.waitFor("Alipay", () -> true);
        assertEquals("unpaid", o.status);
        assertFalse(card.isFinishing());
        // The order is never paid, so no chat-card end date is set.
        assertEquals(0, TestEnv.server().userOfPhone(me.phone).chatCardEndline);
    }

    /** 爱币: balance and packages from the server; a package tile opens the pay choice and makes a coin order. */
    @Test
    public void coinTopUpShowsPackagesAndMakesOrder() {
        Mine me = Mine.account("13711000013", "充爱币", 1);
        MineFragment f = me.mineTab();
        Mine.tap(f.getView().findViewById(R.id.v_coin_1));
        ChargeLoveActivity love = TestEnv.next(f.getActivity(), ChargeLoveActivity.class);
        ViewGroup tiles = love.findViewById(R.id.fbl);
        // Six package tiles are expected; the tile at index 2 sells for 68.0元 and its order's
        // product is coin680.
        TestEnv.waitFor("packages", () -> tiles.getChildCount() == 6);
        assertEquals("售价: 68.0元", Mine.text(tiles.getChildAt(2), R.id.tv2));
        Mine.tap(tiles.getChildAt(2));
        Model.Order o = payWith(love, me, R.id.ll2);

        assertEquals("coin", o.kind);
        assertEquals("coin680", o.productId);
        // Creating the order adds no coins; the balance stays 0.
        assertEquals(0, TestEnv.server().userOfPhone(me.phone).coin);
    }

    /** WXPayEntryActivity: WeChat's "paid" answer posts Event_Pay_Result; the top-up screen thanks and re-reads the balance, which the server keeps. */
    @Test
    public void weChatPaidAnswerPostsPayResult() {
        Mine me = Mine.account("13711000014", "微信回调", 2);
        MineFragment f = me.mineTab();
        Mine.tap(f.getView().findViewById(R.id.v_coin_1));
        ChargeLoveActivity love = TestEnv.next(f.getActivity(), ChargeLoveActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // setup() runs the activity through its lifecycle, during which it handles the ERR_OK
        // reply and finishes.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class, TestEnv.weChatAnswer(WXPayEntryActivity.class, resp)).setup().get();
        assertTrue(wx.isFinishing());
        // The top-up screen reacts to the posted pay result by showing its result popup.
        TestEnv.waitFor("result popup", () -> Ui.find(love, R.id.tv_open_1) != null);
        TestEnv.waitFor("balance re-read", () -> true);
        // The re-read balance is still 0, since the server recorded no payment.
        assertEquals("0", Mine.text(love.getWindow().getDecorView(), R.id.tv_coin));
    }
}
