/*
 * Exercises the post detail screen and the replies screen it leads to. Setup goes through server
 * endpoints for other accounts; then the viewer acts by tapping and typing, and each action is
 * confirmed by polling the server or the on-screen lists. The detail's fragment in fl_content
 * holds sub pages in a view pager. comments reads the comments list from the page in field sub2,
 * and the tabs test switches to the pages in sub1 and sub3. A third test opens the detail on one
 * comment and tears it down at once, checking that nothing fails afterwards.
 */
package com.garrotro.lovechat.disc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesActivity;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class PostDetailTest extends AppTest {

    /** From a feed card to the detail: comment on the post, reply to a comment, like it, open its replies (reply, share the post). */
    @Test
    public void commentReplyLikeAndReplies() {
        Disc.Phone author = Disc.person("13700000011");
        String postId = author.post("disc detail post");
        Disc.Phone other = Disc.person("13700000012");
        // The top comment's id is kept so that replies can be filed under it by passing it as pid.
        String cid = other.ok("forum/make_comment", "id", postId, "content", "first comment").get("cid").getAsString();
        // These three replies plus the viewer's reply below make up the four that the comment's
        // row later reports.
        for (int i = 1; i <= 3; i++) {
            other.ok("forum/make_comment", "id", postId, "pid", cid, "content", "old reply " + i);
        }
        Disc.Phone me = Disc.person("13700000013");
        PostDetailActivity detail = Disc.openPost(Disc.openApp(me), "disc detail post");
        RecyclerView comments = comments(detail);
        TestEnv.waitFor("comments", () -> Disc.row(comments, "first comment") != null);

        // Tapping tv_pl opens the input for a comment on the post itself.
        Disc.tap(Ui.find(detail, R.id.tv_pl));
        Disc.input(detail, "my comment");
        TestEnv.waitFor("comment sent and listed", () -> Disc.row(comments, "my comment") != null);
        // The new comment is confirmed on the server as the author sees the list.
        assertTrue(author.ok("forum/comment_list", "id", postId).toString().contains("my comment"));

        // Tapping the comment row's root makes the next input a reply to that comment, which is
        // checked through comment_replies with cid.
        Disc.tap(Disc.row(comments, "first comment").findViewById(R.id.root));
        Disc.input(detail, "my reply");
        TestEnv.waitFor("reply sent", () -> author.ok("forum/comment_replies", "id", cid).toString().contains("my reply"));

        Disc.tap(Disc.row(comments, "first comment").findViewById(R.id.iv_like));
        // The comment's like is confirmed from the comment author's view of the list, matched on
        // the raw JSON text.
        TestEnv.waitFor("comment liked", () -> other.ok("forum/comment_list", "id", postId).toString().contains("\"like\":1"));

        // The count is 3 setup replies plus the viewer's reply, so the row shows the four-reply
        // link, which is then tapped.
        TestEnv.waitFor("reply count", () -> Disc.text(Disc.row(comments, "first comment"), "共4条回复") != null);
        Disc.tap(Disc.text(Disc.row(comments, "first comment"), "共4条回复"));
        CommentRepliesActivity replies = TestEnv.next(detail, CommentRepliesActivity.class);
        // The replies screen keeps its list in the fragment held in fl_content.
        RecyclerView list = Ui.field(replies.getSupportFragmentManager().findFragmentById(R.id.fl_content), "recyclerView");
        TestEnv.waitFor("replies listed", () -> Disc.row(list, "old reply 3") != null && Disc.row(list, "my reply") != null);
        // Tapping a reply's row makes the next input a reply within the thread.
        Disc.tap(Disc.row(list, "old reply 2").findViewById(R.id.root));
        Disc.input(replies, "reply in thread");
        TestEnv.waitFor("thread reply listed", () -> Disc.row(list, "reply in thread") != null);

        // The replies screen's share sheet shares the post itself, so the post's share count goes
        // from 0 to 1.
        Disc.tap(replies.findViewById(R.id.iv_share));
        Disc.tap(Ui.find(replies, R.id.tv_qq));
        TestEnv.waitFor("post shared from the replies", () -> author.ok("forum/get_detail", "id", postId).get("share").getAsInt() == 1);
    }

    /** Opened from a repost's card: the likes tab lists who liked (follow one from there), the reposts tab who reposted; like the post from the detail. */
    @Test
    public void likesAndRepostsTabs() {
        Disc.Phone author = Disc.person("13700000021");
        String postId = author.post("disc liked post");
        Disc.Phone other = Disc.person("13700000022");
        // One other account likes and reposts the post, so it starts with one like and one repost.
        other.ok("forum/like", "id", postId);
        other.ok("forum/make_post", "content", "repost words", "share_id", postId);
        // The repost's card opens the post (its row may come first in the feed, its card showing the post's words).
        IndexHaoNanAppActivity index = Disc.openApp(Disc.person("13700000023"));
        RecyclerView feed = Disc.newest(index);
        TestEnv.waitFor("repost in the feed", () -> Disc.row(feed, "repost words") != null);
        // ll_share_ is the original post embedded in the repost's card; tapping it opens the
        // original's detail.
        Disc.tap(Disc.row(feed, "repost words").findViewById(R.id.ll_share_));
        PostDetailActivity detail = TestEnv.next(index, PostDetailActivity.class);
        Fragment f = detail.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        TestEnv.waitFor("detail", () -> Disc.hasText(f.getView(), "disc liked post"));

        Disc.tap(Ui.field(f, "iv_like"));
        // The other account's like plus the viewer's like make 2.
        TestEnv.waitFor("post liked", () -> author.ok("forum/get_detail", "id", postId).get("like").getAsInt() == 2);

        ((ViewPager) Ui.field(f, "vp_content")).setCurrentItem(0);
        RecyclerView likes = Ui.field(Ui.field(f, "sub1"), "recyclerView");
        // The row is found by the name the test expects for the phone ending 0022, which is the
        // liker.
        TestEnv.waitFor("likes listed", () -> Disc.row(likes, "用户0022") != null);
        Disc.tap(Disc.row(likes, "用户0022").findViewById(R.id.tv_focus));
        // Following the liker from this page raises that account's fans count to 1.
        TestEnv.waitFor("followed from the likes", () -> other.ok("user/my_profile").get("fans").getAsInt() == 1);

        ((ViewPager) Ui.field(f, "vp_content")).setCurrentItem(2);
        RecyclerView reposts = Ui.field(Ui.field(f, "sub3"), "recyclerView");
        TestEnv.waitFor("reposts listed", () -> Disc.row(reposts, "用户0022") != null);
    }

    /** Opened on a comment, as its notice opens it, and left before the comment's highlight comes up: nothing crashes. */
    @Test
    public void leavingBeforeTheCommentHighlightDoesNotCrash() {
        Disc.Phone author = Disc.person("13700000131");
        String postId = author.post("disc noticed post");
        String cid = Disc.person("13700000132").ok("forum/make_comment", "id", postId, "content", "noticed comment").get("cid").getAsString();
        IndexHaoNanAppActivity index = Disc.openApp(author);
        // The detail is started with the comment id, as a notice opens it; the intent is then
        // taken from the shadow and the activity built by hand.
        PostDetailActivity.startAction(index, postId, 0, cid);
        ActivityController<PostDetailActivity> detail = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(index).getNextStartedActivity()).setup();
        TestEnv.waitFor("comments", () -> Disc.row(comments(detail.get()), "noticed comment") != null);
        // The activity is torn down as soon as the comments have arrived.
        detail.pause().stop().destroy();
        // The main looper runs one more second so that any work posted for later runs after
        // destroy; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Reads the comments list from the detail fragment's sub2 page.
     */
    static RecyclerView comments(PostDetailActivity detail) {
        Fragment f = detail.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        return Ui.field(Ui.field(f, "sub2"), "recyclerView");
    }
}
