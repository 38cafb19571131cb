// Stands in for the app's backend (the API server that can't be had): app token, codes, login, registration, profile.
package stubserver;

import stubserver.Api.Ctx;
import stubserver.Model.FaceOrder;
import stubserver.Model.Photo;
import stubserver.Model.User;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Account routes. The app token from index/token is the session: login binds it to the account, logout unbinds it,
 * and every call carries it in the "token" header (GlobalHttpHandlerImpl). A token the server never issued, or one
 * nobody is logged in with on a logged-in route, gets code 233, which the app answers by logging out and fetching
 * a new token.
 */
final class AccountApi {
    /** Credit the inviter earns when an invited user fills in the first profile. */
    static final long INVITE_REWARD = 50;
    /** Renames a month (PersonInfo1Fragment: "非VIP每月只能修改1次昵称 VIP每月可修改3次昵称"). */
    static final int RENAMES_PLAIN = 1;
    static final int RENAMES_VIP = 3;
    /** SMS codes stay valid this long. */
    static final long SMS_TTL = 10 * 60;

    private AccountApi() {
    }

    static void register(StubServer s, Store st) {
        Api.open(s, st, "index/token", AccountApi::token);
        Api.open(s, st, "index/sms_yzm", AccountApi::pictureCaptcha);
        Api.open(s, st, "login/sms_code", AccountApi::smsCode);
        Api.open(s, st, "index/send_code2", AccountApi::sendCode);
        Api.open(s, st, "user/code_check", AccountApi::codeCheck);
        Api.open(s, st, "login/check_in", AccountApi::checkIn);
        Api.open(s, st, "user/login", AccountApi::login);
        Api.open(s, st, "user/register", AccountApi::register);
        Api.open(s, st, "user/recover_password", AccountApi::recoverPassword);
        Api.open(s, st, "user/qq_info", AccountApi::qqInfo);
        Api.open(s, st, "user/qq_login", AccountApi::qqLogin);
        Api.open(s, st, "user/wx_info", AccountApi::wxInfo);
        Api.open(s, st, "user/wx_login", AccountApi::wxLogin);
        Api.open(s, st, "user/logout", AccountApi::logout);
        Api.open(s, st, "index/getUpdate", AccountApi::update);
        Api.open(s, st, "index/banned_words", c -> Result.ok(BANNED_WORDS));
        Api.open(s, st, "index/function_switch", c -> Result.ok(Views.map("result", 0)));
        Api.auth(s, st, "user/get_im_id", c -> Result.ok(c.me.imId));
        Api.auth(s, st, "login/first_info", AccountApi::firstInfo);
        Api.auth(s, st, "user/save_profile", AccountApi::saveProfile);
        Api.auth(s, st, "user/my_profile", c -> Result.ok(Views.personInfoDetail(c.st, c.req, c.me, c.me)));
        Api.auth(s, st, "user/view_profile", AccountApi::viewProfile);
        Api.auth(s, st, "user/mini_profile", AccountApi::miniProfile);
        Api.auth(s, st, "user/get_id_chat", AccountApi::idChat);
        Api.auth(s, st, "user/change_background", AccountApi::changeBackground);
        Api.auth(s, st, "user/picture_list", c -> Result.ok(Result.page(c.me.pictures, c.page(), 18, p -> Views.map("id", p.id, "url", p.url))));
        Api.auth(s, st, "user/delete_picture", AccountApi::deletePicture);
        Api.auth(s, st, "user/first_picture", AccountApi::firstPicture);
        Api.auth(s, st, "user/save_face", AccountApi::saveFace);
        Api.auth(s, st, "user/update_position", AccountApi::updatePosition);
        Api.auth(s, st, "user/save_city", AccountApi::saveCity);
        Api.auth(s, st, "user/get_faceid", AccountApi::getFaceId);
        Api.auth(s, st, "user/make_real_face", c -> newFaceOrder(c, c.p("face_photo")));
        Api.auth(s, st, "face/face_verify", AccountApi::faceVerify);
        Api.auth(s, st, "user/face_ticket", c -> Result.ok(Store.randomAlnum(32)));
        Api.auth(s, st, "user/verify_real", AccountApi::verifyReal);
        Api.auth(s, st, "user/verify_check", AccountApi::verifyCheck);
        Api.auth(s, st, "user/get_verify_info", AccountApi::verifyInfo);
        Api.auth(s, st, "face/get_result", c -> Result.ok(Views.map("is_verify", c.me.isVerify, "is_real", c.me.isReal)));
        Api.auth(s, st, "user/face_pass", c -> Result.ok(Views.map("is_pass", facePassed(c.me) ? 1 : 0)));
        Api.auth(s, st, "user/invite_code", c -> Result.ok(Views.map("code", c.me.inviteCode)));
        Api.auth(s, st, "user/my_qrcode", AccountApi::myQrcode);
    }

