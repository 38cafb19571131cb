/*
 * Walks the points mall opened from the mine tab: the credit totals, the invite tab's packages and
 * a withdrawal, and the credit statement with its kind filter. Credit is earned by registering
 * other accounts with the test account's invite code before the app starts, so the screens load
 * totals that already include it.
 */
package com.garrotro.lovechat.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.app.domain.c.CreditLog;
import com.garrotro.lovechat.ui.index.common.coinlist.CoinListActivity;
import com.garrotro.lovechat.ui.index.common.market.MarketActivity;
import com.garrotro.lovechat.ui.index.common.market.SubMarketFragment;
import com.garrotro.lovechat.ui.index.common.tixian.TiXianActivity;
import com.garrotro.lovechat.ui.index.mine.MineFragment;

import org.junit.Test;

public class MarketTest extends AppTest {

    /**
     * Opens the mine tab and taps v_coin_2, which starts the mall.
     */
    static MarketActivity market(Mine me) {
        MineFragment f = me.mineTab();
        Mine.tap(f.getView().findViewById(R.id.v_coin_2));
        return TestEnv.next(f.getActivity(), MarketActivity.class);
    }

    /** Points mall: both totals, the invite tab's own packages, the balance check, then a withdrawal to Alipay. */
    @Test
    public void inviteCreditWithdrawsToAlipay() {
        Mine me = Mine.account("13711000021", "邀请达人", 2);
        String code = me.inviteCode();
        // Ten accounts, 13711000110 to 13711000119, register with the code, after which the mall's
        // total reads 500 and the other total stays 0.
        for (int i = 0; i < 10; i++) {
            Mine.account("137110001" + (10 + i), "受邀" + i, 1, code);
        }
        MarketActivity m = market(me);
        View w = m.getWindow().getDecorView();
        TestEnv.waitFor("totals", () -> Mine.text(w, R.id.tv_my).equals("500"));
        assertEquals("0", Mine.text(w, R.id.tv_my_all));

        ((ViewPager) m.findViewById(R.id.vp_content)).setCurrentItem(1);
        // Both tabs use SubMarketFragment, so the invite tab's fragment is picked out by its type
        // argument of 2.
        SubMarketFragment invite = Mine.fragment(m, SubMarketFragment.class, s -> s.getArguments().getInt("type") == 2);
        ViewGroup fbl = invite.getView().findViewById(R.id.fbl);
        // The packages fill in after a load, so the test waits until the count reaches three.
        TestEnv.waitFor("invite packages", () -> fbl.getChildCount() == 3);
        assertEquals("1000", Mine.text(fbl.getChildAt(1), R.id.tv_jf));
        // The 1000-point package is above the 500 available, so the app shows the not-enough tip
        // instead of opening the withdrawal; tapping tv_btn closes the tip.
        Mine.tap(fbl.getChildAt(1).findViewById(R.id.rtv_next));
        assertEquals("可兑换积分不足", Mine.text(Ui.find(m, R.id.tv_tips), R.id.tv_tips));
        Mine.tap(m, R.id.tv_btn);

        // The first package fits within the total and opens the withdrawal screen.
        Mine.tap(fbl.getChildAt(0).findViewById(R.id.rtv_next));
        TiXianActivity t = TestEnv.next(m, TiXianActivity.class);
        ((android.widget.EditText) t.findViewById(R.id.et_account)).setText("13711000021");
        ((android.widget.EditText) t.findViewById(R.id.et_name)).setText("张三");
        // The agreement box is ticked, next opens the confirm popup, and tv_btn confirms.
        Mine.tap(t, R.id.cb_xy);
        Mine.tap(t, R.id.v_next);
        Mine.tap(t, R.id.tv_btn); // 确定 in the confirm popup
        // Success is judged on the server: the user's invite credit drops to 0, then the screen
        // closes and the mall re-reads its total.
        TestEnv.waitFor("withdrawal", () -> TestEnv.server().userOfPhone(me.phone).inviteCredit == 0);
        TestEnv.waitFor("closed", t::isFinishing);
        TestEnv.waitFor("total re-read", () -> Mine.text(w, R.id.tv_my).equals("0"));
    }

    /** 积分清单 from the mall: the log of the server, filtered by kind (收益 / 惩罚). */
    @Test
    public void creditStatementListsAndFilters() {
        Mine me = Mine.account("13711000022", "看流水", 2);
        String code = me.inviteCode();
        Mine.account("13711000131", "流水甲", 1, code);
        Mine.account("13711000132", "流水乙", 1, code);
        MarketActivity m = market(me);
        Mine.tap(m, R.id.tv_coin);
        CoinListActivity list = TestEnv.next(m, CoinListActivity.class);
        View root = list.getWindow().getDecorView();
        assertEquals("积分清单", Mine.text(root, R.id.tv_title));
        // Advances the main looper 300 ms so the list's delayed loading runs before its rows are
        // waited for.
        Mine.later(300);
        // Two invitees give two log rows, the first of kind 邀请奖励.
        TestEnv.waitFor("log", () -> Mine.rows(root).size() == 2);
        assertEquals("邀请奖励", ((CreditLog) Mine.rows(root).get(0)).getType_name());

        // Filtering by 惩罚 empties the list, and choosing 收益 brings both rows back.
        Mine.tap(radio(list.findViewById(R.id.rg_type), "惩罚"));
        TestEnv.waitFor("filtered", () -> Mine.rows(root).isEmpty());
        Mine.tap(radio(list.findViewById(R.id.rg_type), "收益"));
        TestEnv.waitFor("filtered", () -> Mine.rows(root).size() == 2);
    }

    /**
     * Returns the first child of the group that shows the text, failing with that text when none
     * does.
     */
    static View radio(RadioGroup g, String text) {
        for (int i = 0; i < g.getChildCount(); i++) {
            if (Ui.hasText(g.getChildAt(i), text)) return g.getChildAt(i);
        }
        throw new AssertionError(text);
    }
}
