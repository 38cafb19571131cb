/*
 * Drives the relations screen end to end against the test server. Accounts follow each other
 * through user/follow, and the mine tab's 关注 count opens RelationActivity. Each tab's
 * SubRelationFragment is found by its "type" argument: 2 for 关注, 1 for 粉丝 and 3 for 好友, as the
 * tests use them. Row names are joined into one string so a whole list can be compared at once,
 * and waits poll until the server-fed lists arrive. Tab switches go through the pager's title
 * views, with frames drawn so that the pager actually moves before the next check.
 */
package com.garrotro.lovechat.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.app.domain.b.RelationHaonan;
import com.garrotro.lovechat.ui.index.common.mycode.MyCodeActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.mine.MineFragment;
import com.garrotro.lovechat.ui.index.mine.relation.RelationActivity;
import com.garrotro.lovechat.ui.index.mine.relation.SubRelationFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;

public class RelationTest extends AppTest {

    static SubRelationFragment tab(RelationActivity r, int type) {
        // Picks the fragment whose arguments carry this type. The friends-tab wait checks the
        // result for null, so a tab that does not exist yet is allowed for.
        return Mine.fragment(r, SubRelationFragment.class, s -> s.getArguments().getInt("type") == type);
    }

    static String names(SubRelationFragment f) {
        StringBuilder b = new StringBuilder();
        // Each row's item is cast to RelationHaonan and its name is appended with a trailing ';'.
        // Two rows give, for example, "小蓝;小红;", and an empty list gives an empty string. The order
        // is the list's own order, which in these tests puts the latest follow first.
        for (Object o : Mine.rows(f.getView())) b.append(((RelationHaonan) o).getName()).append(';');
        return b.toString();
    }

    /** The tab title with this text under v. */
    static ClipPagerTitleView title(View v, String text) {
        // Depth-first search: the view itself is checked before its children, and the first match
        // in child order wins. A view that is not a ViewGroup ends the loop at once, so a miss
        // anywhere below returns null.
        if (v instanceof ClipPagerTitleView && ((ClipPagerTitleView) v).getText().equals(text)) return (ClipPagerTitleView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ClipPagerTitleView t = title(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Lets ms pass frame by frame, each frame drawn: the pager moves to a tapped tab as it draws, and settles at the end. */
    static void frames(View root, long ms) {
        // One ARGB bitmap the size of the root is the target for every frame. The root must
        // already be laid out, since a zero width or height makes createBitmap throw.
        Canvas c = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Steps of 16 ms: 1000 ms gives 63 iterations (t = 0, 16, … 992), each one advancing the
        // clock and then drawing.
        for (long t = 0; t < ms; t += 16) {
            Mine.later(16);
            root.draw(c);
        }
    }

    /** me follows these accounts and opens its relations screen from the mine tab's 关注 count. */
    static RelationActivity follows(Mine me, Mine... followed) {
        for (Mine m : followed) me.call("user/follow", "id", m.id());
        MineFragment f = me.mineTab();
        // The count is checked before the tap, so a stale 关注 number fails here rather than as a
        // short list later; with two followed accounts it expects "2".
        assertEquals(String.valueOf(followed.length), Mine.text(f.getView(), R.id.tv_a_1));
        Mine.tap(f.getView().findViewById(R.id.ll1_1));
        return TestEnv.next(f.getActivity(), RelationActivity.class);
    }

    /** 关注 and 粉丝 tabs from the mine counts; a search pushes its key to every tab. */
    @Test
    public void followAndFansListsWithSearch() throws Exception {
        Mine me = Mine.account("13711000031", "关系主", 1);
        Mine red = Mine.account("13711000032", "小红", 2);
        Mine blue = Mine.account("13711000033", "小蓝", 2);
        // red also follows me, so red is on the fans tab too, which the fans check after the
        // search relies on.
        red.call("user/follow", "id", me.id());
        RelationActivity r = follows(me, red, blue);
        SubRelationFragment following = tab(r, 2);
        TestEnv.waitFor("follow list", () -> Mine.rows(following.getView()).size() == 2);
        // blue was followed last and so comes first.
        assertEquals("小蓝;小红;", names(following));

        EditText et = r.findViewById(R.id.et);
        et.setText("红");
        Thread.sleep(600);
        // Sends the search the way the keyboard's search key would; the waits that follow check
        // the follows tab first, then the fans tab.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.waitFor("search", () -> names(following).equals("小红;"));
        SubRelationFragment fans = tab(r, 1);
        TestEnv.waitFor("fans searched", () -> names(fans).equals("小红;"));
    }

    /** 关注 -> 好友 -> 关注 by the tab titles: each tab keeps working, and 关注 shows my follows again. */
    @Test
    public void tabsSwitchToFriendsAndBack() {
        Mine me = Mine.account("13711000071", "换页", 1);
        Mine a = Mine.account("13711000072", "阿丙", 2);
        Mine b = Mine.account("13711000073", "阿丁", 2);
        RelationActivity r = follows(me, a, b);
        View root = r.getWindow().getDecorView();
        // tab(r, 2) is looked up inside the wait on each poll rather than held, so the names come
        // from whatever fragment is current.
        TestEnv.waitFor("follow list", () -> names(tab(r, 2)).equals("阿丁;阿丙;"));

        Mine.tap(title(root, "好友"));
        // 1000 ms of drawn frames lets the pager scroll to the tapped tab and settle before the
        // fragment is looked for.
        frames(root, 1000);
        TestEnv.waitFor("friends tab", () -> tab(r, 3) != null && tab(r, 3).getView() != null);
        Mine.tap(title(root, "关注"));
        frames(root, 1000);
        // Back on 关注, the fragment is looked up afresh and must again list both follows, newest
        // first.
        TestEnv.waitFor("follow list again", () -> tab(r, 2) != null && names(tab(r, 2)).equals("阿丁;阿丙;"));
    }

    /** My QR card: from a followed user's profile, its more menu's 我的二维码 opens the card with the server's QR picture. */
    @Test
    public void qrCardFromProfileMoreMenu() throws Exception {
        Mine me = Mine.account("13711000034", "二维码", 2);
        Mine a = Mine.account("13711000035", "阿甲", 1);
        Mine b = Mine.account("13711000036", "阿乙", 1);
        RelationActivity r = follows(me, a, b);
        SubRelationFragment following = tab(r, 2);
        TestEnv.waitFor("follow list", () -> Mine.rows(following.getView()).size() == 2);
        // Row 0 is 阿乙, the account followed last, which is why the profile wait looks for that
        // name.
        Mine.tap(Mine.row(following.getView(), 0).findViewById(R.id.root));
        InfoDetailActivity info = TestEnv.next(r, InfoDetailActivity.class);
        TestEnv.waitFor("profile", () -> Ui.hasText(info.getWindow().getDecorView(), "阿乙"));
        Thread.sleep(600); // the menu drops a tap within 500 ms of the last one
        shadowOf(info).clickMenuItem(R.id.action_setting);
        // The more menu appears after the settings action item is clicked; its 我的二维码 row (tv_code)
        // is polled for before the tap.
        TestEnv.waitFor("more menu", () -> Ui.find(info, R.id.tv_code) != null);
        Mine.tap(info, R.id.tv_code);

        MyCodeActivity card = TestEnv.next(info, MyCodeActivity.class);
        ImageView code = card.findViewById(R.id.iv_code);
        TestEnv.waitFor("QR picture", () -> code.getDrawable() instanceof BitmapDrawable);
        // The QR view must hold a real bitmap, not just some drawable; the download button beside
        // it must be visible.
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_down).getVisibility());
    }
}
