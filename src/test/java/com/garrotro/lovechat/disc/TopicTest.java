/*
 * Searches a topic from the discover tab, opens its detail and checks the read count shown for it.
 * The topic list starts the detail screen for a result, so the test builds the detail itself.
 * After finishing the detail, the test hands its result back with receiveResult. The same list
 * row, captured before the detail opened, must then go from 0 reads to 1.
 */
package com.garrotro.lovechat.disc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.discover.topic.TopicHaonanActivity;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class TopicTest extends AppTest {

    /** Topics from the discover tab: search one, open its detail (the topic and its posts); back in the list it has one more read. */
    @Test
    public void searchTopicOpenDetailCountsRead() {
        Disc.Phone author = Disc.person("13700000071");
        // The topic comes into being through a post made with the topic parameter.
        author.ok("forum/make_post", "content", "post in discTopicA", "topic", "discTopicA");
        IndexHaoNanAppActivity index = Disc.openApp(Disc.person("13700000072"));
        Fragment discover = Disc.discover(index);
        Disc.tap(discover.getView().findViewById(R.id.iv_topic));
        TopicHaonanActivity topics = TestEnv.next(index, TopicHaonanActivity.class);
        Fragment list = topics.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        EditText search = topics.findViewById(R.id.et);
        search.setText("discTopicA");
        // The search is fired through the IME search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = Ui.field(list, "recyclerView");
        TestEnv.waitFor("topic found", () -> Disc.row(rows, "#discTopicA#") != null);
        // Before the detail is opened, the row shows 0 reads.
        assertTrue(Disc.hasText(Disc.row(rows, "#discTopicA#"), "0 阅读"));

        Disc.tap(Disc.row(rows, "#discTopicA#").findViewById(R.id.root));
        // The detail is started for a result, so it is caught from the result queue and built with
        // its intent.
        TestEnv.waitFor("topic detail", () -> shadowOf(topics).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult open = shadowOf(topics).getNextStartedActivityForResult();
        ActivityController<TopicDetailActivity> detail = Robolectric.buildActivity(TopicDetailActivity.class, open.intent).setup();
        RecyclerView posts = Ui.field(detail.get().getSupportFragmentManager().findFragmentById(R.id.fl_content), "recyclerView");
        // The detail shows the topic's post and a read count of 1, because opening it counted one
        // read.
        TestEnv.waitFor("topic and its posts", () -> Disc.row(posts, "post in discTopicA") != null && Disc.hasText(posts, "1 阅读"));

        // The detail is finished first so that its result code and intent are set before they are
        // passed back.
        detail.get().finish();
        shadowOf(topics).receiveResult(open.intent, shadowOf(detail.get()).getResultCode(), shadowOf(detail.get()).getResultIntent());
        // The row in the list captured earlier refreshes to 1 read once the result is received.
        TestEnv.waitFor("read counted", () -> Disc.hasText(Disc.row(rows, "#discTopicA#"), "1 阅读"));
    }
}