    /** Words the chat screen masks with "*" (ChatFragment): ways of taking the talk off the app. */
    static final java.util.List<String> BANNED_WORDS = Arrays.asList("微信", "加微", "VX", "vx", "QQ号", "扣扣", "支付宝", "转账");

    // ------------------------------------------------------------------ token and codes

    static Object token(Ctx c) {
        if (c.p("key").isEmpty()) {
            return Result.fail("缺少key");
        }
        return Result.ok(Views.map("token", c.st.newToken()));
    }

    /** GET index/sms_yzm with the token header: a new 4-character code for that token, drawn as a PNG. */
    static Object pictureCaptcha(Ctx c) {
        String token = c.token == null ? "" : c.token;
        String code = Store.randomAlnum(4);
        c.st.captchaByToken.put(token, code);
        System.out.println("[stub-server] picture captcha for token " + token + ": " + code);
        return Route.Raw.png(Images.captcha(code));
    }

    static boolean validPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    static void issueSms(Store st, String phone) {
        String code = Store.randomDigits(6);
        st.smsCodes.put(phone, code);
        st.smsSent.put(phone, Store.now());
        // The code is only printed to the server's standard output, not texted to the phone, so
        // whoever drives the app reads it from this log line; the app's backend sends it by SMS,
        // as the "验证码已发送" reply says.
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
    }

    /** Checks phone's SMS code; consume = a login or registration uses it up. */
    static boolean smsOk(Store st, String phone, String code, boolean consume) {
        String want = st.smsCodes.get(phone);
        Long at = st.smsSent.get(phone);
        if (want == null || at == null || Store.now() - at > SMS_TTL || !want.equals(code)) {
            return false;
        }
        if (consume) {
            st.smsCodes.remove(phone);
            st.smsSent.remove(phone);
        }
        return true;
    }

    /** login/sms_code: the ticket and randstr come from the web captcha page (WebPages, /web/yzm). */
    static Object smsCode(Ctx c) {
        String phone = c.p("phone");
        if (!validPhone(phone)) {
            return Result.fail("请输入正确的手机号码");
        }
        String rand = c.st.webTickets.remove(c.p("ticket"));
        if (rand == null || !rand.equals(c.p("ticket_rand"))) {
            return Result.fail("人机验证失败，请重新验证");
        }
        issueSms(c.st, phone);
        return Result.ok("验证码已发送", null);
    }

    /** index/send_code2: the captcha is the picture from index/sms_yzm drawn for this token. */
    static Object sendCode(Ctx c) {
        String phone = c.p("phone");
        if (!validPhone(phone)) {
            return Result.fail("请输入正确的手机号码");
        }
        String token = c.token == null ? "" : c.token;
        String want = c.st.captchaByToken.get(token);
        if (want == null || !want.equalsIgnoreCase(c.p("captcha"))) {
            return Result.fail("图形验证码错误");
        }
        c.st.captchaByToken.remove(token);
        issueSms(c.st, phone);
        return Result.ok("验证码已发送", null);
    }

    static Object codeCheck(Ctx c) {
        if (!smsOk(c.st, c.p("phone"), c.p("sms_code"), false)) {
            return Result.fail("验证码错误或已过期");
        }
        return Result.ok("验证成功", null);
    }

    // ------------------------------------------------------------------ login

    /** Third-party binding: trd_type 1 WeChat (trd_code = WeChat id), 2 QQ (trd_code = "openid,access_token"). */
    static void bindThird(Store st, User u, String trdCode, String trdType, String headImage) {
        if (trdCode.isEmpty()) {
            return;
        }
        if ("1".equals(trdType)) {
            u.wxId = trdCode;
        } else if ("2".equals(trdType)) {
            int comma = trdCode.indexOf(',');
            u.qqOpenid = comma < 0 ? trdCode : trdCode.substring(0, comma);
        }
        if (u.headImg.isEmpty() && headImage.startsWith("http")) {
            u.headImg = headImage;
        }
        st.imSync(u);
    }

