/*
 * Follows three share paths: WeChat and QQ from a feed card, WeChat from a comment's replies
 * screen, and an IM friend from the detail screen. WeChat shares are checked by catching the
 * intent the app starts toward the WeChat package and rebuilding the SDK request from its extras.
 * The first test also plays back a success answer through WXEntryActivity. The friend path catches
 * the picker started for a result, builds it by hand and passes its result back to the detail. The
 * card test and the friend test end by polling the post's share count on the server.
 */
package com.garrotro.lovechat.disc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesActivity;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.ui.index.mine.selectedfriend.SelectedFriendActivity;
import com.garrotro.lovechat.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ShareTest extends AppTest {

    /** From a card's share sheet: WeChat gets the post's link (the WeChat app answers), QQ shares it; both count as shares. */
    @Test
    public void weChatAndQqShareFromCard() {
        Disc.Phone author = Disc.person("13700000031");
        String postId = author.post("disc wx post");
        IndexHaoNanAppActivity index = Disc.openApp(Disc.person("13700000032"));
        // Both packages are marked installed so that the share sheet can hand off to them.
        TestEnv.installed("com.tencent.mm");
        TestEnv.installed("com.tencent.mobileqq");
        RecyclerView feed = Disc.newest(index);
        TestEnv.waitFor("feed", () -> Disc.row(feed, "disc wx post") != null);

        Disc.tap(Disc.row(feed, "disc wx post").findViewById(R.id.tv_share));
        Disc.tap(Ui.find(index, R.id.tv_wx));
        // The test waits for the intent the sheet starts; the next line takes it off the queue.
        TestEnv.waitFor("WeChat opened", () -> shadowOf(index).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(index).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The SDK request is rebuilt from the intent's Bundle so its link and texts can be read.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        // The link must end in /web/post?id= followed by the post id.
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("/web/post?id=" + postId));
        assertEquals("disc wx post", req.message.description);
        // A success answer is built with errCode 0 and the request's own transaction, so the
        // answer matches the share that was sent.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        resp.transaction = req.transaction;
        // Building WXEntryActivity with the intent from TestEnv.weChatAnswer delivers that answer
        // the way the WeChat app's reply would.
        Robolectric.buildActivity(WXEntryActivity.class, TestEnv.weChatAnswer(WXEntryActivity.class, resp)).setup();
        assertEquals("分享成功", Ui.toast());
        // The WeChat share is counted on the server only after the success answer, taking the
        // count to 1.
        TestEnv.waitFor("share counted", () -> author.ok("forum/get_detail", "id", postId).get("share").getAsInt() == 1);

        Disc.tap(Disc.row(feed, "disc wx post").findViewById(R.id.tv_share));
        Disc.tap(Ui.find(index, R.id.tv_qq));
        // The QQ path is confirmed by its completion toast; no QQ intent is inspected.
        TestEnv.waitFor("QQ answered", () -> "分享完成".equals(Ui.toast()));
        // The second share brings the count to 2, so both paths add to the same counter.
        TestEnv.waitFor("share counted", () -> author.ok("forum/get_detail", "id", postId).get("share").getAsInt() == 2);
    }

    /** From a comment's replies screen (three replies), WeChat gets the post's link with its words as title and text. */
    @Test
    public void weChatShareFromRepliesCarriesThePost() {
        Disc.Phone author = Disc.person("13700000051");
        String postId = author.post("disc replies post");
        // The author comments and adds three replies under that comment, so its row shows the
        // three-reply link.
        String cid = author.ok("forum/make_comment", "id", postId, "content", "a comment").get("cid").getAsString();
        for (int i = 1; i <= 3; i++) {
            author.ok("forum/make_comment", "id", postId, "pid", cid, "content", "reply " + i);
        }
        PostDetailActivity detail = Disc.openPost(Disc.openApp(Disc.person("13700000052")), "disc replies post");
        // WeChat is marked installed after the detail opens but before the share sheet is used.
        TestEnv.installed("com.tencent.mm");
        RecyclerView comments = PostDetailTest.comments(detail);
        // The wait covers both the row and its reply link, since the link may show after the row.
        TestEnv.waitFor("reply count", () -> Disc.row(comments, "a comment") != null && Disc.text(Disc.row(comments, "a comment"), "共3条回复") != null);
        Disc.tap(Disc.text(Disc.row(comments, "a comment"), "共3条回复"));
        CommentRepliesActivity replies = TestEnv.next(detail, CommentRepliesActivity.class);
        TestEnv.waitFor("replies listed", () -> Disc.row(Ui.field(replies.getSupportFragmentManager().findFragmentById(R.id.fl_content), "recyclerView"), "reply 3") != null);

        Disc.tap(replies.findViewById(R.id.iv_share));
        Disc.tap(Ui.find(replies, R.id.tv_wx));
        TestEnv.waitFor("WeChat opened", () -> shadowOf(replies).peekNextStartedActivity() != null);
        // Here the intent is taken from the replies activity's shadow, because that screen starts
        // it.
        SendMessageToWX.Req req = new SendMessageToWX.Req(shadowOf(replies).getNextStartedActivity().getExtras());
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("/web/post?id=" + postId));
        // From the replies screen, both the title and the description carry the post's words.
        assertEquals("disc replies post", req.message.title);
        assertEquals("disc replies post", req.message.description);
    }

    /** Share to a friend from the detail: the friend picker, the confirm popup, an IM share card carrying the post id. */
    @Test
    public void shareToFriendSendsImCard() {
        Disc.Phone author = Disc.person("13700000041");
        String postId = author.post("disc friend post");
        Disc.Phone me = Disc.person("13700000042");
        Disc.Phone friend = Disc.person("13700000043");
        // The friend's coin balance is set on its server record before the friend calls
        // send_friend_gift.
        TestEnv.server().userOfPhone(friend.phone).coin = 100;
        // The friend sends a gift to the viewer and the viewer accepts, which the test expects to
        // make them friends in the picker.
        friend.ok("user/send_friend_gift", "im", me.id);
        me.ok("user/accept_friend", "user", friend.id);
        PostDetailActivity detail = Disc.openPost(Disc.openApp(me), "disc friend post");
        TestEnv.waitFor("detail", () -> Disc.hasText(detail.getWindow().getDecorView(), "disc friend post"));

        Disc.tap(Ui.find(detail, R.id.iv_share));
        Disc.tap(Ui.find(detail, R.id.tv_hy));
        // The friend picker is started for a result, so it is caught from the result queue and not
        // started by Robolectric.
        TestEnv.waitFor("picker", () -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        SelectedFriendActivity picker = Robolectric.buildActivity(SelectedFriendActivity.class, pick.intent).setup().get();
        RecyclerView friends = Ui.field(picker.getSupportFragmentManager().findFragmentById(R.id.fl_content), "recyclerView");
        TestEnv.waitFor("friends", () -> Disc.row(friends, "用户0043") != null);
        Disc.tap(Disc.row(friends, "用户0043").findViewById(R.id.root));
        // Tapping a friend's row finishes the picker at once.
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed back to the detail, as the system would
        // do on return.
        shadowOf(detail).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The confirm popup is shown after the result arrives; its tv_2 button sends the card.
        TestEnv.waitFor("confirm popup", () -> Ui.find(detail, R.id.tv_2) != null);
        Disc.tap(Ui.find(detail, R.id.tv_2));

        // The IM ids come from the server records for each phone, and the messages between them
        // are polled until one carries extra_share_id.
        String meIm = TestEnv.server().userOfPhone(me.phone).imId;
        String friendIm = TestEnv.server().userOfPhone(friend.phone).imId;
        TestEnv.waitFor("IM share card", () -> TestEnv.server().imMessages(meIm, friendIm).toString().contains("extra_share_id"));
        String card = TestEnv.server().imMessages(meIm, friendIm).toString();
        // The card must carry the post id as extra_share_id and include the post's words; on
        // failure the message shows the whole card.
        assertTrue(card, card.contains("\"extra_share_id\":\"" + postId + "\"") && card.contains("disc friend post"));
        TestEnv.waitFor("share counted", () -> author.ok("forum/get_detail", "id", postId).get("share").getAsInt() == 1);
    }
}
