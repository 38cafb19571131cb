package com.garrotro.lovechat.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.ui.index.base.findpwd.FindPWDActivity;
import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountActivity;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodeActivity;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Activity;
import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindActivity;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodeActivity;
import com.garrotro.lovechat.ui.index.common.launch.LaunchActivity;
import com.garrotro.lovechat.ui.index.entrance.EntranceActivity;
import com.garrotro.lovechat.ui.index.haonan.HaoNanActivityYK;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.ui.index.mine.setting.SettingActivity;
import com.garrotro.lovechat.wxapi.WXEntryActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginTest extends AppTest {

    /** Phone + SMS: agreement popup, web captcha, SMS code, check_in; a new account goes to the first fill-in. */
    @Test
    public void phoneSmsLoginOfNewAccountOpensFillIn() throws Exception {
        String phone = "13800000101";
        EntranceActivity e = Acct.entrance();
        Acct.smsLogin(e, phone);
        Acct.startedIntent(PersonInfo2Activity.class);
        assertEquals(TestEnv.server().userOfPhone(phone).imId, TestEnv.server().imIdOfToken(UserShared.with().getToken()));
        assertNull(TestEnv.server().smsCode(phone)); // used up
        assertFalse(UserShared.with().isLogin()); // stored only after the fill-in
    }

    /** The login screen closed while its resend countdown runs (as a login or logout closes it): nothing crashes. */
    @Test
    public void loginScreenClosedDuringResendCountdown() throws Exception {
        ActivityController<EntranceActivity> screen = Acct.entranceScreen();
        EntranceActivity e = screen.get();
        Acct.type(e, R.id.et_phone, "13800000111");
        Acct.tap(e, R.id.tv_send_code);
        Acct.solveWebCaptcha(e);
        TestEnv.waitFor("countdown", () -> ((TextView) e.findViewById(R.id.tv_send_code)).getText().toString().startsWith("重新获取（"));
        screen.pause().stop().destroy();
        TestEnv.waitFor("the countdown's end", () -> true);
    }

    /** The captcha login screen left at once, while its picture code is still on the way: the late picture crashes nothing. */
    @Test
    public void leavingCaptchaLoginWhilePictureLoadsDoesNotCrash() throws Exception {
        Acct.entrance();
        String token = UserShared.with().getToken();
        // Up and closed without a turn of the main looper, so the picture can't land before the screen is closed.
        ActivityController<LoginCodeActivity> login = Robolectric.buildActivity(LoginCodeActivity.class).create().start().resume();
        for (int i = 0; i < 500 && TestEnv.server().captchaCode(token) == null; i++) {
            Thread.sleep(20); // until the server has the screen's request
        }
        login.pause().stop().destroy();
        Thread.sleep(500);
        TestEnv.waitFor("the picture", () -> true);
    }

    /**
     * Log out (设置 -> 退出登录 -> 确定; the screens it finishes are then destroyed, as the system does) and sign up with a new phone:
     * the new account's session keeps its token.
     */
    @Test
    public void newAccountAfterLogoutKeepsItsToken() throws Exception {
        ActivityController<EntranceActivity> login = Acct.entranceScreen();
        Acct.signUp(login.get(), "13800000112");
        ActivityController<IndexHaoNanAppActivity> main = Robolectric.buildActivity(IndexHaoNanAppActivity.class).setup();
        ((BottomNavigationViewEx) main.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.item_nav_mine);
        TestEnv.waitFor("mine tab", () -> Ui.find(main.get(), R.id.ll_mine_setting_7) != null);
        Acct.tap(main.get(), R.id.ll_mine_setting_7);
        SettingActivity settings = Acct.next(SettingActivity.class);
        Acct.tap(settings, R.id.ll_exit);
        Acct.tap(settings, R.id.tv_btn);
        TestEnv.waitFor("logged out", () -> !UserShared.with().isLogin());
        login.pause().stop().destroy();
        main.pause().stop().destroy();

        String phone = "13800000113";
        Acct.signUp(Acct.next(EntranceActivity.class), phone);
        assertEquals(TestEnv.server().userOfPhone(phone).imId, TestEnv.server().imIdOfToken(UserShared.with().getToken()));
    }

    /** WeChat: the WeChat app answers WXEntryActivity; a new WeChat account binds a phone by captcha and SMS. */
    @Test
    public void weChatLoginOfNewAccountBindsPhone() throws Exception {
        String phone = "13800000102";
        EntranceActivity e = Acct.entrance();
        TestEnv.installed("com.tencent.mm");
        Acct.tap(e, R.id.iv_wx_login);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wxcode0102";
        resp.errCode = 0;
        Robolectric.buildActivity(WXEntryActivity.class, TestEnv.weChatAnswer(WXEntryActivity.class, resp)).setup();

        PhoneBindActivity bind = Acct.next(PhoneBindActivity.class);
        assertEquals("wxcode0102", bind.getIntent().getStringExtra("wx_code"));
        Acct.type(bind, R.id.et_phone, phone);
        Acct.type(bind, R.id.et_auth, Acct.pictureCaptcha(bind));
        Acct.tap(bind, R.id.v_next);
        PhoneCodeActivity code = Acct.next(PhoneCodeActivity.class);
        TestEnv.waitFor("SMS code", () -> TestEnv.server().smsCode(phone) != null);
        Acct.codeInput(code, TestEnv.server().smsCode(phone));
        Acct.tap(code, R.id.tv_next);

        Acct.startedIntent(PersonInfo2Activity.class);
        assertEquals("wxcode0102", TestEnv.server().userOfPhone(phone).wxId);
    }

    /** QQ: the QQ stand-in answers the login; an unbound QQ account is sent to bind a phone. */
    @Test
    public void qqLoginOfNewAccountAsksForPhone() throws Exception {
        System.setProperty("stub.qq.openid", "QQOPENID0103");
        EntranceActivity e = Acct.entrance();
        TestEnv.installed("com.tencent.mobileqq");
        Acct.tap(e, R.id.iv_qq_login);
        Intent bind = Acct.startedIntent(PhoneBindActivity.class);
        assertEquals("QQOPENID0103", bind.getStringExtra("openid"));
        assertEquals("qqtoken_QQOPENID0103", bind.getStringExtra("access_token"));
    }

    /** QQ on the captcha login screen, for a QQ account bound to a phone and filled in: IM login, the main screen. */
    @Test
    public void qqLoginOfBoundAccountOpensMain() throws Exception {
        String phone = "13800000108";
        System.setProperty("stub.qq.openid", "QQOPENID0108");
        Acct.entrance();
        String token = Acct.serverAccount(phone, "secret108");
        TestEnv.post(token, "user/login", "phone", phone, "password", "secret108", "type", "1", "trd_code", "QQOPENID0108,t", "trd_type", "2");
        TestEnv.post(token, "login/first_info", "head_img", "", "invite_code", "", "role", "1");
        TestEnv.installed("com.tencent.mobileqq");
        LoginCodeActivity login = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        Acct.tap(login, R.id.iv_qq_login);
        Acct.startedIntent(IndexHaoNanAppActivity.class);
        assertTrue(UserShared.with().isLogin());
        assertEquals(TestEnv.server().userOfPhone(phone).imId, TestEnv.server().imIdOfToken(UserShared.with().getToken()));
    }

    /** Picture captcha + SMS (LoginCodeActivity -> PhoneCodeActivity): an existing filled-in account goes to the main screen. */
    @Test
    public void captchaSmsLoginOfFilledAccountOpensMain() throws Exception {
        String phone = "13800000104";
        Acct.loggedIn(phone);
        UserShared.with().logout();
        UserShared.with().updateToken("");
        Acct.entrance();
        LoginCodeActivity login = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        Acct.type(login, R.id.et_phone, phone);
        Acct.type(login, R.id.et_auth, Acct.pictureCaptcha(login));
        Acct.tap(login, R.id.v_next);
        PhoneCodeActivity code = Acct.next(PhoneCodeActivity.class);
        TestEnv.waitFor("SMS code", () -> TestEnv.server().smsCode(phone) != null);
        Acct.codeInput(code, TestEnv.server().smsCode(phone));
        Acct.tap(code, R.id.tv_next);

        Acct.startedIntent(IndexHaoNanAppActivity.class);
        assertTrue(UserShared.with().isLogin());
        assertEquals(phone, UserShared.with().getUserInfo().getPhone());
    }

    /** Account + password, reached from the captcha login screen; a registered account not yet filled in goes to the fill-in. */
    @Test
    public void accountPasswordLogin() throws Exception {
        String phone = "13800000105";
        Acct.entrance();
        Acct.serverAccount(phone, "secret105");
        Acct.passwordLogin(Robolectric.buildActivity(LoginCodeActivity.class).setup().get(), phone, "secret105");
        Acct.startedIntent(PersonInfo2Activity.class);
        assertEquals(TestEnv.server().userOfPhone(phone).imId, TestEnv.server().imIdOfToken(UserShared.with().getToken()));
    }

    /** A guest (agreement declined) taps the home's 筛选 and logs in with account + password: the main screen. */
    @Test
    public void guestLogsInWithAccountPassword() throws Exception {
        String phone = "13800000110";
        String token = Acct.serverAccount(phone, "secret110");
        TestEnv.post(token, "login/first_info", "role", "1");
        Acct.freshProcess();
        Acct.started.clear();
        TestEnv.decline(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        HaoNanActivityYK guest = Acct.next(HaoNanActivityYK.class);
        Acct.tap(guest, R.id.iv_matching);
        Acct.tap(guest, R.id.tv_2); // 去登录
        Acct.passwordLogin(Acct.next(LoginCodeActivity.class), phone, "secret110");

        Acct.startedIntent(IndexHaoNanAppActivity.class);
        assertTrue(UserShared.with().isLogin());
        assertEquals(phone, UserShared.with().getUserInfo().getPhone());
    }

    /** Forgot password, from the account login screen: picture captcha, SMS code, new password. */
    @Test
    public void forgotPasswordSetsNewPassword() throws Exception {
        String phone = "13800000106";
        Acct.entrance();
        Acct.serverAccount(phone, "oldpass106");
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        Acct.tap(login, R.id.tv_forget_pwd);
        FindPWDActivity find = Acct.next(FindPWDActivity.class);
        Acct.type(find, R.id.et_phone, phone);
        Acct.type(find, R.id.et_auth, Acct.pictureCaptcha(find));
        Acct.tap(find, R.id.tv_get_code);
        TestEnv.waitFor("SMS code", () -> TestEnv.server().smsCode(phone) != null);
        Acct.type(find, R.id.et_code, TestEnv.server().smsCode(phone));
        Acct.type(find, R.id.et_pwd, "newpass106");
        Acct.tap(find, R.id.v_next);
        TestEnv.waitFor("new password", () -> "newpass106".equals(TestEnv.server().userOfPhone(phone).password));
    }

    /** Harmless mistakes: an empty phone asks for no captcha; a short password sends no login. */
    @Test
    public void emptyPhoneOrShortPasswordIsRefused() throws Exception {
        String phone = "13800000107";
        EntranceActivity e = Acct.entrance();
        Acct.tap(e, R.id.tv_send_code);
        assertNull(Ui.find(e, R.id.webview));

        Acct.serverAccount(phone, "secret107");
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        Acct.type(login, R.id.et_phone, phone);
        Acct.type(login, R.id.et_pwd, "12345");
        Acct.tap(login, R.id.v_next);
        Thread.sleep(500);
        TestEnv.waitFor("idle", () -> true);
        assertNull(TestEnv.server().imIdOfToken(UserShared.with().getToken()));
    }

    /** A wrong SMS code: check_in refuses it, nothing is stored, and the right code still works. */
    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        String phone = "13800000109";
        EntranceActivity e = Acct.entrance();
        Acct.type(e, R.id.et_phone, phone);
        Acct.tap(e, R.id.tv_send_code);
        Acct.solveWebCaptcha(e);
        TestEnv.waitFor("SMS code", () -> TestEnv.server().smsCode(phone) != null);
        String code = TestEnv.server().smsCode(phone);
        Acct.type(e, R.id.et_auth, code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10));
        Acct.tap(e, R.id.v_next);
        Acct.tap(e, R.id.tv_btn);
        Thread.sleep(500);
        TestEnv.waitFor("idle", () -> true);
        assertNull(TestEnv.server().imIdOfToken(UserShared.with().getToken()));
        assertEquals(code, TestEnv.server().smsCode(phone));

        Acct.type(e, R.id.et_auth, code);
        Acct.tap(e, R.id.v_next);
        Acct.startedIntent(PersonInfo2Activity.class);
    }
}
