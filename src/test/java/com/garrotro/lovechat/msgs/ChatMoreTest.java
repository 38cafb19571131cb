/*
 * Exercises the chat-settings screen reached from a chat's title bar, built on the account and
 * navigation helpers in Msgs. Each test makes two fresh accounts, gives them a conversation
 * through ImStore or the server, logs the first in through the UI, then opens the chat and
 * ChatMoreActivity with Msgs.next. Results are checked on four sides: the inbox adapter's rows,
 * the Room message table, shared preferences, and the server or IM store. Effects that land
 * asynchronously are polled with TestEnv.waitFor, while effects already visible after Msgs.tap has
 * idled the looper are asserted directly.
 */
package com.garrotro.lovechat.msgs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.app.domain.b.MessageHaonan;
import com.garrotro.lovechat.data.room.AppRoomDatabase;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.ui.index.message.chatmore.ChatMoreActivity;

import org.junit.Test;

import io.reactivex.schedulers.Schedulers;
import stubserver.im.ImStore;

public class ChatMoreTest extends MsgsTest {

    /**
     * From the chat's title bar: a remark renames the inbox row (on screen too, below the notification prompt's header)
     * and is stored; blocking reaches the server and IM.
     */
    @Test
    public void remarkAndBlockFromChatSettings() {
        Msgs.Acct me = Msgs.account("13900040001", "More A", 1);
        Msgs.Acct other = Msgs.account("13900040002", "More B", 2);
        // The incoming message creates the conversation, so the inbox has a row for the other
        // account when the app logs in.
        ImStore.get().sendText(other.imId, me.imId, "hello");
        // With notifications off the inbox shows its prompt as a list header, so the on-screen
        // check relies on rowView adding the header count to the data index.
        shadowOf(TestEnv.context().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        IndexHaoNanAppActivity main = Msgs.login(me);
        // The data index is taken once, before the rename, and reused by both the model check and
        // the view check.
        int row = Msgs.inboxRow(main, other.imId);
        ChatActivity chat = Msgs.openChat(main, other.imId);

        Msgs.click(chat, R.id.page_title_right_group);
        ChatMoreActivity more = Msgs.next(chat, ChatMoreActivity.class);
        Msgs.click(more, R.id.ll_remark);
        // Fills the popup's EditText with the remark, then taps its 确定 button.
        Msgs.answerPopup(more, "老同学", "确定");
        TestEnv.waitFor("the inbox row renamed", () -> "老同学".equals(Msgs.<MessageHaonan>rows(main, R.id.recyclerView_m).get(row).getTitle()));
        TestEnv.waitFor("the renamed row on screen", () -> Ui.hasText(Msgs.rowView(main, R.id.recyclerView_m, row), "老同学"));
        // subscribeOn(Schedulers.io()) runs the Room query on an io thread, and blockingGet waits
        // for its single result.
        TestEnv.waitFor("the stored name", () -> "老同学".equals(AppRoomDatabase.getInstance(TestEnv.context()).messageDao()
                .getMessageByImId(other.imId).subscribeOn(Schedulers.io()).blockingGet().name));
        // The stored remark is keyed by user id rather than IM id; the "" default makes a missing
        // entry fail the check.
        assertEquals("老同学", UserShared.with().getNameRemark(other.userId, ""));

        Msgs.click(more, R.id.ll_block);
        // The block popup has no input field, so null skips the typing step.
        Msgs.answerPopup(more, null, "确定");
        // The block is seen through the server: the other account tries to send a gift message to
        // me, and the reply's msg mentions 拉黑 once the block is recorded.
        TestEnv.waitFor("blocked on the server", () -> TestEnv.post(other.token, "user/send_gift_msg", "im_id", me.imId, "gift", "1")
                .get("msg").getAsString().contains("拉黑"));
        TestEnv.waitFor("blocked in IM", () -> ImStore.get().isBlocked(me.imId, other.imId));
    }

    /** 清空聊天记录 -> 确定: the chat left open below shows none of the cleared messages, and its inbox row has the cleared preview. */
    @Test
    public void clearEmptiesTheOpenChatAndItsInboxRow() {
        Msgs.Acct me = Msgs.account("13900040021", "More E", 1);
        Msgs.Acct other = Msgs.account("13900040022", "More F", 2);
        ImStore.get().sendText(other.imId, me.imId, "清空前");
        IndexHaoNanAppActivity main = Msgs.login(me);
        int row = Msgs.inboxRow(main, other.imId);
        ChatActivity chat = Msgs.openChat(main, other.imId);
        // Waiting for the history first means the later empty-list check proves a clear rather
        // than a list that never loaded.
        TestEnv.waitFor("history", () -> Msgs.shown(chat).contains("清空前"));

        Msgs.click(chat, R.id.page_title_right_group);
        ChatMoreActivity more = Msgs.next(chat, ChatMoreActivity.class);
        Msgs.click(more, R.id.ll_empty_chat);
        Msgs.answerPopup(more, null, "确定");
        // The chat activity below the settings screen is still alive, so its list is read directly
        // right after the popup tap.
        assertEquals(0, Msgs.shown(chat).size());
        // The row index from before the clear is reused, so this also checks the clear does not
        // move the row; "-" is the preview a cleared conversation gets.
        assertEquals("-", Msgs.<MessageHaonan>rows(main, R.id.recyclerView_m).get(row).getContent());
    }

    /** The avatar opens B's profile; report opens the report screen for B; clear empties the stored preview; delete friend ends the friendship. */
    @Test
    public void reportClearAndDeleteFriend() {
        Msgs.Acct me = Msgs.account("13900040011", "More C", 1);
        Msgs.Acct other = Msgs.account("13900040012", "More D", 2);
        // 100 coins let the other account pay for the friend gift it sends next.
        TestEnv.server().userOfPhone(other.phone).coin = 100;
        TestEnv.post(other.token, "user/send_friend_gift", "im", me.imId);
        // The friendship is made on the server before login, so the settings screen loads the two
        // as friends.
        TestEnv.post(me.token, "user/accept_friend", "user", other.userId);
        IndexHaoNanAppActivity main = Msgs.login(me);
        ChatActivity chat = Msgs.openChat(main, other.imId);
        Msgs.click(chat, R.id.page_title_right_group);
        ChatMoreActivity more = Msgs.next(chat, ChatMoreActivity.class);

        Msgs.click(more, R.id.iv);
        // Msgs.next also sets up the profile activity, while the test goes on acting on the
        // settings screen.
        assertEquals(other.userId, Msgs.next(more, InfoDetailActivity.class).getIntent().getStringExtra("id"));
        Msgs.click(more, R.id.ll_jb);
        assertEquals(other.userId, Msgs.next(more, UserReportActivity.class).getIntent().getStringExtra("user_id"));

        Msgs.click(more, R.id.ll_empty_chat);
        Msgs.answerPopup(more, null, "确定");
        TestEnv.waitFor("the stored preview cleared", () -> "-".equals(AppRoomDatabase.getInstance(TestEnv.context()).messageDao()
                .getMessageByImId(other.imId).subscribeOn(Schedulers.io()).blockingGet().last_message));

        // Msgs.click asserts the view is VISIBLE, so the wait lets the delete-friend entry appear
        // before it is tapped.
        TestEnv.waitFor("the delete-friend entry", () -> more.findViewById(R.id.ll_del_friend).isShown());
        Msgs.click(more, R.id.ll_del_friend);
        TestEnv.waitFor("no longer friends", () -> !ImStore.get().isFriend(me.imId, other.imId));
    }
}
