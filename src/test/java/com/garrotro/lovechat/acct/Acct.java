package com.garrotro.lovechat.acct;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garrotro.lovechat.Gallery;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.JsBridge;
import com.garrotro.lovechat.ui.index.common.launch.LaunchActivity;
import com.garrotro.lovechat.ui.index.entrance.EntranceActivity;
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shared steps of the account tests: a person's taps, and the parts of outside apps and pages. */
final class Acct {
    private Acct() {
    }

    /**
     * A new app process: statics outlive a test in the sandbox, so screens of earlier tests stay registered on the
     * default EventBus and UserShared keeps the earlier user cached.
     */
    static void freshProcess() {
        setStatic(EventBus.class.getName(), "defaultInstance", null);
        setStatic(UserShared.class.getName(), "instance", null);
    }

    static void setStatic(String type, String field, Object value) {
        try {
            Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher to the login screen. */
    static EntranceActivity entrance() {
        return entranceScreen().get();
    }

    /** The same, with the login screen's controller, so that a test can close the screen as the system does. */
    static ActivityController<EntranceActivity> entranceScreen() {
        TestEnv.server();
        freshProcess();
        started.clear();
        TestEnv.agree(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        return Robolectric.buildActivity(EntranceActivity.class, startedIntent(EntranceActivity.class)).setup();
    }

    /** A tap, after the app's double-tap guards (500 ms, and 1 s for debounced clicks) have passed. */
    static void tap(View v) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The click debouncers re-enable themselves through the main looper, whose queue the end of a test drops.
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener", "mEnabled", true);
        v.performClick();
        TestEnv.waitFor("tap", () -> true);
    }

    static void tap(Activity a, int id) {
        View v = Ui.find(a, id);
        assertNotNull("view " + id, v);
        tap(v);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) Ui.find(a, id)).setText(text);
    }

    /**
     * What the web captcha page in the popup's WebView does for a person who reads its picture: loads the page,
     * posts the code to its check, and hands the answer to the page's window.jsBridge.
     */
    static void solveWebCaptcha(Activity a) throws Exception {
        WebView web = (WebView) Ui.find(a, R.id.webview);
        assertNotNull("captcha popup", web);
        String url = shadowOf(web).getLastLoadedUrl();
        Matcher m = Pattern.compile("yzm_img\\?id=(\\w+)").matcher(TestEnv.http(url, null, null));
        m.find();
        String answer = TestEnv.http(url + "_check", "id=" + m.group(1) + "&code=" + TestEnv.server().lastWebCaptchaCode(), null);
        ((JsBridge) shadowOf(web).getJavascriptInterface("jsBridge")).getData(answer);
        TestEnv.waitFor("captcha answer", () -> true);
    }

    /** The intents of the screens started so far, taken off Robolectric's list. */
    static final List<Intent> started = new ArrayList<>();

    /** Waits until a screen of this type has been started, and returns its intent. */
    static Intent startedIntent(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        TestEnv.waitFor("start of " + type.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
            for (Intent i : started) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        started.remove(found[0]);
        return found[0];
    }

    /** Waits until a screen of this type has been started, and brings it up. */
    static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, startedIntent(type)).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity parent, Intent startedWith, Activity child) {
        shadowOf(parent).receiveResult(startedWith, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestEnv.waitFor("result", () -> true);
    }

    /** Types a code into the six boxes of VerificationCodeInput. */
    static void codeInput(Activity a, String code) {
        // The server holds the code before the app has its answer and shows the code step.
        TestEnv.waitFor("code step", () -> Ui.find(a, R.id.verificationCodeInput) != null);
        ViewGroup boxes = (ViewGroup) Ui.find(a, R.id.verificationCodeInput);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /** Waits for the picture captcha the screen fetched for the app token, and reads it from the server. */
    static String pictureCaptcha(Activity a) {
        String token = UserShared.with().getToken();
        TestEnv.waitFor("picture captcha", () -> TestEnv.server().captchaCode(token) != null
                && a.findViewById(R.id.pb_auth).getVisibility() == View.GONE);
        return TestEnv.server().captchaCode(token);
    }

    /** Phone + SMS login on the login screen, with the agreement popup and the web captcha. */
    static void smsLogin(EntranceActivity e, String phone) throws Exception {
        type(e, R.id.et_phone, phone);
        tap(e, R.id.tv_send_code);
        solveWebCaptcha(e);
        TestEnv.waitFor("SMS code", () -> TestEnv.server().smsCode(phone) != null);
        type(e, R.id.et_auth, TestEnv.server().smsCode(phone));
        boolean agreed = ((CheckBox) e.findViewById(R.id.cb)).isChecked(); // ticked after an earlier login's 同意
        tap(e, R.id.v_next);
        if (!agreed) tap(e, R.id.tv_btn); // 同意 in the agreement popup
    }

    /** Account + password login, opened from the captcha login screen's 账号密码登录. */
    static void passwordLogin(Activity loginCode, String phone, String password) {
        tap(loginCode, R.id.tv_login_1);
        Activity login = next(com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        tap(login, R.id.v_next);
    }

    /** An account that has filled in its first profile, logged in: from the launcher through the fill-in. */
    static Activity loggedIn(String phone) throws Exception {
        return signUp(entrance(), phone);
    }

    /** Phone + SMS on this login screen, for a new phone: through the first fill-in until the main screen starts. */
    static Activity signUp(EntranceActivity e, String phone) throws Exception {
        smsLogin(e, phone);
        Activity fill = next(com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Activity.class);
        tap(fill, R.id.ll_gender_2);
        tap(fill, R.id.iv_next);
        startedIntent(com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity.class);
        return fill;
    }

    /** An account with a password, registered on the server by another phone (token, picture captcha, SMS). */
    static String serverAccount(String phone, String password) {
        String token = TestEnv.newToken();
        TestEnv.post(token, "user/register", "phone", phone, "sms_code", TestEnv.smsCode(token, phone),
                "user_password", password, "push_code", "", "app_type", "0");
        return token;
    }

    /** Picks the gallery photo in the picker screen that the app opened. */
    static void pickPhoto() {
        MultiImagePickerActivity picker = next(MultiImagePickerActivity.class);
        Gallery.pick(picker);
        TestEnv.waitFor("picked photo", () -> picker.isFinishing());
    }
}
