/*
 * Exercises one-to-one messaging through TUIKit against the test server's IM store: text delivery
 * with unread counts, login checks and a forced logout, blacklisting, and single delivery of an
 * update event to the app's event bus. Tests log accounts in and out in turn on the one app
 * client, or drive a second client through ImSupport.Peer, and wait on callbacks with
 * TestEnv.waitFor. After each test, the listener is removed and the client logs out.
 */
package com.garrotro.lovechat.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.domain.d.Event_Message_Update;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

/** One-to-one IM through TUIKit and the stand-in SDK against the stand-in server's IM store. */
public class ImTest extends AppTest {

    /**
     * Records new messages and forced-offline notices. Tests add it only after the sender's part,
     * so it hears only what reaches the receiving login.
     */
    private final ImSupport.Heard heard = new ImSupport.Heard();

    @Before
    public void start() {
        TestEnv.server();
        ImSupport.init();
    }

    @After
    public void stop() {
        // Removed first so the listener does not stay registered with TUIKit into the next test.
        TUIKit.removeIMEventListener(heard);
        ImSupport.logout();
    }

    /** Sends a text as the chat screen does; returns the error code, 0 when sent. */
    private static int sendText(String text, String to) {
        // -1 marks that no answer has come yet; the callback writes 0 on success or the SDK's
        // error code, and the wait ends when either comes.
        final int[] code = {-1};
        V2TIMManager.getMessageManager().sendMessage(MessageInfoUtil.buildTextMessage(text).getTimMessage(), to, null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        code[0] = 0;
                    }

                    @Override
                    public void onError(int c, String desc) {
                        code[0] = c;
                    }
                });
        TestEnv.waitFor("send", () -> code[0] != -1);
        return code[0];
    }

    private static List<V2TIMConversation> conversations() {
        final V2TIMConversationResult[] out = {null};
        // Fetches up to 100 conversations starting at position 0; the array holds the result until
        // the callback sets it.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult r) {
                out[0] = r;
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }
        });
        TestEnv.waitFor("conversation list", () -> out[0] != null);
        return out[0].getConversationList();
    }

    @Test
    public void textFromOneUserReachesTheOthersListenerAndConversationList() {
        String[] a = ImSupport.account("13900004001");
        String[] b = ImSupport.account("13900004002");
        assertEquals(0, ImSupport.login(a));
        // a sends while b is offline and then logs out, so b's later login must receive the stored
        // text.
        assertEquals(0, sendText("你好", b[0]));
        ImSupport.logout();

        TUIKit.addIMEventListener(heard);
        assertEquals(0, ImSupport.login(b));
        TestEnv.waitFor("the text at b", () -> !heard.messages.isEmpty());
        V2TIMMessage got = heard.messages.get(0);
        assertEquals(a[0], got.getSender());
        assertEquals("你好", got.getTextElem().getText());
        // The unread total comes from TUIKit's conversation kit, which updates after the message
        // arrives, so the test waits for it instead of asserting it at once.
        TestEnv.waitFor("unread total 1", () -> ConversationManagerKit.getInstance().getUnreadTotal() == 1);
        V2TIMConversation c = conversations().get(0);
        assertEquals(a[0], c.getUserID());
        assertEquals(1, c.getUnreadCount());
        assertEquals("你好", c.getLastMessage().getTextElem().getText());

        // reading the chat clears the count
        V2TIMManager.getMessageManager().markC2CMessageAsRead(a[0], null);
        TestEnv.waitFor("unread total 0", () -> ConversationManagerKit.getInstance().getUnreadTotal() == 0);
    }

    @Test
    public void loginNeedsTheIssuedSigAndALoginElsewhereForcesThisOneOffline() {
        String[] a = ImSupport.account("13900004051");
        // A login with a wrong sig fails with code 70003, and the following login with the issued
        // sig must still succeed.
        assertEquals(70003, ImSupport.login(new String[]{a[0], "not-the-sig"}));
        TUIKit.addIMEventListener(heard);
        assertEquals(0, ImSupport.login(a));
        // A second client logging in with the same account pushes this one off: the listener hears
        // onForceOffline, the SDK has no login user and TUIKit's stored user ID is emptied.
        new ImSupport.Peer(a);
        TestEnv.waitFor("forced offline", () -> heard.forcedOffline);
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertEquals("", TUIKit.getConfigs().getGeneralConfig().getUserId());
    }

    @Test
    public void blockedSenderIsRefusedAndNothingArrives() {
        String[] a = ImSupport.account("13900004011");
        String[] b = ImSupport.account("13900004012");
        assertEquals(0, ImSupport.login(b));
        final boolean[] blocked = {false};
        // b blacklists a while logged in; only success sets the flag, so an error leaves the wait
        // running.
        V2TIMManager.getFriendshipManager().addToBlackList(Collections.singletonList(a[0]),
                new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> r) {
                        blocked[0] = true;
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        TestEnv.waitFor("blacklist", () -> blocked[0]);
        ImSupport.logout();

        assertEquals(0, ImSupport.login(a));
        // a's text to b is refused with code 20007 instead of being sent.
        assertEquals(20007, sendText("在吗", b[0]));
        ImSupport.logout();

        TUIKit.addIMEventListener(heard);
        assertEquals(0, ImSupport.login(b));
        // An absence cannot be waited for, so settle gives the SDK a few polls to deliver anything
        // before the checks that nothing came.
        ImSupport.settle();
        assertTrue(heard.messages.isEmpty());
        assertTrue(conversations().isEmpty());
        assertEquals(0, ConversationManagerKit.getInstance().getUnreadTotal());
    }

    /**
     * Counts the Event_Message_Update posts that onMessageUpdate receives while this test object
     * is registered on the default EventBus.
     */
    private int updates;

    @Subscribe
    public void onMessageUpdate(Event_Message_Update e) {
        updates++;
    }

    /** The least screen of the app's BaseActivity. */
    public static class Screen extends BaseActivity<IPresenter> {
        @Override
        protected View initView() {
            return null;
        }

        @Override
        protected void setupActivityComponent(AppComponent appComponent) {
        }

        @Override
        protected void initData() {
        }
    }

    @Test
    public void screensOpenedTwiceHearAMessageOnce() {
        String[] a = ImSupport.account("13900004021");
        String[] b = ImSupport.account("13900004022");
        // The screen is opened twice so the base setup runs twice; one incoming message must still
        // produce exactly one update event.
        Robolectric.buildActivity(Screen.class).setup();
        Robolectric.buildActivity(Screen.class).setup();
        EventBus.getDefault().register(this);
        try {
            assertEquals(0, ImSupport.login(b));
            ImSupport.Peer peer = new ImSupport.Peer(a);
            // The peer sends a text element straight to the store as user a, without the app
            // client taking part in sending.
            peer.call("im/send", "receiver", b[0], "message",
                    "{\"elemType\":1,\"textElem\":{\"text\":\"hi\"}}");
            TestEnv.waitFor("the update event", () -> updates > 0);
            // After the first update, settle leaves time for any duplicate event before the count
            // is checked.
            ImSupport.settle();
            assertEquals(1, updates);
        } finally {
            // Unregistering in finally keeps the default bus from holding this test object after a
            // failure.
            EventBus.getDefault().unregister(this);
        }
    }
}