    static User findOrCreate(Store st, String phone) {
        User u = st.userByPhone(phone);
        if (u == null) {
            u = st.createUser(phone);
            u.name = "用户" + phone.substring(phone.length() - 4);
            st.imSync(u);
        }
        return u;
    }

    static Object checkIn(Ctx c) {
        if (!c.st.knownToken(c.token)) {
            return Result.fail(Result.NOT_LOGGED_IN, "请先获取令牌");
        }
        String phone = c.p("phone");
        if (!validPhone(phone)) {
            return Result.fail("请输入正确的手机号码");
        }
        if (!smsOk(c.st, phone, c.p("sms_code"), true)) {
            return Result.fail("验证码错误或已过期");
        }
        User u = findOrCreate(c.st, phone);
        bindThird(c.st, u, c.p("trd_code"), c.p("trd_type"), c.p("head_image"));
        c.st.bind(c.token, u);
        return Result.ok("登录成功", Views.loginInfo(u));
    }

    /** user/login: type 1 phone + password, type 2 phone + SMS code (creates the account). */
    static Object login(Ctx c) {
        if (!c.st.knownToken(c.token)) {
            return Result.fail(Result.NOT_LOGGED_IN, "请先获取令牌");
        }
        String phone = c.p("phone");
        int type = c.i("type", 0);
        User u;
        if (type == 1) {
            u = c.st.userByPhone(phone);
            if (u == null || u.password.isEmpty() || !u.password.equals(c.req.param("password", ""))) {
                return Result.fail("账号或密码错误");
            }
        } else if (type == 2) {
            if (!validPhone(phone)) {
                return Result.fail("请输入正确的手机号码");
            }
            if (!smsOk(c.st, phone, c.p("sms_code"), true)) {
                return Result.fail("验证码错误或已过期");
            }
            u = findOrCreate(c.st, phone);
        } else {
            return Result.fail("不支持的登录方式");
        }
        bindThird(c.st, u, c.p("trd_code"), c.p("trd_type"), c.p("head_image"));
        c.st.bind(c.token, u);
        return Result.ok("登录成功", Views.userInfo(u, c.token));
    }

    static Object register(Ctx c) {
        if (!c.st.knownToken(c.token)) {
            return Result.fail(Result.NOT_LOGGED_IN, "请先获取令牌");
        }
        String phone = c.p("phone");
        String password = c.req.param("user_password", "");
        if (!validPhone(phone)) {
            return Result.fail("请输入正确的手机号码");
        }
        if (c.st.userByPhone(phone) != null) {
            return Result.fail("该手机号已注册，请直接登录");
        }
        if (password.length() < 6) {
            return Result.fail("密码至少6位");
        }
        if (!smsOk(c.st, phone, c.p("sms_code"), true)) {
            return Result.fail("验证码错误或已过期");
        }
        User u = findOrCreate(c.st, phone);
        u.password = password;
        bindThird(c.st, u, c.p("trd_code"), c.p("trd_type"), c.p("head_image"));
        c.st.bind(c.token, u);
        return Result.ok("注册成功", Views.userInfo(u, c.token));
    }

    static Object recoverPassword(Ctx c) {
        String phone = c.p("phone");
        String password = c.req.param("password", "");
        User u = c.st.userByPhone(phone);
        if (u == null) {
            return Result.fail("该手机号未注册");
        }
        if (password.length() < 6) {
            return Result.fail("密码至少6位");
        }
        if (!smsOk(c.st, phone, c.p("sms_code"), true)) {
            return Result.fail("验证码错误或已过期");
        }
        u.password = password;
        return Result.ok("密码已重置", null);
    }

    /** ThirdInfo {is_reg, id, name, head_image}: id is what qq_login / wx_login / the binding send back. */
    static Object qqInfo(Ctx c) {
        String openid = c.p("qq_code");
        if (openid.isEmpty()) {
            return Result.fail("QQ授权失败");
        }
        User bound = null;
        for (User u : c.st.users.values()) {
            if (!u.deleted && openid.equals(u.qqOpenid)) {
                bound = u;
            }
        }
        return Result.ok(Views.map("is_reg", bound == null ? 0 : 1, "id", openid,
                "name", bound == null ? "QQ用户" + tail(openid) : bound.name, "head_image", bound == null ? "" : bound.headImg));
    }

