/*
 * Walks the app from the launcher along the screens it starts, up to five hops. At each hop it
 * polls the main looper for up to five seconds for the current screen's next started intent, then
 * brings that screen up in Robolectric with the intent. The walk ends early when nothing starts or
 * the intent names no component. Finally it prints the reached screen's class and the visible
 * texts gathered depth-first from its window.
 */
package com.garrotro.lovechat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrotro.lovechat.ui.index.common.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the stand-in server and the app in Robolectric from LaunchActivity,
 * follows the screens it opens, and prints the screen it reaches with its texts. Not a test of the suite
 * (its name matches no test pattern): run it with {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("[start] stand-in server at " + TestEnv.server().baseUrl());
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        System.out.println("[start] " + screen.getClass().getSimpleName());
        // Once the sandbox is past its first run, agree clicks nothing and returns the launcher
        // unchanged.
        TestEnv.agree(screen);
        System.out.println("[start] first-run agreement popup: 同意");
        for (int hops = 0; hops < 5; hops++) {
            Intent next = null;
            // Network replies arrive on real threads, so the looper is idled in 20 ms steps until
            // an intent shows up or 5000 ms pass.
            for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                // The intent is removed from the list, so each hop sees only starts made after it.
                next = shadowOf(screen).getNextStartedActivity();
                Thread.sleep(20);
            }
            // An intent without a component can't be turned into an activity class, so the walk
            // stops.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // Passing the intent hands the new screen its extras.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            System.out.println("[start] -> " + screen.getClass().getSimpleName());
        }
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("[start] screen reached: " + screen.getClass().getName() + " " + texts);
    }

    /**
     * Skips any view that isn't VISIBLE along with its whole subtree, and skips empty texts; the
     * order is depth-first in child order.
     */
    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
