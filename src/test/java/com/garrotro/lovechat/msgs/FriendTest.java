/*
 * Checks the two ends of a friend request made through the friend gift. A sends one from the
 * profile card in the chat, which the server charges in coins and delivers to B as an IM message;
 * B sends one through the server before A logs in, so A's chat shows a request bubble whose 同意
 * button makes them friends in the IM store.
 */
package com.garrotro.lovechat.msgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

import org.junit.Test;

import stubserver.StubServer;
import stubserver.im.ImStore;

public class FriendTest extends MsgsTest {

    /** 加好友 on the chat's profile card sends the friend gift: it costs 爱币 and the other side gets the request. */
    @Test
    public void addFriendFromProfileCard() {
        StubServer s = TestEnv.server();
        Msgs.Acct me = Msgs.account("13900070001", "Friend A", 1);
        Msgs.Acct other = Msgs.account("13900070002", "Friend B", 2);
        // A needs coins to pay for the friend gift.
        s.userOfPhone(me.phone).coin = 100;
        ImStore.get().sendText(other.imId, me.imId, "hi");
        ChatActivity chat = Msgs.openChat(Msgs.login(me), other.imId);

        // The profile card's tv_op button appears only once the chat has loaded the card.
        TestEnv.waitFor("the profile card", () -> Ui.find(chat, R.id.tv_op) != null);
        Msgs.tap(Ui.find(chat, R.id.tv_op));
        TestEnv.waitFor("the request reaches B", () -> !s.imMessages(me.imId, other.imId).isEmpty());
        // The first message from A to B is the friend_gift request.
        assertTrue(s.imMessages(me.imId, other.imId).get(0).contains("friend_gift"));
        // The gift costs 10 coins: 100 before, 90 after.
        assertEquals(90, s.userOfPhone(me.phone).coin);
    }

    /** B asks by friend gift; A sees the request bubble in the chat and 同意 makes them friends. */
    @Test
    public void acceptFriendRequestBubble() {
        StubServer s = TestEnv.server();
        Msgs.Acct me = Msgs.account("13900070011", "Friend C", 1);
        Msgs.Acct other = Msgs.account("13900070012", "Friend D", 2);
        s.userOfPhone(other.phone).coin = 100;
        // The gift is sent through the server before A logs in, so the request is already in the
        // history when the chat opens.
        TestEnv.post(other.token, "user/send_friend_gift", "im", me.imId);
        IndexHaoNanAppActivity main = Msgs.login(me);
        ChatActivity chat = Msgs.openChat(main, other.imId);

        TestEnv.waitFor("the request bubble", () -> Ui.find(chat, R.id.tv_agree) != null);
        Msgs.tap(Ui.find(chat, R.id.tv_agree));
        TestEnv.waitFor("friends", () -> ImStore.get().isFriend(me.imId, other.imId));
    }
}
