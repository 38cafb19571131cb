/*
 * Drives the photo album reached from the profile editor against the stub server. The test opens
 * the album for a result, uploads three pictures through the gallery, and makes the third the
 * first picture with a long press. It then opens the image viewer, deletes one picture, and
 * returns to the editor. The server's picture list is read once and polled as the same list
 * object, so its size and order follow each server change while the test waits. cells and cell lay
 * the grid out through Disc.row before reading it.
 */
package com.garrotro.lovechat.disc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Activity;
import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubserver.Model;

public class AlbumTest extends AppTest {

    /** The album from the profile editor: upload three, set the third as first picture, view one, delete one; the editor shows the rest. */
    @Test
    public void uploadSetFirstViewDelete() {
        Disc.Phone me = Disc.person("13700000101");
        IndexHaoNanAppActivity index = Disc.openApp(me);
        PersonInfo1Activity.startAction(index);
        PersonInfo1Activity editor = TestEnv.next(index, PersonInfo1Activity.class);
        Disc.tap(editor.findViewById(R.id.ll_imgs));
        TestEnv.waitFor("album", () -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class, open.intent).setup().get();
        // The grid is the recyclerView field of the album's content fragment, read through
        // Ui.field.
        RecyclerView grid = Ui.field(album.getSupportFragmentManager().findFragmentById(R.id.fl_content), "recyclerView");
        List<Model.Photo> photos = TestEnv.server().userOfPhone(me.phone).pictures;

        Disc.tap(album.findViewById(R.id.iv_upload));
        Disc.pick(album, "a1.png", "a2.png", "a3.png");
        // Both sides must agree: three pictures on the server and three items in the grid's
        // adapter.
        TestEnv.waitFor("uploaded and listed", () -> photos.size() == 3 && cells(grid) == 3);

        String third = photos.get(2).id;
        // The long press on the third cell opens a menu whose ll_change makes that picture first;
        // the server list is then expected to hold its id at index 0.
        cell(grid, 2).performLongClick();
        Disc.tap(Ui.find(album, R.id.ll_change));
        TestEnv.waitFor("first picture", () -> photos.get(0).id.equals(third));

        Disc.tap(cell(grid, 1));
        // The newest child of the decor view must be the image viewer popup opened by tapping a
        // cell.
        assertTrue(((ViewGroup) album.getWindow().getDecorView()).getChildAt(((ViewGroup) album.getWindow().getDecorView()).getChildCount() - 1) instanceof ImageViewerPopupView);

        // After tv_menu_op, tapping cell 0 and then iv_del deletes one picture, leaving two on the
        // server and two in the grid.
        Disc.tap(album.findViewById(R.id.tv_menu_op));
        Disc.tap(cell(grid, 0));
        Disc.tap(album.findViewById(R.id.iv_del));
        TestEnv.waitFor("deleted", () -> photos.size() == 2 && cells(grid) == 2);

        Disc.tap(album.findViewById(R.id.iv_back));
        // Passes the album's result back to the editor by hand, for the same intent the editor
        // started.
        shadowOf(editor).receiveResult(open.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        ViewGroup strip = editor.findViewById(R.id.ll_imgs);
        TestEnv.waitFor("editor reloaded", () -> strip.getChildCount() == 3); // two pictures and the add tile
        assertEquals(2, photos.size());
    }

    /**
     * Lays the grid out first, then counts the adapter's data; the empty text given to row serves
     * only to trigger measure and layout.
     */
    static int cells(RecyclerView grid) {
        Disc.row(grid, "");
        return ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size();
    }

    /**
     * The position must be among the rows laid out by row, or findViewByPosition returns null and
     * the lookup throws.
     */
    static android.view.View cell(RecyclerView grid, int position) {
        Disc.row(grid, "");
        return grid.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv);
    }
}
