/*
 * Drives the discover tab's feed pages through the app's own screens and checks each action
 * against the server. A post that has been read many times is liked and its author followed from
 * the hot page. The followed page must then list that post with its like count, and the newest
 * page must show a later post without the header. Each page's list comes from list, which looks
 * for a child fragment of the discover fragment by class and by its "new" argument. Both the hot
 * and newest pages are SubDiscover2Fragment, so that flag is the only thing that tells them apart.
 */
package com.garrotro.lovechat.disc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.discover.SubDiscover1Fragment;
import com.garrotro.lovechat.ui.index.discover.SubDiscover2Fragment;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

import org.junit.Test;

public class FeedTest extends AppTest {

    /** The hot feed (with its header) shows another person's post; like it and follow its author from the card; the followed feed then has it; the newest feed lists a newer post. */
    @Test
    public void hotFeedLikeFollowThenFollowedFeed() {
        Disc.Phone author = Disc.person("13700000001");
        String postId = author.post("disc hot post one");
        for (int i = 0; i < 200; i++) author.ok("forum/get_detail", "id", postId); // much read: hot
        Disc.Phone me = Disc.person("13700000002");
        IndexHaoNanAppActivity index = Disc.openApp(me);
        Fragment discover = Disc.discover(index);

        // The hot page is the SubDiscover2Fragment whose "new" argument is missing or false.
        RecyclerView hot = list(discover, SubDiscover2Fragment.class);
        TestEnv.waitFor("hot feed", () -> Disc.row(hot, "disc hot post one") != null);
        assertTrue(Disc.hasText(hot, "速配") && Disc.hasText(hot, "附近")); // the header
        Disc.tap(Disc.row(hot, "disc hot post one").findViewById(R.id.ll_like));
        // The like is confirmed on the server by polling get_detail until its like count reaches
        // 1, not by reading the card's state.
        TestEnv.waitFor("like", () -> author.ok("forum/get_detail", "id", postId).get("like").getAsInt() == 1);
        Disc.tap(Disc.row(hot, "disc hot post one").findViewById(R.id.tv_focus));
        // Once the follow is done the card's follow button is hidden, so waiting for it to
        // disappear confirms the round trip.
        TestEnv.waitFor("follow shown", () -> !Disc.row(hot, "disc hot post one").findViewById(R.id.tv_focus).isShown());

        ((ViewPager) discover.getView().findViewById(R.id.vp_content)).setCurrentItem(0);
        // Pager page 0 is the followed page, and it is searched only after the switch.
        RecyclerView followed = list(discover, SubDiscover1Fragment.class);
        TestEnv.waitFor("followed feed", () -> Disc.row(followed, "disc hot post one") != null);
        // The like made on the hot page must carry over, so the followed card shows the text "1".
        assertEquals("1", ((android.widget.TextView) Disc.row(followed, "disc hot post one").findViewById(R.id.tv_like)).getText().toString());

        // This post is made after the app has opened, so it can appear only if the newest page
        // loads after this point.
        author.post("disc newest post");
        ((ViewPager) discover.getView().findViewById(R.id.vp_content)).setCurrentItem(2);
        // Pager page 2 is the newest page; it is found with newest set to true because its class
        // is the same as the hot page's.
        RecyclerView newest = list(discover, SubDiscover2Fragment.class, true);
        TestEnv.waitFor("newest feed", () -> Disc.row(newest, "disc newest post") != null);
        assertFalse(Disc.hasText(newest, "速配")); // no header
    }

    static RecyclerView list(Fragment discover, Class<?> type) {
        return list(discover, type, false);
    }

    /** The list of the discover page of this type (newest: the 最新 page). */
    static RecyclerView list(Fragment discover, Class<?> type, boolean newest) {
        TestEnv.waitFor("page", () -> true);
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            // A fragment matches when it has the class, already has a view, and its boolean "new"
            // argument equals newest; a fragment with no arguments counts as not new. The first
            // match in the manager's order wins.
            if (type.isInstance(f) && f.getView() != null && (f.getArguments() != null && f.getArguments().getBoolean("new")) == newest) {
                return Ui.field(f, "recyclerView");
            }
        }
        // Fails the test when no page with a view matches, for example when the pager has not yet
        // built the page that was asked for.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
