/*
 * Sends a post report and a user report through their forms and checks what the server stored for
 * the reporting account. fill checks the form's reason radio button by its child position and
 * types the description. Reports are read back from TestEnv.server().reports for the reporter's
 * id. The stored reason is expected to be the chosen label, plus a full-width colon and the
 * description when one was typed.
 */
package com.garrotro.lovechat.disc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity;
import com.garrotro.lovechat.ui.index.base.postreport.PostReportActivity;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;

import org.junit.Test;

import java.util.List;

import stubserver.Model;

public class ReportTest extends AppTest {

    /** Report a post from its detail's menu: a reason and a description go to the server. */
    @Test
    public void reportPostFromDetailMenu() {
        Disc.Phone author = Disc.person("13700000081");
        String postId = author.post("disc reported post");
        Disc.Phone me = Disc.person("13700000082");
        PostDetailActivity detail = Disc.openPost(Disc.openApp(me), "disc reported post");
        // The post's report form is reached through the detail's action_setting menu and then its
        // ll_change entry.
        Ui.menu(detail, R.id.action_setting);
        Disc.tap(Ui.find(detail, R.id.ll_change));
        PostReportActivity report = TestEnv.next(detail, PostReportActivity.class);
        // Position 3 with the description "spam link" is expected to be stored as the label, a
        // full-width colon, then "spam link".
        fill(report, 3, "spam link");
        Disc.tap(report.findViewById(R.id.commit));

        // A finishing form marks a successful send.
        TestEnv.waitFor("report sent", report::isFinishing);
        List<Model.Report> sent = TestEnv.server().reports(me.id);
        // The first report for this viewer points at the reported post.
        assertEquals(postId, sent.get(0).postId);
        assertEquals("垃圾广告：spam link", sent.get(0).reason);
    }

    /** Report a user from the profile's more sheet (reached from a post's author), with a picture as evidence. */
    @Test
    public void reportUserWithPicture() {
        Disc.Phone author = Disc.person("13700000091");
        author.post("disc reported user post");
        Disc.Phone me = Disc.person("13700000092");
        PostDetailActivity detail = Disc.openPost(Disc.openApp(me), "disc reported user post");
        // The test waits until the author's name, expected here as 用户0091, is on screen before
        // tapping the author's head picture.
        TestEnv.waitFor("detail", () -> Disc.hasText(detail.getWindow().getDecorView(), "用户0091"));
        Disc.tap(Ui.find(detail, R.id.iv_head));
        InfoDetailActivity profile = TestEnv.next(detail, InfoDetailActivity.class);
        TestEnv.waitFor("profile", () -> Disc.hasText(profile.getWindow().getDecorView(), "用户0091"));
        Ui.menu(profile, R.id.action_setting);
        Disc.tap(Ui.find(profile, R.id.tv_report));
        UserReportActivity report = TestEnv.next(profile, UserReportActivity.class);
        // Position 4 with an empty description is expected to be stored as the label alone, with
        // no colon.
        fill(report, 4, "");
        Disc.tap(report.findViewById(R.id.iv_add));
        // evidence.png is picked as the report's picture.
        Disc.pick(report, "evidence.png");
        Disc.tap(report.findViewById(R.id.commit));

        TestEnv.waitFor("report sent", report::isFinishing);
        Model.Report sent = TestEnv.server().reports(me.id).get(0);
        // A user report records the reported account's id, not a post id.
        assertEquals(author.id, sent.userId);
        assertEquals("诈骗", sent.reason);
        // The stored picture path points under /uploads/; on failure the message shows the stored
        // pictures.
        assertTrue(sent.pictures, sent.pictures.contains("/uploads/"));
    }

    /** Checks the reason at this position of the form and types the description. */
    static void fill(Activity report, int reason, String text) {
        ((RadioButton) ((RadioGroup) report.findViewById(R.id.rg_reason)).getChildAt(reason)).setChecked(true);
        ((EditText) report.findViewById(R.id.et)).setText(text);
    }
}
