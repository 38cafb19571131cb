/*
 * Runs the inbox's notice rows end to end against the test server. Each test creates two accounts
 * with Msgs.account and has them act on each other through TestEnv.post calls to the server API.
 * It then logs the first account in, switches the bottom navigation to the message tab and waits
 * until the inbox lists at least three rows. From there it picks a row by its type code with
 * indexOfType, checks the row's text, taps it and checks the list screen it opens. For follows, it
 * also asks the server whether the follow-back was stored.
 */
package com.garrotro.lovechat.msgs;

import static org.junit.Assert.assertEquals;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.app.domain.b.MessageHaonan;
import com.garrotro.lovechat.app.domain.b.NotificationHaonan;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity;
import com.garrotro.lovechat.ui.index.message.attention.AttentionMessageActivity;
import com.garrotro.lovechat.ui.index.message.remind.RemindMessageActivity;
import com.garrotro.lovechat.ui.index.message.system.SystemMessageActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Test;

import java.util.List;

public class NoticeTest extends MsgsTest {

    /** B follows A: A's 关注消息 row counts it, its list shows B, and 关注 there follows B back. */
    @Test
    public void followNoticeListsTheFollowerWhoCanBeFollowedBack() {
        Msgs.Acct me = Msgs.account("13900030001", "Notice A", 2);
        Msgs.Acct other = Msgs.account("13900030002", "Notice B", 1);
        // The follow is made on the server before me logs in, so the notice is already there when
        // the inbox first loads.
        TestEnv.post(other.token, "user/follow", "id", me.userId);
        IndexHaoNanAppActivity main = Msgs.login(me);

        ((BottomNavigationViewEx) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.item_nav_message);
        // Waits on a lower bound rather than an exact count, and the row is then found by type
        // rather than position, so extra rows or a different row order don't break the test.
        TestEnv.waitFor("the inbox", () -> Msgs.<MessageHaonan>rows(main, R.id.recyclerView_m).size() >= 3);
        List<MessageHaonan> rows = Msgs.rows(main, R.id.recyclerView_m);
        // Type 3 is the row checked here as the follow notice; if no row has it, indexOfType gives
        // -1 and rows.get fails the test at that point.
        int i = indexOfType(rows, 3);
        assertEquals("关注了你", rows.get(i).getContent());
        // One unread, matching the single follow made before login.
        assertEquals(1, rows.get(i).getUnread());

        Msgs.clickRow(main, R.id.recyclerView_m, i, R.id.ll_root);
        AttentionMessageActivity list = Msgs.next(main, AttentionMessageActivity.class);
        TestEnv.waitFor("the follower", () -> Msgs.<NotificationHaonan>rows(list, R.id.recyclerView).size() == 1);
        NotificationHaonan n = Msgs.<NotificationHaonan>rows(list, R.id.recyclerView).get(0);
        assertEquals(other.userId, n.getUser_id());
        // 0 because me has not followed other back yet.
        assertEquals(0, n.getIs_follow());

        // Taps the tv_focus view inside row 0, the row's follow button, not the row itself.
        Msgs.clickRow(list, R.id.recyclerView, 0, R.id.tv_focus);
        // The list row is polled until it shows the follow-back; the server is then asked through
        // user/is_follow, so both the screen and the stored follow are checked.
        TestEnv.waitFor("followed back", () -> Msgs.<NotificationHaonan>rows(list, R.id.recyclerView).get(0).getIs_follow() == 1);
        assertEquals(1, TestEnv.post(me.token, "user/is_follow", "id", other.userId).getAsJsonObject("data").get("is_follow").getAsInt());
    }

    /** A like shows under 提示消息 and opens the post; a report's receipt shows under 系统消息. */
    @Test
    public void remindOpensLikedPostAndSystemListsReceipt() {
        Msgs.Acct me = Msgs.account("13900030011", "Notice C", 2);
        Msgs.Acct other = Msgs.account("13900030012", "Notice D", 1);
        // The new post's id comes from data.id in the response and is later matched against the
        // detail screen's intent.
        String post = TestEnv.post(me.token, "forum/make_post", "content", "今天天气真好").getAsJsonObject("data").get("id").getAsString();
        TestEnv.post(other.token, "forum/like", "id", post);
        // me reports other; the receipt this creates is what the 系统消息 row is expected to show.
        TestEnv.post(me.token, "user/report", "reason", "骚扰", "user_id", other.userId);
        IndexHaoNanAppActivity main = Msgs.login(me);

        ((BottomNavigationViewEx) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.item_nav_message);
        TestEnv.waitFor("the inbox", () -> Msgs.<MessageHaonan>rows(main, R.id.recyclerView_m).size() >= 3);
        // Type 1 is the row checked as likes; the result is used directly as an index.
        int remind = indexOfType(Msgs.rows(main, R.id.recyclerView_m), 1);
        assertEquals("赞了你的动态", Msgs.<MessageHaonan>rows(main, R.id.recyclerView_m).get(remind).getContent());
        Msgs.clickRow(main, R.id.recyclerView_m, remind, R.id.ll_root);
        RemindMessageActivity likes = Msgs.next(main, RemindMessageActivity.class);
        TestEnv.waitFor("the like", () -> Msgs.<NotificationHaonan>rows(likes, R.id.recyclerView).size() == 1);
        Msgs.clickRow(likes, R.id.recyclerView, 0, R.id.root);
        // The detail screen must be started with the liked post's id in its "id" extra.
        assertEquals(post, Msgs.next(likes, PostDetailActivity.class).getIntent().getStringExtra("id"));

        // Reads main's inbox list again after the likes screen was opened; type 2 is checked as
        // the system row.
        int system = indexOfType(Msgs.rows(main, R.id.recyclerView_m), 2);
        assertEquals("举报已受理", Msgs.<MessageHaonan>rows(main, R.id.recyclerView_m).get(system).getContent());
        Msgs.clickRow(main, R.id.recyclerView_m, system, R.id.ll_root);
        SystemMessageActivity receipts = Msgs.next(main, SystemMessageActivity.class);
        TestEnv.waitFor("the receipt", () -> Msgs.<NotificationHaonan>rows(receipts, R.id.recyclerView).size() == 1);
        assertEquals("举报已受理", Msgs.<NotificationHaonan>rows(receipts, R.id.recyclerView).get(0).getTitle());
    }

    /**
     * Linear scan that returns the first row whose type matches, or -1 if none does; for row types
     * [2, 3, 1] and type 1 it returns 2.
     */
    static int indexOfType(List<MessageHaonan> rows, int type) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }
}
