package com.garrotro.lovechat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** A person's view of the app's screens in the tests: finding views and texts, toasts, menu taps, and screens' fields. */
public final class Ui {
    private Ui() {
    }

    /** Finds a shown view anywhere in the window, popups included (the last one added wins). */
    public static View find(Activity a, int id) {
        return findLast(a.getWindow().getDecorView(), id);
    }

    private static View findLast(View v, int id) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = findLast(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return v.getId() == id && v.isShown() ? v : null;
    }

    /** Whether a shown TextView under v has exactly this text. */
    public static boolean hasText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The text of the toast shown last (blankj's ToastUtils puts it in the toast's own view), or null. */
    public static String toast() {
        TestEnv.waitFor("toast", () -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // blankj's ToastUtils shows it a moment later
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return anyText(t.getView());
    }

    private static String anyText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = anyText(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    /** A toolbar menu item, after the double-tap guards have let go. */
    public static void menu(Activity a, int itemId) {
        letClickGuardsGo();
        shadowOf(a).clickMenuItem(itemId);
        TestEnv.waitFor("menu", () -> true);
    }

    /** Lets the double-tap guards go: DoubleUtils (500 ms of real time), ClickUtils' debouncing (1 s on the main looper). */
    public static void letClickGuardsGo() {
        try {
            Thread.sleep(520);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // ClickUtils re-enables its debouncing with a runnable posted on a view; Robolectric drops the looper's
        // queue between tests, so one posted by an earlier test never ran: run it here.
        try {
            Field again = ClickUtils.OnDebouncingClickListener.class.getDeclaredField("ENABLE_AGAIN");
            again.setAccessible(true);
            ((Runnable) again.get(null)).run();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Screens of earlier tests stay registered on the default EventBus of the sandbox: start a fresh one. */
    public static void freshBus() {
        try {
            Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A field of a screen (its bound views, its state), as the screen itself holds it. */
    public static <T> T field(Object o, String name) {
        return field(o, o.getClass(), name);
    }

    /** A field declared by type or one of its superclasses, of o (null for a static field). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
