package com.garrotro.lovechat.msgs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.MessageHaonan;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.common.launch.LaunchActivity;
import com.garrotro.lovechat.ui.index.entrance.EntranceActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Accounts for the message tests: the other user talks to the server directly, the app logs in through its login screen. */
final class Msgs {
    private Msgs() {
    }

    /** A filled-in account on the stand-in server, with its own app token. */
    static final class Acct {
        String phone;
        String name;
        String token;
        String imId;
        String userId;
    }

    /** Registers phone as a filled-in account (role 1 man, 2 woman) named name. */
    static Acct account(String phone, String name, int role) {
        Acct a = new Acct();
        a.phone = phone;
        a.name = name;
        JsonObject in = TestEnv.signIn(phone);
        a.token = in.get("token").getAsString();
        a.imId = in.get("im_id").getAsString();
        a.userId = in.get("user_id").getAsString();
        TestEnv.post(a.token, "login/first_info", "role", String.valueOf(role));
        TestEnv.post(a.token, "user/save_profile", "name", name, "role", String.valueOf(role), "birthday", "631152000");
        return a;
    }

    /** The app starts from LaunchActivity and logs in as a on its login screen; returns the main screen. */
    static IndexHaoNanAppActivity login(Acct a) {
        STARTED.clear();
        ActivityController<LaunchActivity> lc = Robolectric.buildActivity(LaunchActivity.class).setup();
        STARTED.add(lc);
        LaunchActivity launch = TestEnv.agree(lc.get());
        EntranceActivity entrance = next(launch, EntranceActivity.class);
        ((EditText) entrance.findViewById(R.id.et_phone)).setText(a.phone);
        ((EditText) entrance.findViewById(R.id.et_auth)).setText(TestEnv.smsCode(a.token, a.phone));
        ((CheckBox) entrance.findViewById(R.id.cb)).setChecked(true);
        entrance.findViewById(R.id.v_next).performClick();
        return next(entrance, IndexHaoNanAppActivity.class);
    }

    /** The activities login brought up, to stop them all when the app goes to the background. */
    static final List<ActivityController<?>> STARTED = new java.util.ArrayList<>();

    static <T extends Activity> T next(Activity from, Class<T> type) {
        TestEnv.waitFor("start of " + type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(c);
        return c.get();
    }

    /** Ends every activity the test brought up, so none of them takes later tests' events. */
    static void close() {
        for (ActivityController<?> c : STARTED) {
            try {
                c.pause().stop();
            } catch (RuntimeException e) {
                // already stopped
            }
            try {
                c.destroy();
            } catch (RuntimeException e) {
                // its own teardown failed; it is gone either way
            }
        }
        STARTED.clear();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The person leaves the app: every activity it shows stops. */
    static void background() {
        for (ActivityController<?> c : STARTED) {
            c.pause().stop();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the message tab of the main screen and waits for the conversation with this IM id. */
    static int inboxRow(IndexHaoNanAppActivity main, String imId) {
        ((com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.item_nav_message);
        // The full list (read back from Room, with the notification rows) rather than a row the live IM listener added.
        TestEnv.waitFor("the conversation with " + imId, () -> indexOf(rows(main, R.id.recyclerView_m), imId) >= 0
                && Msgs.<MessageHaonan>rows(main, R.id.recyclerView_m).stream().anyMatch(m -> m.getType() == MessageHaonan.TYPE_REMIND));
        return indexOf(rows(main, R.id.recyclerView_m), imId);
    }

    static int indexOf(List<MessageHaonan> rows, String imId) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getType() == MessageHaonan.TYPE_CHAT && imId.equalsIgnoreCase(rows.get(i).getIm_id())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps that conversation in the inbox and brings up the chat. */
    static com.garrotro.lovechat.ui.index.im.ChatActivity openChat(IndexHaoNanAppActivity main, String imId) {
        clickRow(main, R.id.recyclerView_m, inboxRow(main, imId), R.id.ll_root);
        return next(main, com.garrotro.lovechat.ui.index.im.ChatActivity.class);
    }

    /** The texts shown in the chat's message list. */
    static List<String> shown(Activity chat) {
        List<String> out = new java.util.ArrayList<>();
        com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout l = chat.findViewById(R.id.chat_message_layout);
        for (int i = 0; l != null && i < l.getAdapter().getItemCount(); i++) {
            com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfo m = l.getAdapter().getItem(i);
            if (m != null && m.getTimMessage() != null && m.getTimMessage().getTextElem() != null) {
                out.add(m.getTimMessage().getTextElem().getText());
            }
        }
        return out;
    }

    /** Types text in the chat's input and taps send. */
    static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText(text);
        chat.findViewById(R.id.send_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A private field of the chat's fragment (the state it loads before sends are judged). */
    static Object state(Activity chat, String field) {
        return Ui.field(((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().findFragmentById(R.id.fl_content), field);
    }

    /** The popups over this activity, topmost last. */
    static List<View> popups(Activity act) {
        List<View> out = new java.util.ArrayList<>();
        android.view.ViewGroup decor = (android.view.ViewGroup) act.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof com.lxj.xpopup.core.BasePopupView) {
                out.add(decor.getChildAt(i));
            }
        }
        return out;
    }

    /** Types into the topmost popup's input and taps its button with this text. */
    static void answerPopup(Activity act, String input, String button) {
        TestEnv.waitFor("a popup", () -> !popups(act).isEmpty());
        View top = popups(act).get(popups(act).size() - 1);
        if (input != null) {
            ((EditText) find(top, v -> v instanceof EditText)).setText(input);
        }
        tap(find(top, v -> v instanceof android.widget.TextView && v.isShown() && button.equals(((android.widget.TextView) v).getText().toString())));
    }

    static View find(View v, java.util.function.Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), p);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The rows of the RecyclerView with this id, from its BRVAH adapter. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity act, int id) {
        View v = act.findViewById(id);
        if (!(v instanceof RecyclerView) || ((RecyclerView) v).getAdapter() == null) {
            return new java.util.ArrayList<>();
        }
        return ((com.chad.library.adapter.base.BaseQuickAdapter<T, ?>) ((RecyclerView) v).getAdapter()).getData();
    }

    /** The RecyclerView with this id. */
    static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** Taps the child view of the row at this data index, as a person would (after the double-tap guard's pause). */
    static void clickRow(Activity act, int listId, int index, int childId) {
        View child = rowView(act, listId, index).findViewById(childId);
        drain(act);
        tap(child);
    }

    /** The view of the row at this data index (below the list's headers), scrolled to and laid out. */
    static View rowView(Activity act, int listId, int index) {
        RecyclerView rv = list(act.getWindow().getDecorView(), listId);
        int pos = index + ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
        rv.scrollToPosition(pos);
        TestEnv.waitFor("row " + pos, () -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Taps a view after the double-tap guard's pause, then lets a second pass on the main looper's clock so that
     * ClickUtils' debouncing (a static flag re-enabled by a delayed post) is open again for the next tap.
     */
    static void tap(View v) {
        pause();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** Forgets what the activity started so far (such as the permission screen), so the next start is the tap's. */
    static void drain(Activity act) {
        while (shadowOf(act).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Waits out DoubleUtils' fast-double-click window. */
    static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity act, int id) {
        View v = act.findViewById(id);
        assertEquals("view shown", View.VISIBLE, v.getVisibility());
        drain(act);
        tap(v);
    }
}