    static Object qqLogin(Ctx c) {
        if (!c.st.knownToken(c.token)) {
            return Result.fail(Result.NOT_LOGGED_IN, "请先获取令牌");
        }
        String openid = c.p("qq_code");
        for (User u : c.st.users.values()) {
            if (!u.deleted && !openid.isEmpty() && openid.equals(u.qqOpenid)) {
                c.st.bind(c.token, u);
                return Result.ok("登录成功", Views.userInfo(u, c.token));
            }
        }
        return Result.fail("该QQ未绑定手机号");
    }

    static Object wxInfo(Ctx c) {
        String code = c.p("wx_code");
        if (code.isEmpty()) {
            return Result.fail("微信授权失败");
        }
        User bound = null;
        for (User u : c.st.users.values()) {
            if (!u.deleted && code.equals(u.wxId)) {
                bound = u;
            }
        }
        return Result.ok(Views.map("is_reg", bound == null ? 0 : 1, "id", code,
                "name", bound == null ? "微信用户" + tail(code) : bound.name, "head_image", bound == null ? "" : bound.headImg));
    }

    static Object wxLogin(Ctx c) {
        if (!c.st.knownToken(c.token)) {
            return Result.fail(Result.NOT_LOGGED_IN, "请先获取令牌");
        }
        String id = c.p("id");
        for (User u : c.st.users.values()) {
            if (!u.deleted && !id.isEmpty() && id.equals(u.wxId)) {
                c.st.bind(c.token, u);
                return Result.ok("登录成功", Views.userInfo(u, c.token));
            }
        }
        return Result.fail("该微信未绑定手机号");
    }

    static String tail(String s) {
        return s.length() <= 4 ? s : s.substring(s.length() - 4);
    }

    static Object logout(Ctx c) {
        if (c.token != null) {
            c.st.unbind(c.token);
        }
        if (c.me != null) {
            c.st.voicePool.remove(c.me.id);
            c.st.videoPool.remove(c.me.id);
            c.st.callPool.remove(c.me.id);
        }
        return Result.ok("已退出", null);
    }

    /** index/getUpdate: the app already runs the newest version; there is nothing to download. */
    static Object update(Ctx c) {
        int current = c.i("version_code", 0);
        return Result.ok(Views.map("version_code", current, "version_name", "", "content", "", "is_force", 0, "url", ""));
    }

    // ------------------------------------------------------------------ profile

    /** login/first_info: gender is required (and set once); the head image and invite code are optional. */
    static Object firstInfo(Ctx c) {
        User u = c.me;
        int role = c.i("role", 0);
        if (role != 1 && role != 2) {
            return Result.fail("请选择性别");
        }
        if (!u.filled || u.role == 0) {
            u.role = role;
        }
        String head = c.p("head_img");
        if (!head.isEmpty()) {
            u.headImg = head;
        }
        User inviter = c.st.userByInviteCode(c.p("invite_code"));
        if (inviter != null && !inviter.id.equals(u.id) && u.invitedBy == null) {
            u.invitedBy = inviter.id;
            c.st.addCredit(inviter, INVITE_REWARD, true, "1", "邀请奖励", "邀请好友 " + u.name, "");
            c.st.notice(inviter.id, 1, u.id, "邀请成功", "你邀请的好友已注册，获得" + INVITE_REWARD + "邀请积分", "");
        }
        u.filled = true;
        c.st.imSync(u);
        return Result.ok("保存成功", Views.personInfo(u));
    }

