/*
 * Exercises account and profile flows end to end under Robolectric against the stub server: first
 * sign-in, step-by-step registration, profile editing with its rename and city limits, head-photo
 * upload, face verification, and two kinds of forced logout. Each test uses a phone number no
 * other test uses, so the server user it looks up belongs to it alone. Screens are driven through
 * the Acct helpers, and asynchronous work is awaited with TestEnv.waitFor. Results are then
 * checked on both sides: the stub server's Model.User and the locally stored UserShared. Child
 * screens started for a result are built by hand from the intent the parent started, and their
 * result is fed back with Acct.returnResult.
 */
package com.garrotro.lovechat.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garrotro.lovechat.AppTest;
import com.garrotro.lovechat.Gallery;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.TestEnv;
import com.garrotro.lovechat.Ui;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountActivity;
import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Activity;
import com.garrotro.lovechat.ui.index.base.personinfo1name.PersonInfo1NameActivity;
import com.garrotro.lovechat.ui.index.base.personinfo1sig.PersonInfo1SigActivity;
import com.garrotro.lovechat.ui.index.common.auth.AuthActivity;
import com.garrotro.lovechat.ui.index.common.member.MemberActivity;
import com.garrotro.lovechat.ui.index.common.registnew.RegistNewActivity;
import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadActivity;
import com.garrotro.lovechat.ui.index.entrance.EntranceActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Model;

public class ProfileTest extends AppTest {

    /** First fill-in after the first login: gender, first_info, IM login, the user stored, the main screen. */
    @Test
    public void firstFillInLogsIn() throws Exception {
        // Distinct from every other test's number, so the server user read below is this test's
        // own.
        String phone = "13800000201";
        Acct.loggedIn(phone);
        Model.User u = TestEnv.server().userOfPhone(phone);
        // The flags are checked on the server; the next three lines check that the login state,
        // name and IM signature also reached the local store.
        assertTrue(u.filled);
        assertEquals(2, u.role);
        assertTrue(UserShared.with().isLogin());
        assertEquals(u.name, UserShared.with().getUserInfo().getUsername());
        assertEquals(u.imSig, UserShared.with().getUserInfo().getTx_im_sig());
    }

    /** Registration in steps, from the account login screen: gender, photo, nickname, birthday, phone, code, password. */
    @Test
    public void registrationInStepsLogsIn() throws Exception {
        String phone = "13800000202";
        Acct.entrance();
        Gallery.photo();
        // Built directly after the entrance and gallery setup; the registration screen is then
        // reached through the regist link and picked up with Acct.next.
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        Acct.tap(login, R.id.tv_regist);
        RegistNewActivity r = Acct.next(RegistNewActivity.class);
        Acct.tap(r, R.id.tv_girl);
        Acct.tap(r, R.id.fl_add);
        Acct.pickPhoto();
        // Photo compression runs asynchronously, so next is tapped repeatedly until the nickname
        // field appears; a single tap could land before the photo is ready and leave the step
        // unchanged.
        TestEnv.waitFor("compressed photo", () -> { Acct.tap(r, R.id.tv_next); return Ui.find(r, R.id.et) != null; });
        Acct.type(r, R.id.et, "小雨");
        Acct.tap(r, R.id.tv_next);
        // The birthday step is accepted with whatever date the picker already shows.
        Acct.tap(r, R.id.tv_next); // birthday as picked
        Acct.type(r, R.id.et_phone, phone);
        // The picture captcha answer is typed together with the phone before v_next asks for the
        // SMS code.
        Acct.type(r, R.id.et_auth, Acct.pictureCaptcha(r));
        Acct.tap(r, R.id.v_next);
        // The stub server records the SMS code it issued, so the test waits for it to exist and
        // then types it into the code input.
        TestEnv.waitFor("SMS code", () -> TestEnv.server().smsCode(phone) != null);
        Acct.codeInput(r, TestEnv.server().smsCode(phone));
        Acct.tap(r, R.id.tv_next);
        TestEnv.waitFor("password step", () -> Ui.find(r, R.id.et_pwd) != null);
        Acct.type(r, R.id.et_pwd, "secret202");
        Acct.tap(r, R.id.v_next);

        // Registration ends on the main screen; the server user must then hold the typed password
        // and nickname, and role 2 after the girl choice.
        Acct.startedIntent(IndexHaoNanAppActivity.class);
        Model.User u = TestEnv.server().userOfPhone(phone);
        assertEquals("secret202", u.password);
        assertEquals("小雨", u.name);
        assertEquals(2, u.role);
        // The head image URL must point at the stub server, showing the picked photo was uploaded
        // rather than kept as a local path.
        assertTrue(u.headImg, u.headImg.startsWith(TestEnv.server().baseUrl()));
        assertTrue(UserShared.with().isLogin());
    }

