/*
 * Checks that the app refuses bad input, both on screen and on the server. On post detail, a blank
 * comment must not be sent, and a comment on a post deleted after the screen opened must get the
 * server's notice. In the forms, a new post with no content and a report with no reason picked
 * must each stop at a toast while the screen stays open. Server state is read back through the
 * author's or the viewer's own endpoint calls.
 */
package com.garrotro.lovechat.disc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.base.addpost2.AddPost2Activity;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity;
import com.garrotro.lovechat.ui.index.base.postreport.PostReportActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

import org.junit.Test;

public class MistakeTest extends AppTest {

    /** An empty (or blank) comment is not sent; a comment on a post deleted meanwhile is refused with the server's notice. */
    @Test
    public void emptyCommentAndCommentOnDeletedPost() throws Exception {
        Disc.Phone author = Disc.person("13700000111");
        String postId = author.post("disc mistake post");
        PostDetailActivity detail = Disc.openPost(Disc.openApp(Disc.person("13700000112")), "disc mistake post");
        // The comments list is captured early so it can later be searched for the refused text.
        RecyclerView comments = PostDetailTest.comments(detail);
        TestEnv.waitFor("detail", () -> Disc.hasText(detail.getWindow().getDecorView(), "disc mistake post"));

        Disc.tap(Ui.find(detail, R.id.tv_pl));
        // Input made only of spaces counts as empty.
        Disc.input(detail, "   ");
        // The sleep and the idle wait give a send, had one been made, time to reach the server
        // before the count is read.
        Thread.sleep(300);
        TestEnv.waitFor("idle", () -> true);
        // The post's comment count stays 0, which shows the server stored nothing.
        assertEquals(0, author.ok("forum/get_detail", "id", postId).get("comment").getAsInt());

        // The author deletes the post on the server while the viewer's detail screen still shows
        // it.
        author.ok("forum/delete_post", "id", postId);
        Disc.tap(Ui.find(detail, R.id.tv_pl));
        Disc.input(detail, "late comment");
        // The refusal is shown as the server's deleted-post notice somewhere in the window.
        TestEnv.waitFor("refused", () -> Disc.hasText(detail.getWindow().getDecorView(), "该动态已删除"));
        // The refused comment never enters the comments list, so its row is null.
        assertEquals(null, Disc.row(comments, "late comment"));
    }

    /** A post with no text, picture or repost is not published; a report without a reason is not sent. */
    @Test
    public void emptyPostAndReasonlessReportAreRefused() {
        Disc.Phone author = Disc.person("13700000121");
        author.post("disc reason post");
        Disc.Phone me = Disc.person("13700000122");
        IndexHaoNanAppActivity index = Disc.openApp(me);
        Disc.tap(Disc.discover(index).getView().findViewById(R.id.iv_add_post));
        AddPost2Activity editor = TestEnv.next(index, AddPost2Activity.class);
        ((EditText) editor.findViewById(R.id.et_content)).setText("  ");
        // The content is two spaces with no picture and no repost, which must be rejected with the
        // toast below.
        Disc.tap(editor.findViewById(R.id.tv_publish));
        assertEquals("请输入内容或选择图片", Ui.toast());
        assertFalse(editor.isFinishing());
        // The viewer's own post list stays empty.
        assertEquals(0, me.ok("forum/my_list").getAsJsonArray("list").size());
        // The editor is finished by hand so the next step starts again from the index activity.
        editor.finish();

        PostDetailActivity detail = Disc.openPost(index, "disc reason post");
        Ui.menu(detail, R.id.action_setting);
        // The menu's ll_change entry opens the post report form.
        Disc.tap(Ui.find(detail, R.id.ll_change));
        PostReportActivity report = TestEnv.next(detail, PostReportActivity.class);
        ((EditText) report.findViewById(R.id.et)).setText("no reason picked");
        // A description has been typed, but no reason radio button is checked.
        Disc.tap(report.findViewById(R.id.commit));
        assertEquals("请选择举报原因", Ui.toast());
        assertFalse(report.isFinishing());
        // No report is stored for this viewer.
        assertTrue(TestEnv.server().reports(me.id).isEmpty());
    }
}