    static Object saveProfile(Ctx c) {
        User u = c.me;
        String name = c.p("name");
        if (name.isEmpty()) {
            return Result.fail("昵称不能为空");
        }
        if (!u.name.isEmpty() && !name.equals(u.name) && u.filled) {
            String month = Store.month(Store.now());
            int used = u.renames.getOrDefault(month, 0);
            int allowed = Store.isVip(u) ? RENAMES_VIP : RENAMES_PLAIN;
            if (used >= allowed) {
                return Result.fail(Store.isVip(u) ? "VIP每月可修改3次昵称，本月次数已用完" : "非VIP每月只能修改1次昵称");
            }
            u.renames.put(month, used + 1);
        }
        u.name = name;
        String head = c.p("head_img");
        if (!head.isEmpty()) {
            u.headImg = head;
        }
        u.birthday = parseLong(c.p("birthday"), u.birthday);
        u.height = c.i("height", u.height);
        u.weight = c.i("weight", u.weight);
        u.love = c.i("love", u.love);
        u.intro = c.req.param("user_intro", u.intro);
        int role = c.i("role", 0);
        if (role == 1 || role == 2) {
            u.role = role;
        }
        if (u.role != 0) {
            u.filled = true;
        }
        c.st.imSync(u);
        return Result.ok("保存成功", Views.personInfo(u));
    }

