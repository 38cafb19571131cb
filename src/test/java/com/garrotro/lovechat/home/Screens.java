package com.garrotro.lovechat.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.common.launch.LaunchActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Reaching the main screen as a logged-in user does, and finding views on it. */
final class Screens {
    private Screens() {
    }

    /** LaunchActivity with the stored login: the main screen it opens. */
    static IndexHaoNanAppActivity launch() {
        LaunchActivity launch = TestEnv.agree(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        return TestEnv.next(launch, IndexHaoNanAppActivity.class);
    }

    /** Waits until the activity starts one of this type and brings it up, with its controller (to destroy it). */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup();
    }

    /**
     * Waits until the activity starts one of this type: its intent. Other screens started meanwhile (the permission
     * helper's UtilsTransActivity) are passed over.
     */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent[] hit = new Intent[1];
        Clock.waitFor("start of " + type.getSimpleName(), () -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    hit[0] = i;
                    return true;
                }
            }
            return false;
        });
        return hit[0];
    }

    static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
        return out;
    }

    static <T extends View> T find(View v, Class<T> type) {
        List<T> l = all(v, type, new ArrayList<>());
        return l.isEmpty() ? null : l.get(0);
    }

    /** A view of this type on the Activity, popups included, or null. */
    static <T extends View> T find(Activity a, Class<T> type) {
        return find(a.getWindow().getDecorView(), type);
    }

    /** Whether a TextView on the Activity (popups included) shows this text. */
    static boolean shows(Activity a, String text) {
        for (TextView t : all(a.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (t.isShown() && String.valueOf(t.getText()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A tap after the app's double-tap guard (DoubleUtils, 500 ms) has let go. */
    static void tap(View v) {
        Ui.letClickGuardsGo();
        v.performClick();
    }

    /** Taps the nearest clickable holder of a shown TextView with exactly this text, once one shows. */
    static void tapText(Activity a, String text) {
        View[] hit = new View[1];
        Clock.waitFor("\"" + text + "\"", () -> {
            for (TextView t : all(a.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
                if (t.isShown() && text.contentEquals(t.getText())) {
                    View v = t;
                    while (!v.isClickable() && v.getParent() instanceof View) {
                        v = (View) v.getParent();
                    }
                    hit[0] = v;
                    return true;
                }
            }
            return false;
        });
        tap(hit[0]);
    }

    /** The tab fragment shown in the main screen's content. */
    static Fragment shown(IndexHaoNanAppActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** Waits until a list on the Activity holds an item matching, scrolls to it and returns its row view. */
    @SuppressWarnings("unchecked")
    static View row(Activity a, Predicate<Object> item) {
        View[] found = new View[1];
        Clock.waitFor("list row", () -> {
            for (RecyclerView rv : all(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
                if (!(rv.getAdapter() instanceof BaseQuickAdapter) || !rv.isShown()) {
                    continue;
                }
                BaseQuickAdapter<Object, ?> ad = (BaseQuickAdapter<Object, ?>) rv.getAdapter();
                for (int i = 0; i < ad.getData().size(); i++) {
                    if (item.test(ad.getData().get(i))) {
                        int pos = i + ad.getHeaderLayoutCount();
                        rv.scrollToPosition(pos);
                        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                        rv.layout(0, 0, 1080, 1920);
                        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(pos);
                        if (vh != null) {
                            found[0] = vh.itemView;
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        return found[0];
    }
}
