/*
 * Covers publishing from the post editor in two ways. The first is a new post with a picked
 * picture and a topic created in the topic sheet; the second is a repost started from a feed
 * card's share sheet. For each, the test waits for the editor to finish as the sign that the post
 * was published. It then reads the post back as the first entry of the account's forum/my_list and
 * checks its content, picture path, topic or shared post id.
 */
package com.garrotro.lovechat.disc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.base.addpost2.AddPost2Activity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class PostEditTest extends AppTest {

    /** New post from the discover tab: text, a picked picture (uploaded), a topic created in the topic sheet; the feed reloads with it. */
    @Test
    public void newPostWithPictureAndNewTopic() {
        Disc.Phone me = Disc.person("13700000051");
        IndexHaoNanAppActivity index = Disc.openApp(me);
        // The newest list is captured before the editor opens, so the later wait proves that it
        // reloads on its own after publishing.
        RecyclerView newest = Disc.newest(index);
        Disc.tap(Disc.discover(index).getView().findViewById(R.id.iv_add_post));
        AddPost2Activity editor = TestEnv.next(index, AddPost2Activity.class);

        ((EditText) editor.findViewById(R.id.et_content)).setText("disc new post");
        // Tapping iv_add starts picture choice, and Disc.pick supplies new1.png.
        Disc.tap(editor.findViewById(R.id.iv_add));
        Disc.pick(editor, "new1.png");
        // After one pick, the picture strip fbl_imgs is expected to hold two child views.
        assertEquals(2, ((android.view.ViewGroup) editor.findViewById(R.id.fbl_imgs)).getChildCount());

        Disc.tap(editor.findViewById(R.id.tv_topic));
        EditText search = (EditText) Ui.find(editor, R.id.et);
        search.setText("discTopic51");
        // The search is fired through the IME search action, as the keyboard's search key would
        // do.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The create button shows only after the search has answered, so the test waits for it.
        TestEnv.waitFor("create button", () -> Ui.find(editor, R.id.tv_create) != null);
        Disc.tap(Ui.find(editor, R.id.tv_create));
        // The chosen topic is shown wrapped in # signs.
        TestEnv.waitFor("topic set", () -> "#discTopic51#".equals(((TextView) editor.findViewById(R.id.tv_topic)).getText().toString()));

        Disc.tap(editor.findViewById(R.id.tv_publish));
        TestEnv.waitFor("published", editor::isFinishing);
        // Entry 0 of my_list is taken as the post just published.
        JsonObject post = me.ok("forum/my_list").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("disc new post", post.get("content").getAsString());
        // The picture was uploaded, because resource_list holds a path under /uploads/.
        assertTrue(post.get("resource_list").getAsString().contains("/uploads/"));
        assertTrue(post.get("topic").toString().contains("discTopic51"));
        TestEnv.waitFor("feed reloaded", () -> Disc.row(newest, "disc new post") != null);
    }

    /** Repost from a card's share sheet: the editor opens with the post as a card and its gallery; the repost goes out with the post's id. */
    @Test
    public void repostFromShareSheet() {
        Disc.Phone author = Disc.person("13700000061");
        String postId = author.post("disc repost origin");
        Disc.Phone me = Disc.person("13700000062");
        IndexHaoNanAppActivity index = Disc.openApp(me);
        RecyclerView feed = Disc.newest(index);
        TestEnv.waitFor("feed", () -> Disc.row(feed, "disc repost origin") != null);
        // tv_share opens the card's share sheet, and tv_zf in it opens the editor for a repost.
        Disc.tap(Disc.row(feed, "disc repost origin").findViewById(R.id.tv_share));
        Disc.tap(Ui.find(index, R.id.tv_zf));
        AddPost2Activity editor = TestEnv.next(index, AddPost2Activity.class);
        Disc.pick(editor, "repost1.png");
        // ll_share_ in the editor shows the original post's words as an embedded card.
        assertTrue(Disc.hasText(editor.findViewById(R.id.ll_share_), "disc repost origin"));

        ((EditText) editor.findViewById(R.id.et_content)).setText("my repost words");
        Disc.tap(editor.findViewById(R.id.tv_publish));
        TestEnv.waitFor("published", editor::isFinishing);
        // Publishing the repost raises the original post's share count to 1.
        assertEquals(1, author.ok("forum/get_detail", "id", postId).get("share").getAsInt());
        JsonObject post = me.ok("forum/my_list").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("my repost words", post.get("content").getAsString());
        // The repost links to the original through shared.post_id.
        assertEquals(postId, post.getAsJsonObject("shared").get("post_id").getAsString());
    }
}
