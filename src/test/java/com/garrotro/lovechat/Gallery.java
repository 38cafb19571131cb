/*
 * Registers as the content provider for the MediaStore authority and answers image queries with a
 * single photo. photo() writes a JPEG to the cache directory, keeps its path in a static field and
 * registers the provider; query then returns a one-row cursor with that path. pick() finds the
 * picker screen's RecyclerView, lays it out so view holders exist, and clicks the last cell.
 * photo() has to run before the picker queries the media store.
 */
package com.garrotro.lovechat;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The media store of the device, holding one photo, as a person's gallery has one (the image pickers list it). */
public class Gallery extends ContentProvider {
    /**
     * Shared between photo(), which sets it, and query(), which returns it as the DATA column.
     */
    static String path;

    /** Puts a photo in the device's gallery; the photo's file. */
    public static File photo() {
        File f = new File(TestEnv.context().getCacheDir(), "photo.jpg");
        // Creates a 300 × 300 image filled with a single colour; query reports the same width and
        // height.
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure fails the test at this point, before a row with a bad path is
            // served.
            throw new AssertionError(e);
        }
        path = f.getAbsolutePath();
        // From now on, queries to the media store authority come to this class.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return f;
    }

    /** Taps the photo in the picker screen's grid (the last cell, after the camera's). */
    public static void pick(Activity picker) {
        RecyclerView list = recycler(picker.getWindow().getDecorView());
        // The list is laid out by hand at 1080 × 1920 so that its view holders exist; without this
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The last adapter position is the photo, because the camera cell comes before it.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
    }

    /**
     * Depth-first search of the view tree; returns the first RecyclerView found, or null.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Non-image queries, such as video, get an empty cursor with the columns they asked for.
        if (!uri.toString().contains("images")) return new MatrixCursor(projection);
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.DATE_ADDED});
        // DATE_ADDED is in seconds, as the media store stores it, not milliseconds.
        c.addRow(new Object[]{1L, path, "image/jpeg", 300, 300, System.currentTimeMillis() / 1000});
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are ignored: insert returns null, and delete and update report 0 rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
