package com.garrotro.lovechat;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.data.sp.UserShared;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