    static long parseLong(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static Object viewProfile(Ctx c) {
        String id = c.p("id");
        User u = id.isEmpty() ? c.me : c.st.resolve(id);
        if (u == null) {
            return Result.fail("用户不存在");
        }
        String gps = c.p("gps");
        if (u != c.me && gps.contains(",") && c.me.lng.isEmpty()) {
            String[] p = gps.split(",");
            c.me.lng = p[0].trim();
            c.me.lat = p[1].trim();
        }
        if (u != c.me && c.st.blocked(u.id, c.me.id)) {
            return Result.fail("对方已将你拉黑");
        }
        return Result.ok(Views.personInfoDetail(c.st, c.req, u, c.me));
    }

    static Object miniProfile(Ctx c) {
        User u = c.st.resolve(c.p("id"));
        if (u == null) {
            return Result.fail("用户不存在");
        }
        return Result.ok(Views.miniProfile(c.st, u, c.me));
    }

    /** user/get_id_chat: IM id -> IdHaonan {id, chat_card} (the user id; 1 while their chat card runs). */
    static Object idChat(Ctx c) {
        User u = c.st.resolve(c.p("id"));
        if (u == null) {
            return Result.fail("用户不存在");
        }
        return Result.ok(Views.map("id", u.id, "chat_card", Store.hasChatCard(u) ? 1 : 0));
    }

    static Object changeBackground(Ctx c) {
        String url = c.p("url");
        if (url.isEmpty()) {
            return Result.fail("请选择图片");
        }
        c.me.background = url;
        return Result.ok("修改成功", null);
    }

    static Object deletePicture(Ctx c) {
        java.util.List<String> ids = Arrays.asList(c.p("list").split(","));
        int before = c.me.pictures.size();
        c.me.pictures.removeIf(p -> ids.contains(p.id));
        if (before == c.me.pictures.size()) {
            return Result.fail("请选择要删除的照片");
        }
        return Result.ok("删除成功", null);
    }

    static Object firstPicture(Ctx c) {
        String id = c.p("id");
        for (int i = 0; i < c.me.pictures.size(); i++) {
            if (c.me.pictures.get(i).id.equals(id)) {
                c.me.pictures.add(0, c.me.pictures.remove(i));
                return Result.ok("设置成功", null);
            }
        }
        return Result.fail("照片不存在");
    }

    static Object saveFace(Ctx c) {
        String img = c.p("img");
        if (img.isEmpty()) {
            return Result.fail("请上传头像");
        }
        c.me.faceImg = img;
        c.me.headImg = img;
        c.st.imSync(c.me);
        return Result.ok("上传成功", null);
    }

    /**
     * user/face_pass: whether the head photo is a real one, saved by save_face (UploadHeadActivity). Real-person
     * verification doesn't pass it, and a new head photo from the profile screens replaces it.
     */
    static boolean facePassed(User u) {
        return !u.faceImg.isEmpty() && u.faceImg.equals(u.headImg);
    }

    static Object updatePosition(Ctx c) {
        String lng = c.p("lng");
        String lat = c.p("lat");
        try {
            Double.parseDouble(lng);
            Double.parseDouble(lat);
        } catch (RuntimeException e) {
            return Result.fail("定位信息有误");
        }
        c.me.lng = lng;
        c.me.lat = lat;
        if (!c.p("province").isEmpty()) {
            c.me.province = c.p("province");
        }
        if (!c.p("city").isEmpty() && c.me.city.isEmpty()) {
            c.me.city = c.p("city");
        }
        return Result.ok(null);
    }

    /** Changing the city is a VIP right (PersonInfo1Fragment opens MemberActivity otherwise). */
    static Object saveCity(Ctx c) {
        if (!Store.isVip(c.me)) {
            return Result.fail("开通VIP后才能修改城市");
        }
        if (c.p("city").isEmpty()) {
            return Result.fail("请选择城市");
        }
        c.me.city = c.p("city");
        return Result.ok("修改成功", null);
    }

    // ------------------------------------------------------------------ verification

    static Map<String, Object> faceId(FaceOrder o) {
        return Views.map("faceId", o.faceId, "orderNo", o.orderNo, "nonce", o.nonce, "sign", o.sign);
    }

    /** user/make_real_face: starts a face check for this head photo (Base64); the face SDK then runs with FaceId. */
    static Object newFaceOrder(Ctx c, String photo) {
        if (photo.isEmpty()) {
            return Result.fail("请上传清晰的正脸照片");
        }
        FaceOrder o = new FaceOrder();
        o.orderNo = "F" + Store.now() + Store.randomDigits(6);
        o.userId = c.me.id;
        o.faceId = Store.randomAlnum(24);
        o.nonce = Store.randomAlnum(32);
        o.sign = Sign.md5(o.orderNo + o.faceId + o.nonce).toUpperCase();
        c.st.faceOrders.put(o.orderNo, o);
        return Result.ok(faceId(o));
    }

    /** user/get_faceid(name, id card): identity check by name and ID number, then a face check. */
    static Object getFaceId(Ctx c) {
        String name = c.p("name");
        String card = c.p("id");
        if (name.isEmpty() || !card.matches("\\d{17}[\\dXx]")) {
            return Result.fail("请输入正确的姓名和身份证号");
        }
        c.me.realName = name;
        c.me.idCard = card.toUpperCase();
        return newFaceOrder(c, "id:" + card);
    }

    static Object faceVerify(Ctx c) {
        if (c.p("face").isEmpty()) {
            return Result.fail("请上传人脸照片");
        }
        c.me.faceImg = c.me.faceImg.isEmpty() ? c.me.headImg : c.me.faceImg;
        return Result.ok("提交成功", null);
    }

    /** user/verify_real(orderNo): the face SDK has passed this order; the account becomes real-person verified. */
    static Object verifyReal(Ctx c) {
        FaceOrder o = c.st.faceOrders.get(c.p("sn"));
        if (o == null || !o.userId.equals(c.me.id)) {
            return Result.fail("认证订单不存在");
        }
        c.me.isReal = 1;
        c.me.verifyTime = Store.now();
        c.st.notice(c.me.id, 1, null, "真人认证成功", "恭喜你通过真人认证", "");
        return Result.ok("认证成功", null);
    }

    /** user/verify_check(orderNo, sign): confirms an identity check started by get_faceid. */
    static Object verifyCheck(Ctx c) {
        FaceOrder o = c.st.faceOrders.get(c.p("sn"));
        if (o == null || !o.userId.equals(c.me.id) || !o.sign.equalsIgnoreCase(c.p("sign"))) {
            return Result.fail("认证校验失败");
        }
        if (!c.me.idCard.isEmpty()) {
            c.me.isVerify = 1;
        }
        c.me.isReal = 1;
        c.me.verifyTime = Store.now();
        return Result.ok("认证成功", null);
    }

    /** VerifyInfo {name, id_start, id_end, timeline (seconds)}: the identity on record, with the ID number's ends only. */
    static Object verifyInfo(Ctx c) {
        User u = c.me;
        if (u.isVerify != 1 || u.idCard.isEmpty()) {
            return Result.fail("尚未实名认证");
        }
        return Result.ok(Views.map("name", u.realName, "id_start", u.idCard.substring(0, 3),
                "id_end", u.idCard.substring(u.idCard.length() - 4), "timeline", String.valueOf(u.verifyTime)));
    }

    /** InviteQrCode {sn, qrcode}: the invite link as a QR code PNG, a data URL (ImageUtil.stringToBitmap decodes after the comma). */
    static Object myQrcode(Ctx c) {
        String link = WebPages.inviteUrl(c.base(), c.me.inviteCode);
        byte[] png = Images.qrCard(link, "账号：" + c.me.userSn);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sn", c.me.userSn);
        m.put("qrcode", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png));
        return Result.ok(m);
    }
}
