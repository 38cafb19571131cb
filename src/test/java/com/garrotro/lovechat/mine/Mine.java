package com.garrotro.lovechat.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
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
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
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
        TestEnv.server();
        String token = TestEnv.post(null, "index/token", "key", "k").getAsJsonObject("data").get("token").getAsString();
        JsonObject in = TestEnv.post(token, "login/check_in", "phone", phone, "sms_code", TestEnv.smsCode(token, phone));
        TestEnv.post(token, "login/first_info", "role", String.valueOf(role), "invite_code", inviteCode);
        JsonObject p = TestEnv.post(token, "user/save_profile", "name", name, "birthday", "631152000", "height", "172", "weight", "60");
        Mine m = new Mine(phone, token, in.getAsJsonObject("data"));
        m.login.add("user_id", p.getAsJsonObject("data").get("user_id"));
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
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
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

    /** The WeChat app as the SDK finds it installed (signed with the certificate the SDK checks). */
    static void weChatInstalled() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        try {
            Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            f.setAccessible(true);
            info.signatures = new Signature[]{new Signature((String) f.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(TestEnv.context().getPackageManager()).installPackage(info);
    }

    /** What the WeChat app hands one of the app's wxapi activities when it answers: the response, signed as the SDK checks it. */
    static Intent weChatAnswer(Class<?> activity, BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        Intent i = new Intent(TestEnv.context(), activity).putExtras(b);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdk = 0x27000D00;
        i.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        i.putExtra("_mmessage_content", content);
        i.putExtra("_mmessage_sdkVersion", sdk);
        i.putExtra("_mmessage_appPackage", "com.tencent.mm");
        i.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        i.putExtra("_wxapi_command_type", resp.getType());
        return i;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) Ui.find(a, id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
