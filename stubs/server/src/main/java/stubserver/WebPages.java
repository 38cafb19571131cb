// Stands in for the app's backend (the API server that can't be had): the web pages of URLConstant.BASE_URL_WEB_*.
package stubserver;

import stubserver.Model.Post;
import stubserver.Model.User;

/**
 * Plain HTML pages: agreements and help, the invite, post and user share pages, and the web captcha that YZMPopup
 * shows. The captcha page draws a picture code; a right answer gets a one-use ticket and randstr, which the page
 * hands to the app as {@code window.jsBridge.getData('{"ret":0,"ticket":"…","randstr":"…"}')} (the shape of a
 * captcha result) and which login/sms_code accepts once.
 */
final class WebPages {
    static final String AGREEMENT = "web/agreement";
    static final String PRIVACY = "web/privacy";
    static final String HELP = "web/help";
    static final String LOVE_1 = "web/recharge_agreement";
    static final String LOVE_2 = "web/service_agreement";
    static final String INVITE = "web/invite";
    static final String POST = "web/post";
    static final String USER = "web/user";
    static final String YZM = "web/yzm";

    private WebPages() {
    }

    static String inviteUrl(String base, String code) {
        return base + "/" + INVITE + "?code=" + code;
    }

    static void register(StubServer s, Store st) {
        s.route(AGREEMENT, req -> page("用户协议", AGREEMENT_TEXT));
        s.route(PRIVACY, req -> page("隐私政策", PRIVACY_TEXT));
        s.route(HELP, req -> page("帮助", HELP_TEXT));
        s.route(LOVE_1, req -> page("充值协议", RECHARGE_TEXT));
        s.route(LOVE_2, req -> page("服务协议", SERVICE_TEXT));
        s.route(INVITE, req -> invite(st, req));
        s.route(POST, req -> post(st, req));
        s.route(USER, req -> user(st, req));
        s.route(YZM, req -> captchaPage(st));
        s.route(YZM + "_img", req -> captchaImage(st, req));
        s.route(YZM + "_check", req -> captchaCheck(st, req));
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Route.Raw page(String title, String body) {
        return Route.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;line-height:1.6;color:#222}h1{font-size:20px}"
                + "img{max-width:100%;border-radius:6px;margin:4px 0}.muted{color:#888;font-size:13px}</style></head><body>"
                + "<h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    static String paragraphs(String... ps) {
        StringBuilder sb = new StringBuilder();
        for (String p : ps) {
            sb.append("<p>").append(esc(p)).append("</p>");
        }
        return sb.toString();
    }

    static final String AGREEMENT_TEXT = paragraphs(
            "欢迎使用本应用。注册或登录即表示你同意本协议。",
            "1. 你应使用本人手机号注册，妥善保管账号，并对账号下的行为负责。",
            "2. 请文明交友，不得发布违法、色情、诈骗、骚扰或侵犯他人权益的内容；违规账号将被限制或封禁。",
            "3. 爱币、VIP、畅聊卡等虚拟商品一经购买不予退还；积分可按页面规则兑换或提现。",
            "4. 我们可能根据运营需要调整服务内容，并在应用内公告。");
    static final String PRIVACY_TEXT = paragraphs(
            "我们仅收集提供服务所必需的信息：手机号、昵称、头像、性别、生日、位置（用于附近的人和距离显示）以及你上传的照片与动态。",
            "聊天消息仅用于在你与对方之间传递；举报内容会由人工核实。",
            "你可以在设置中修改资料、拉黑用户或注销账号。未经你的同意，我们不会向第三方提供你的个人信息。");
    static final String HELP_TEXT = paragraphs(
            "搭讪：在首页点击卡片上的搭讪按钮向对方打招呼，每日次数有限，VIP可享更多次数。",
            "真人认证：上传本人清晰正脸照片并完成人脸核验后获得认证标识。",
            "积分：收到礼物、邀请好友可获得积分，积分可兑换爱币或提现到支付宝。",
            "遇到问题可在“我的-意见反馈”中联系我们，或在消息页联系官方客服。");
    static final String RECHARGE_TEXT = paragraphs(
            "爱币是本应用内的虚拟货币，可用于搭讪、送礼物和语音视频通话。",
            "充值成功后爱币即时到账；爱币不可提现、不可转让，充值后不予退还。",
            "未成年人请在监护人同意后充值。");
    static final String SERVICE_TEXT = paragraphs(
            "积分提现服务：提现申请提交后积分即时扣除，款项将在审核通过后转入你填写的支付宝账号。",
            "请确保支付宝账号与真实姓名一致，因信息错误导致的失败需重新申请。",
            "如发现刷分、作弊等行为，平台有权扣除相应积分并拒绝提现。");

    static Route.Raw invite(Store st, Req req) {
        String code = req.param("code", "");
        User u;
        synchronized (st) {
            u = st.userByInviteCode(code);
        }
        if (u == null) {
            return page("邀请你加入", paragraphs("下载应用，注册时填写邀请码即可成为好友。"));
        }
        return page("邀请你加入", (u.headImg.isEmpty() ? "" : "<img src=\"" + esc(u.headImg) + "-thumb\" width=\"80\">")
                + paragraphs(u.name + " 邀请你一起来交朋友。", "注册时填写邀请码：" + u.inviteCode));
    }

    static Route.Raw post(Store st, Req req) {
        synchronized (st) {
            Post p = st.posts.get(req.param("id", ""));
            if (p == null || p.deleted) {
                return page("动态", paragraphs("该动态不存在或已删除。"));
            }
            User u = st.users.get(p.userId);
            StringBuilder sb = new StringBuilder();
            sb.append("<p><b>").append(esc(u.name)).append("</b> <span class=\"muted\">")
                    .append(esc(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(p.time * 1000L))))
                    .append("</span></p>");
            sb.append("<p>").append(esc(p.content)).append("</p>");
            for (String img : p.resourceList.split(",")) {
                if (!img.trim().isEmpty()) {
                    sb.append("<img src=\"").append(esc(img.trim())).append("\">");
                }
            }
            sb.append("<p class=\"muted\">").append(p.likes.size()).append(" 赞 · ").append(Views.commentCount(st, p))
                    .append(" 评论 · ").append(p.shares.size()).append(" 转发</p>");
            return page("动态", sb.toString());
        }
    }

