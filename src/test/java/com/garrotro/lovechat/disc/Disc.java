package com.garrotro.lovechat.disc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity;
import com.garrotro.lovechat.ui.index.common.launch.LaunchActivity;
import com.garrotro.lovechat.ui.index.discover.SubDiscover2Fragment;
import com.garrotro.lovechat.ui.index.entrance.EntranceActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Shared steps of the discover tests: other people's phones over HTTP, and a person's taps in the app. */
final class Disc {
    private Disc() {
    }

    /** Another person's phone talking to the server the way the app does (token header, form posts). */
    static final class Phone {
        final String phone;
        String token;
        String id;

        Phone(String phone) {
            this.phone = phone;
        }

        JsonObject call(String path, String... kv) {
            return TestEnv.post(token, path, kv);
        }

        /** A call that must succeed; its data. */
        JsonObject ok(String path, String... kv) {
            JsonObject r = call(path, kv);
            assertEquals(r.toString(), 1, r.get("code").getAsInt());
            return r.get("data").isJsonObject() ? r.getAsJsonObject("data") : r;
        }

        /** A post of this person; its id. */
        String post(String content) {
            return ok("forum/make_post", "content", content).get("id").getAsString();
        }
    }

    /** Registers an account with its first profile filled in (a man), logged in on its own phone. */
    static Phone person(String phone) {
        Phone p = new Phone(phone);
        JsonObject in = TestEnv.signIn(phone);
        p.token = in.get("token").getAsString();
        p.id = in.get("user_id").getAsString();
        p.ok("login/first_info", "role", "1");
        return p;
    }

    /** A fresh install, logged in as this registered person with phone + SMS code: the main screen. */
    static IndexHaoNanAppActivity openApp(Phone me) {
        Ui.freshBus();
        LaunchActivity launch = TestEnv.agree(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        EntranceActivity e = TestEnv.next(launch, EntranceActivity.class);
        ((TextView) e.findViewById(R.id.et_phone)).setText(me.phone);
        ((TextView) e.findViewById(R.id.et_auth)).setText(TestEnv.smsCode(me.token, me.phone));
        ((CheckBox) e.findViewById(R.id.cb)).setChecked(true);
        tap(e.findViewById(R.id.v_next));
        return TestEnv.next(e, IndexHaoNanAppActivity.class);
    }

    /** The main screen's discover tab. */
    static Fragment discover(IndexHaoNanAppActivity index) {
        ((BottomNavigationViewEx) index.findViewById(R.id.navigation)).setSelectedItemId(R.id.item_nav_discover);
        TestEnv.waitFor("discover tab", () -> true);
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getClass().getSimpleName().equals("DiscoverFragment")) return f;
        }
        throw new AssertionError("no discover tab");
    }

    /** The newest feed of the discover tab (its 最新 page), where a new post comes first. */
    static RecyclerView newest(IndexHaoNanAppActivity index) {
        Fragment discover = discover(index);
        ((ViewPager) discover.getView().findViewById(R.id.vp_content)).setCurrentItem(2);
        return FeedTest.list(discover, SubDiscover2Fragment.class, true);
    }

    /** Opens the post showing this text from the newest feed, as a tap on its card. */
    static PostDetailActivity openPost(IndexHaoNanAppActivity index, String text) {
        RecyclerView feed = newest(index);
        TestEnv.waitFor("post in the feed", () -> row(feed, text) != null);
        tap(row(feed, text).findViewById(R.id.item_root));
        return TestEnv.next(index, PostDetailActivity.class);
    }

    /** Types into the input popup shown last and confirms it. */
    static void input(Activity a, String text) {
        InputConfirmPopupView p = null;
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof InputConfirmPopupView) p = (InputConfirmPopupView) decor.getChildAt(i);
        }
        assertNotNull("input popup", p);
        p.getEditText().setText(text);
        tap((View) Ui.field(p, "tv_confirm"));
    }

    /** The shown text view inside v whose text contains this. */
    static TextView text(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The gallery (the served PictureSelector) started from this screen: the person picks these new pictures in it. */
    static void pick(Activity from, String... names) {
        TestEnv.waitFor("gallery", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        assertTrue(r.intent.getComponent().getClassName(), r.intent.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        List<LocalMedia> list = new ArrayList<>();
        for (String name : names) {
            File f = new File(TestEnv.context().getCacheDir(), name);
            try (OutputStream os = new FileOutputStream(f)) {
                os.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setMimeType("image/png");
            list.add(m);
        }
        shadowOf(from).receiveResult(r.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        TestEnv.waitFor("picked", () -> true);
    }

    /** A tap, after the app's double-tap guard (500 ms) has passed. */
    static void tap(View v) {
        assertNotNull("view to tap", v);
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        TestEnv.waitFor("tap", () -> true);
    }

    /** The row of the list showing this text, laid out (the list is measured first). */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static boolean hasText(View v, String text) {
        return text(v, text) != null;
    }
}