    /** Edit my profile: a new nickname through the name screen, an intro through the intro screen, then save. */
    @Test
    public void editProfileRenamesAndSaves() throws Exception {
        String phone = "13800000203";
        // The returned activity is kept so the editor can be started again later in this test.
        Activity from = Acct.loggedIn(phone);
        PersonInfo1Activity.startAction(from);
        PersonInfo1Activity edit = Acct.next(PersonInfo1Activity.class);
        // Waiting for the name screen to finish is the sign that the new name was accepted.
        PersonInfo1NameActivity name = rename(edit, "新名字");
        TestEnv.waitFor("name saved", name::isFinishing);
        // Passes the name screen's result back to the editor for the intent it started, since the
        // hand-built activities do not exchange results on their own.
        Acct.returnResult(edit, name.getIntent(), name);
        assertEquals("新名字", ((TextView) edit.findViewById(R.id.tv_name)).getText().toString());

        // The intent that started the intro screen is kept, so the same request can be answered
        // with returnResult.
        Acct.tap(edit, R.id.ll_content);
        Intent asked = Acct.startedIntent(PersonInfo1SigActivity.class);
        PersonInfo1SigActivity sig = Robolectric.buildActivity(PersonInfo1SigActivity.class, asked).setup().get();
        Acct.type(sig, R.id.et, "喜欢爬山");
        Acct.tap(sig, R.id.v_next);
        TestEnv.waitFor("intro saved", sig::isFinishing);
        Acct.returnResult(edit, asked, sig);

        // Saving sends the whole profile; once the editor finishes, the name and intro are checked
        // on both the server and the local store.
        Acct.tap(edit, R.id.v_next);
        TestEnv.waitFor("profile saved", edit::isFinishing);
        Model.User u = TestEnv.server().userOfPhone(phone);
        assertEquals("新名字", u.name);
        assertEquals("喜欢爬山", u.intro);
        assertEquals("新名字", UserShared.with().getUserInfo().getUsername());

        // Without VIP one rename a month: the second is refused and its screen stays open.
        PersonInfo1Activity.startAction(from);
        // A new editor instance is needed because the first one has finished.
        PersonInfo1Activity again = Acct.next(PersonInfo1Activity.class);
        PersonInfo1NameActivity second = rename(again, "再改一次");
        // A refusal raises nothing the test can wait for, so it sleeps a second and drains pending
        // work before checking that the screen stayed open and the server name is unchanged.
        Thread.sleep(1000);
        TestEnv.waitFor("refusal", () -> true);
        assertFalse(second.isFinishing());
        assertEquals("新名字", TestEnv.server().userOfPhone(phone).name);

        // Changing the city is for VIPs: the popup offers the VIP screen instead of the city picker.
        Acct.tap(again, R.id.ll_city);
        // The popup's tv_btn must lead to MemberActivity rather than to a city picker.
        TestEnv.waitFor("VIP popup", () -> Ui.find(again, R.id.tv_btn) != null);
        Acct.tap(again, R.id.tv_btn);
        Acct.startedIntent(MemberActivity.class);
    }