    static Route.Raw user(Store st, Req req) {
        synchronized (st) {
            User u = st.resolve(req.param("id", ""));
            if (u == null) {
                return page("个人主页", paragraphs("该用户不存在。"));
            }
            StringBuilder sb = new StringBuilder();
            if (!u.headImg.isEmpty()) {
                sb.append("<img src=\"").append(esc(u.headImg)).append("-thumb\" width=\"96\">");
            }
            sb.append(paragraphs(u.name + (u.role == 1 ? " ♂" : u.role == 2 ? " ♀" : ""), u.intro, "账号：" + u.userSn));
            for (Model.Photo p : u.pictures) {
                sb.append("<img src=\"").append(esc(p.url)).append("-thumb\" width=\"30%\">");
            }
            return page("个人主页", sb.toString());
        }
    }

    static Route.Raw captchaPage(Store st) {
        String id = Store.randomAlnum(16);
        synchronized (st) {
            String code = Store.randomAlnum(4);
            st.webCaptcha.put(id, code);
            st.lastWebCaptchaId = id;
            System.out.println("[stub-server] web captcha " + id + ": " + code);
        }
        String body = "<p>请输入图中的字符</p><img id=\"img\" src=\"yzm_img?id=" + id + "\" onclick=\"location.reload()\">"
                + "<p><input id=\"code\" maxlength=\"4\" autocomplete=\"off\"> <button onclick=\"check()\">验证</button></p>"
                + "<p id=\"msg\" class=\"muted\"></p>"
                + "<script>function check(){var x=new XMLHttpRequest();x.open('POST','yzm_check');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var r=JSON.parse(x.responseText);"
                + "if(r.ret!==0){document.getElementById('msg').innerText=r.msg;setTimeout(function(){location.reload()},800);return;}"
                + "document.getElementById('msg').innerText='验证成功';"
                + "if(window.jsBridge&&window.jsBridge.getData){window.jsBridge.getData(JSON.stringify(r));}};"
                + "x.send('id=" + id + "&code='+encodeURIComponent(document.getElementById('code').value));}</script>";
        return page("安全验证", body);
    }

    static Route.Raw captchaImage(Store st, Req req) {
        String code;
        synchronized (st) {
            code = st.webCaptcha.get(req.param("id", ""));
        }
        return code == null ? Route.Raw.notFound() : Route.Raw.png(Images.captcha(code));
    }

    /** POST web/yzm_check(id, code) -> {ret 0, ticket, randstr} or {ret 1, msg}; the captcha is used up either way. */
    static Object captchaCheck(Store st, Req req) {
        synchronized (st) {
            String code = st.webCaptcha.remove(req.param("id", ""));
            if (code == null || !code.equalsIgnoreCase(req.param("code", "").trim())) {
                return Views.map("ret", 1, "msg", "验证码错误，请重试");
            }
            String ticket = Store.randomAlnum(24);
            String rand = Store.randomAlnum(8);
            st.webTickets.put(ticket, rand);
            return Views.map("ret", 0, "ticket", ticket, "randstr", rand);
        }
    }
}
