package com.garrotro.lovechat;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.data.sp.UserShared;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The stand-in server for the tests, and waiting for the app's background work. */
public final class TestEnv {
    private static StubServer server;

    private TestEnv() {
    }

    /** Starts the stand-in server once per class loader and points the app's setting at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("lovechat.base_url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds; the app's network calls run on real threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one, and brings that one up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor("start of " + type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " but " + intent.getComponent().getClassName() + " was started");
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The launcher, its agreement popup answered 同意 on a first run: it then opens the login or main screen. */
    public static <T extends Activity> T agree(T launch) {
        return UserShared.with().isAppFirstLogin() ? answerAgreement(launch, R.id.tv_open_1) : launch;
    }

    /** A fresh install's launcher, its first-run agreement popup answered 不同意: it then opens the guest home. */
    public static <T extends Activity> T decline(T launch) {
        return answerAgreement(launch, R.id.tv_open_2);
    }

    private static <T extends Activity> T answerAgreement(T launch, int button) {
        waitFor("agreement popup", () -> Ui.find(launch, button) != null);
        Ui.find(launch, button).performClick();
        return launch;
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Posts a form (name, value, ...) to the stand-in server with this app token (or none), as another phone would; its JSON reply ({} if none). */
    public static JsonObject post(String token, String path, String... kv) {
        StringBuilder form = new StringBuilder();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1] == null ? "" : kv[i + 1], "UTF-8"));
            }
            String s = http(server().baseUrl() + "/" + path, form.toString(), token);
            return s.startsWith("{") ? JsonParser.parseString(s).getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** A new phone's app token (index/token), which every login asks for first. */
    public static String newToken() {
        return post(null, "index/token", "key", "test").getAsJsonObject("data").get("token").getAsString();
    }

    /** A new phone signed in with an SMS code (user/login type 2, which makes the account): the login's data, its token included. */
    public static JsonObject signIn(String phone) {
        String token = newToken();
        return post(token, "user/login", "phone", phone, "sms_code", smsCode(token, phone), "type", "2").getAsJsonObject("data");
    }

    /** Has the server send an SMS code to phone (picture captcha under this token) and returns the code. */
    public static String smsCode(String token, String phone) {
        StubServer s = server();
        post(token, "index/sms_yzm");
        post(token, "index/send_code2", "phone", phone, "captcha", s.captchaCode(token));
        return s.smsCode(phone);
    }

    /** Real-person verification of this token's account passed (make_real_face, then the face SDK's verify_real). */
    public static void passRealPersonVerification(String token) {
        String sn = post(token, "user/make_real_face", "face_photo", "aGVhZA==").getAsJsonObject("data").get("orderNo").getAsString();
        post(token, "user/verify_real", "sn", sn);
    }

    /** Stores this account (its login reply) in the app as the login screen does after the IM login (UserShared.login). */
    public static void storeLogin(JsonObject login, String token, String phone) {
        UserInfo info = new Gson().fromJson(login, UserInfo.class);
        info.setToken(token);
        info.setPhone(phone);
        UserShared.with().updateToken(token);
        UserShared.with().login(info);
    }

    /** Installs an app on the device; WeChat signed as its SDK checks, naming the pay entry that its SDK looks up. */
    public static void installed(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        String sig = "00";
        if (pkg.equals("com.tencent.mm")) {
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.metaData = new Bundle();
            info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
            try {
                sig = Ui.field(null, Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE");
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        info.signatures = new Signature[]{new Signature(sig)};
        shadowOf(context().getPackageManager()).installPackage(info);
    }

    /** What the WeChat app hands one of the app's wxapi activities when it answers: the response, signed as the SDK checks it. */
    public static Intent weChatAnswer(Class<?> activity, BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        Intent i = new Intent(context(), activity).putExtras(b);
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

    /** Fetches a URL with this token header (or none), as a form post when form isn't null; the reply's text. */
    public static String http(String url, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) c.setRequestProperty("token", token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}