    /** Name row, the rename-limit popup's button, then the name screen with a new name typed and saved. */
    private static PersonInfo1NameActivity rename(PersonInfo1Activity edit, String newName) {
        // The name row first shows the rename-limits popup, and its tv_btn must be tapped before
        // the name screen is started.
        Acct.tap(edit, R.id.ll_name);
        TestEnv.waitFor("rename limits", () -> Ui.find(edit, R.id.tv_btn) != null);
        Acct.tap(edit, R.id.tv_btn);
        // The name screen is built from the intent the editor actually started, so it gets the
        // same extras.
        PersonInfo1NameActivity name = Robolectric.buildActivity(PersonInfo1NameActivity.class,
                Acct.startedIntent(PersonInfo1NameActivity.class)).setup().get();
        Acct.type(name, R.id.et, newName);
        Acct.tap(name, R.id.v_next);
        // Returned without waiting, so the caller decides whether the screen should finish or stay
        // open.
        return name;
    }

    /** A real head photo: picked, uploaded through FileService, saved with save_face. */
    @Test
    public void uploadHeadPhotoSavesFace() throws Exception {
        String phone = "13800000204";
        Activity from = Acct.loggedIn(phone);
        Gallery.photo();
        UploadHeadActivity.startAction(from);
        UploadHeadActivity up = Acct.next(UploadHeadActivity.class);
        Acct.tap(up, R.id.add_img);
        Acct.pickPhoto();
        Acct.tap(up, R.id.tv_commit);
        // Waits until the server stores a non-empty face URL for this user.
        TestEnv.waitFor("face saved", () -> !TestEnv.server().userOfPhone(phone).faceImg.isEmpty());
        String face = TestEnv.server().userOfPhone(phone).faceImg;
        assertTrue(face, face.startsWith(TestEnv.server().baseUrl()));
        // Downloading the stored URL must return more than 100 characters, showing the uploaded
        // file is really served.
        assertTrue(TestEnv.http(face, null, null).length() > 100);
    }

    /** Face verification: a real head photo, make_real_face, the face SDK, verify_real. */
    @Test
    public void faceVerificationMakesRealPerson() throws Exception {
        String phone = "13800000205";
        Activity from = Acct.loggedIn(phone);
        Gallery.photo();
        AuthActivity.startAction(from);
        AuthActivity auth = Acct.next(AuthActivity.class);
        Acct.tap(auth, R.id.iv_head);
        Acct.pickPhoto();
        Acct.tap(auth, R.id.tv_next);
        // Waits for the server's isReal flag to reach 1; the button text and the locally kept
        // base64 image then confirm the app side.
        TestEnv.waitFor("verified", () -> TestEnv.server().userOfPhone(phone).isReal == 1);
        assertEquals("已认证", ((TextView) auth.findViewById(R.id.tv_next)).getText().toString());
        assertTrue(UserShared.with().getImageBase64().length() > 0);
    }

    /** Logged in elsewhere: IM kicks this device offline, which logs out to the login screen. */
    @Test
    public void forcedOfflineLogsOut() throws Exception {
        String phone = "13800000206";
        Acct.loggedIn(phone);
        String imId = TestEnv.server().userOfPhone(phone).imId;
        // Logging in to IM as the same user from outside the app takes over its IM session; the
        // app must react by opening EntranceActivity.
        TestEnv.post(null, "im/login", "userID", imId, "userSig", TestEnv.server().imSig(imId));
        Acct.startedIntent(EntranceActivity.class);
        // The login flag may clear after the entrance screen starts, so it is awaited rather than
        // asserted at once.
        TestEnv.waitFor("logged out", () -> !UserShared.with().isLogin());
    }

    /** Session expired on the server: the next call gets code 233, which logs out to the login screen with a new token. */
    @Test
    public void expiredSessionLogsOut() throws Exception {
        String phone = "13800000207";
        Activity from = Acct.loggedIn(phone);
        String old = UserShared.with().getToken();
        // Logs the token out directly on the server, so the app's next call, made from the editor,
        // is the one that fails.
        TestEnv.post(old, "user/logout");
        PersonInfo1Activity.startAction(from);
        Acct.next(PersonInfo1Activity.class);
        Acct.startedIntent(EntranceActivity.class);
        // After logout the app obtains a fresh token; it must be non-empty, differ from the old
        // one, and be one the server reports it issued.
        TestEnv.waitFor("new token", () -> !UserShared.with().getToken().isEmpty() && !old.equals(UserShared.with().getToken()));
        assertFalse(UserShared.with().isLogin());
        assertTrue(TestEnv.server().issuedToken(UserShared.with().getToken()));
    }
}
