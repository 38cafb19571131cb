package com.garrotro.lovechat.home;

import com.garrotro.lovechat.TestEnv;
import com.google.gson.JsonObject;

/** Accounts made through the stand-in server's own endpoints, as another phone would, and the app's login. */
final class Accounts {
    final String phone;
    final String token;
    final JsonObject login;

    private Accounts(String phone, String token, JsonObject login) {
        this.phone = phone;
        this.token = token;
        this.login = login;
    }

    String id() {
        return login.get("user_id").getAsString();
    }

    String imId() {
        return login.get("im_id").getAsString();
    }

    /** A new account: app token, picture captcha, SMS code, login, first_info (role 1 male, 2 female), name. */
    static Accounts create(String phone, int role, String name) {
        JsonObject login = TestEnv.signIn(phone);
        String token = login.get("token").getAsString();
        TestEnv.post(token, "login/first_info", "role", String.valueOf(role), "head_img", "", "invite_code", "");
        TestEnv.post(token, "user/save_profile", "name", name, "birthday", "788918400", "height", "170", "weight", "55");
        Accounts a = new Accounts(phone, token, login);
        a.login.addProperty("role", role);
        a.login.addProperty("user_name", name);
        a.login.addProperty("fill_profile", 1);
        return a;
    }

    /** Real-person verification passed (make_real_face, then the face SDK's verify_real). */
    Accounts real() {
        TestEnv.passRealPersonVerification(token);
        login.addProperty("is_real", 1);
        return this;
    }

    /** A real head photo saved (user/save_face, as the upload screen saves it): the swipe deck asks for none. */
    Accounts headPhoto() {
        call("user/save_face", "img", TestEnv.server().baseUrl() + "/uploads/head-" + phone + ".jpg");
        return this;
    }

    /** Stores this account in the app as its login screen does after the IM login (UserShared.login). */
    Accounts loginApp() {
        TestEnv.storeLogin(login, token, phone);
        return this;
    }

    JsonObject call(String path, String... form) {
        return TestEnv.post(token, path, form);
    }
}
