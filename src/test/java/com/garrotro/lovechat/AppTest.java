package com.garrotro.lovechat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManagerGlobal;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the suite's test classes. Robolectric never destroys a test's screens, so the app's timers and
 * late answers (a code countdown, a reply) go on updating them after the test; when such an update lands
 * while Robolectric sets up the next test, it lays the old screen out before the new application exists,
 * and the framework's text layout fails there (NullPointerException from ActivityThread.currentApplication).
 * Each test therefore ends by closing every window it left open; updates to closed screens lay nothing out.
 * The stand-in server is up before a class's first test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void server() {
        TestEnv.server();
    }

    @After
    public void closeWindows() {
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
