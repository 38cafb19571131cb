package com.garrotro.lovechat.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.common.launch.LaunchActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.ui.index.mine.MineFragment;
import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** A logged-in user on the main screen's mine tab, a person's taps, and calls another phone makes to the server. */
final class Mine {
    final String phone;
    final String token;
    final JsonObject login;

    private Mine(String phone, String token, JsonObject login) {
        this.phone = phone;
        this.token = token;
        this.login = login;
    }

    String id() {
        return login.get("user_id").getAsString();
    }

    /** A filled-in account (role 1 man, 2 woman) made through the server's endpoints. */
    static Mine account(String phone, String name, int role) {
        return account(phone, name, role, "");
    }

    /** The same, registered with someone's invite code (the inviter earns invite credit). */
    static Mine account(String phone, String name, int role, String inviteCode) {
        JsonObject in = TestEnv.signIn(phone);
        String token = in.get("token").getAsString();
        TestEnv.post(token, "login/first_info", "role", String.valueOf(role), "invite_code", inviteCode);
        TestEnv.post(token, "user/save_profile", "name", name, "birthday", "631152000", "height", "172", "weight", "60");
        Mine m = new Mine(phone, token, in);
        m.login.addProperty("role", role);
        m.login.addProperty("user_name", name);
        m.login.addProperty("fill_profile", 1);
        return m;
    }

    /** Real-person verification passed (make_real_face, then the face SDK's verify_real). */
    Mine real() {
        TestEnv.passRealPersonVerification(token);
        return this;
    }

    String inviteCode() {
        return call("user/invite_code").getAsJsonObject("data").get("code").getAsString();
    }

    JsonObject call(String path, String... form) {
        return TestEnv.post(token, path, form);
    }

    /** The app, logged in as this account (as its login screen leaves it), starts and opens the mine tab. */
    MineFragment mineTab() {
        Ui.freshBus();
        TestEnv.storeLogin(login, token, phone);
        LaunchActivity launch = TestEnv.agree(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        IndexHaoNanAppActivity main = TestEnv.next(launch, IndexHaoNanAppActivity.class);
        ((BottomNavigationViewEx) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.item_nav_mine);
        MineFragment[] f = new MineFragment[1];
        TestEnv.waitFor("mine tab", () -> {
            for (androidx.fragment.app.Fragment x : main.getSupportFragmentManager().getFragments()) {
                if (x instanceof MineFragment && !x.isHidden()) f[0] = (MineFragment) x;
            }
            return f[0] != null;
        });
        View v = f[0].getView();
        String name = login.get("user_name").getAsString();
        TestEnv.waitFor("my profile", () -> text(v, R.id.tv_name).equals(name));
        return f[0];
    }

    /** A tap, a second after the last one: the app's double-tap guards (500 and 800 ms, 1 s on the looper's clock) have passed. */
    static void tap(View v) {
        assertNotNull(v);
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        later(1000);
        v.performClick();
        TestEnv.waitFor("tap", () -> true);
    }

    /** Lets this much time pass on the main looper's clock (its delayed work runs). */
    static void later(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    static void tap(Activity a, int id) {
        tap(Ui.find(a, id));
    }

    /** The rows of the first RecyclerView under root (its BRVAH adapter's data). */
    static List<?> rows(View root) {
        RecyclerView l = list(root);
        return l == null || l.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) l.getAdapter()).getData();
    }

    /** Row i of the first RecyclerView under root, once a frame has laid it out. */
    static View row(View root, int i) {
        TestEnv.waitFor("row " + i, () -> {
            later(20);
            return list(root).getChildCount() > i;
        });
        return list(root).getChildAt(i);
    }

    /** The first RecyclerView under root. */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView l = list(((ViewGroup) root).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** A fragment of this type anywhere in the activity (child fragments included) that passes the test. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type, Predicate<T> test) {
        return fragment(a.getSupportFragmentManager(), type, test);
    }

    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type, Predicate<T> test) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && test.test(type.cast(f))) return type.cast(f);
            T t = fragment(f.getChildFragmentManager(), type, test);
            if (t != null) return t;
        }
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) Ui.find(a, id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
