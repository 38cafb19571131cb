/*
 * Covers ChatActivity's message list and send path: history, live delivery, banned-word masking,
 * refused sends and paging. The chat fragment's private fields are read through Msgs.state, where
 * "filter" is the banned-word list and "isCheckCoin" the coin check, so sends happen only after
 * the rules that judge them are loaded. What actually left the app is read from
 * StubServer.imMessages(from, to), and what the user sees from Msgs.shown, which keeps only text
 * messages.
 */
package com.garrotro.lovechat.msgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotro.lovechat.R;

import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;
import stubserver.im.ImStore;

public class ChatTest extends MsgsTest {

    /**
     * A has coins, sees B's history, sends a plain and a masked text that both reach B, then gets
     * B's reply while the chat is open.
     */
    @Test
    public void textGoesBothWaysWithBannedWordsMasked() {
        StubServer s = TestEnv.server();
        Msgs.Acct me = Msgs.account("13900020001", "Chat A", 1);
        Msgs.Acct other = Msgs.account("13900020002", "Chat B", 2);
        // Coins are set so the coin check cannot refuse A's sends.
        s.userOfPhone(me.phone).coin = 100;
        ImStore.get().sendText(other.imId, me.imId, "在吗");
        IndexHaoNanAppActivity main = Msgs.login(me);

        ChatActivity chat = Msgs.openChat(main, other.imId);
        TestEnv.waitFor("history", () -> Msgs.shown(chat).contains("在吗"));
        // The masking asserted below needs the fragment's banned-word list loaded before the first
        // send.
        TestEnv.waitFor("banned words", () -> Msgs.state(chat, "filter") != null);

        Msgs.send(chat, "你好");
        Msgs.send(chat, "我的微信号");
        TestEnv.waitFor("B receives both", () -> s.imMessages(me.imId, other.imId).size() == 2);
        // Masking swaps each character of the banned part for one asterisk, so 微信 in "我的微信号"
        // becomes ** and the sent text is "我的**号".
        assertEquals(Arrays.asList("你好", "我的**号"), s.imMessages(me.imId, other.imId));
        assertTrue(Msgs.shown(chat).contains("我的**号"));

        ImStore.get().sendText(other.imId, me.imId, "收到");
        TestEnv.waitFor("the reply shows up live", () -> Msgs.shown(chat).contains("收到"));
    }

    /**
     * The harmless mistakes: an empty message, and a message with no 爱币 left once the server's
     * "free_limit" tip has said today's free chat is used up. Neither is sent.
     */
    @Test
    public void emptyMessageOrNoCoinsSendsNothing() {
        StubServer s = TestEnv.server();
        Msgs.Acct me = Msgs.account("13900020011", "Poor A", 1);
        Msgs.Acct other = Msgs.account("13900020012", "Poor B", 2);
        ImStore.get().sendText(other.imId, me.imId, "嗨");
        // The free_limit custom message is the server's tip that today's free chat is used up;
        // after it the fragment sets isCheckCoin.
        ImStore.get().sendCustom(other.imId, me.imId, "{\"version\":0,\"businessID\":\"free_limit\",\"text\":\"今日免费聊天已用完\"}", "[系统消息]");
        IndexHaoNanAppActivity main = Msgs.login(me);

        ChatActivity chat = Msgs.openChat(main, other.imId);
        TestEnv.waitFor("rules loaded", () -> Msgs.state(chat, "filter") != null && (Boolean) Msgs.state(chat, "isCheckCoin"));

        // A whitespace-only message counts as empty and is not sent.
        Msgs.send(chat, "   ");
        Msgs.send(chat, "你好");
        Msgs.pause();
        // The pause and the already-true wait give any send that did go out time to reach the
        // server before the empty check.
        TestEnv.waitFor("idle", () -> true);
        assertTrue(s.imMessages(me.imId, other.imId).isEmpty());
        // The refused text stays in the input, and the popup tells the user the coins are too few.
        assertEquals("你好", ((android.widget.EditText) chat.findViewById(com.garrotro.lovechat.R.id.chat_message_input)).getText().toString());
        assertTrue(Msgs.popups(chat).stream().anyMatch(p -> Ui.hasText(p, "爱币不足，充值后才能继续")));
    }

    /** B wrote 25 messages: the chat opens on the newest 20 (a page), and scrolling to the top loads the 5 older ones above them. */
    @Test
    public void scrollingToTheTopLoadsTheOlderPage() {
        Msgs.Acct me = Msgs.account("13910200001", "History A", 1);
        Msgs.Acct other = Msgs.account("13910200002", "History B", 2);
        List<String> all = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            all.add("第" + i + "条");
            // Messages 第1条 to 第25条 are sent oldest first, matching the order the list shows them.
            ImStore.get().sendText(other.imId, me.imId, "第" + i + "条");
        }
        ChatActivity chat = Msgs.openChat(Msgs.login(me), other.imId);
        TestEnv.waitFor("the newest page", () -> Msgs.shown(chat).size() == 20);
        // subList(5, 25) is messages 6 to 25, the newest 20.
        assertEquals(all.subList(5, 25), Msgs.shown(chat));

        RecyclerView list = chat.findViewById(R.id.chat_message_layout);
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Twenty texts with the last visible position at 20 means the adapter holds one item ahead
        // of them, and the list opens at the newest message.
        assertEquals(20, lm.findLastVisibleItemPosition());
        // The top of the list is not yet on screen, so the older page has not been requested.
        assertTrue(lm.findFirstVisibleItemPosition() > 1);

        list.smoothScrollToPosition(0);
        // Three seconds on the main looper let the smooth scroll finish and the older page load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestEnv.waitFor("the older page", () -> Msgs.shown(chat).size() == 25);
        assertEquals(all, Msgs.shown(chat));
    }

    /** A custom message of version 1 that names no business is passed over: the chat still opens with the text after it. */
    @Test
    public void customMessageWithoutBusinessIdStillOpensTheChat() {
        Msgs.Acct me = Msgs.account("13900020021", "Custom A", 1);
        Msgs.Acct other = Msgs.account("13900020022", "Custom B", 2);
        // A version 1 custom payload with no businessID, followed by an ordinary text.
        ImStore.get().sendCustom(other.imId, me.imId, "{\"version\":1}", "[自定义消息]");
        ImStore.get().sendText(other.imId, me.imId, "看到了吗");

        ChatActivity chat = Msgs.openChat(Msgs.login(me), other.imId);
        TestEnv.waitFor("history", () -> Msgs.shown(chat).contains("看到了吗"));
        // every row, the custom one included, is laid out and drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
