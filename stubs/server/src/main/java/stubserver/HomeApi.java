// Stands in for the app's backend (the API server that can't be had): home lists, accost, matching, calls.
package stubserver;

import stubserver.Api.Ctx;
import stubserver.Model.MatchMark;
import stubserver.Model.MatchPair;
import stubserver.Model.User;
import stubserver.Model.Waiting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Home and matching. Rules, as the app implies them: role 1 (男) pays 爱币 and role 2 (女) needs real-person
 * verification for paid features; accosting has a daily limit (larger for VIP) and costs role 1 a fee; match calls
 * cost 10 (voice) / 20 (video) 爱币 a minute (DsFragment), direct calls the callee's own price (收费设置).
 */
final class HomeApi {
    static final int HOOK_LIMIT_PLAIN = 10;
    static final int HOOK_LIMIT_VIP = 30;
    static final long HOOK_PRICE = 2;
    static final int MATCH_AUDIO_PRICE = 10;
    static final int MATCH_VIDEO_PRICE = 20;
    /** Longest call the server allows, in minutes, when nobody pays. */
    static final int MAX_MINUTES = 60;
    /** A waiting-room entry older than this has given up (the app stops matching after 300 s). */
    static final long WAIT_TTL = 320;
    static final String HOOK_TEXT = "你好呀，很高兴认识你～";

    private HomeApi() {
    }

    static void register(StubServer s, Store st) {
        Api.auth(s, st, "home/new_list", c -> Result.ok(Result.page(sorted(c, byCreated()), c.page(), 20, u -> Views.userProfile(c.st, u, c.me))));
        Api.auth(s, st, "home/hook_list", c -> Result.ok(Result.page(sorted(c, byPopularity(c.st)), c.page(), 20, u -> Views.userProfile(c.st, u, c.me))));
        Api.auth(s, st, "home/recommend_list", c -> Result.ok(Result.page(sorted(c, byRecommend()), c.page(), 20, u -> Views.userProfile(c.st, u, c.me))));
        Api.auth(s, st, "home/hook_msg", HomeApi::hookMsg);
        Api.auth(s, st, "home/hook_up", HomeApi::hookUp);
        Api.auth(s, st, "user/get_matches", HomeApi::matches);
        Api.auth(s, st, "user/user_list", HomeApi::matches);
        Api.open(s, st, "user/visitor_match", HomeApi::matches);
        Api.auth(s, st, "user/match_result", HomeApi::matchResult);
        Api.auth(s, st, "user/match_success", HomeApi::matchSuccess);
        Api.auth(s, st, "user/multi_match", HomeApi::multiMatch);
        Api.auth(s, st, "user/get_list", HomeApi::nearby);
        Api.auth(s, st, "user/search_user", HomeApi::search);
        Api.auth(s, st, "user/star_sky", HomeApi::starSky);
        Api.auth(s, st, "user/new_today", HomeApi::newToday);
        Api.auth(s, st, "match/start_voice_match", c -> startWaiting(c, c.st.voicePool, false));
        Api.auth(s, st, "match/start_video_match", c -> startWaiting(c, c.st.videoPool, true));
        Api.auth(s, st, "match/stop_voice_match", c -> stopWaiting(c, c.st.voicePool));
        Api.auth(s, st, "match/stop_video_match", c -> stopWaiting(c, c.st.videoPool));
        Api.auth(s, st, "match/dislike_voice_user", c -> dislike(c, c.me.dislikedVoice));
        Api.auth(s, st, "match/dislike_video_user", c -> dislike(c, c.me.dislikedVideo));
        Api.auth(s, st, "match/voice_match", c -> match(c, c.st.voicePool, c.me.dislikedVoice, true));
        Api.auth(s, st, "match/video_match", c -> match(c, c.st.videoPool, c.me.dislikedVideo, true));
        Api.auth(s, st, "user/start_call", HomeApi::startCall);
        Api.auth(s, st, "user/call_match", c -> match(c, c.st.callPool, Collections.<String>emptySet(), false));
        Api.auth(s, st, "user/stop_call", c -> stopWaiting(c, c.st.callPool));
        Api.auth(s, st, "user/call_user", HomeApi::callUser);
        Api.auth(s, st, "user/match_chat_minutes", HomeApi::matchChatMinutes);
        Api.auth(s, st, "user/get_chat_minutes", c -> chatMinutes(c, c.st.resolve(c.p("user"))));
        Api.auth(s, st, "user/avchat_info", c -> chatMinutes(c, c.st.resolve(c.p("user"))));
        Api.auth(s, st, "user/chat_touch", HomeApi::chatTouch);
        Api.auth(s, st, "user/get_my_price", c -> Result.ok(Views.map("audio_chat", c.me.audioChat, "video_chat", c.me.videoChat,
                "audio_price", c.me.audioPrice, "video_price", c.me.videoPrice)));
        Api.auth(s, st, "user/save_my_price", HomeApi::saveMyPrice);
    }

    // ------------------------------------------------------------------ lists

    /** Other filled-in accounts the caller may see: not blocked either way, the other gender first-class. */
    static List<User> candidates(Ctx c) {
        List<User> out = new ArrayList<>();
        for (User u : c.st.activeUsers()) {
            if (c.me != null) {
                if (u.id.equals(c.me.id) || c.st.blocked(c.me.id, u.id) || c.st.blocked(u.id, c.me.id)) {
                    continue;
                }
                if ((c.me.role == 1 || c.me.role == 2) && u.role == c.me.role) {
                    continue;
                }
            }
            out.add(u);
        }
        return out;
    }

    static List<User> sorted(Ctx c, Comparator<User> order) {
        List<User> l = candidates(c);
        l.sort(order);
        return l;
    }

    static Comparator<User> byCreated() {
        return (a, b) -> Long.compare(b.created, a.created);
    }

    static Comparator<User> byRecommend() {
        return Comparator.<User>comparingInt(u -> -u.isReal).thenComparing((a, b) -> Long.compare(b.lastTime, a.lastTime));
    }

    static Comparator<User> byPopularity(Store st) {
        return (a, b) -> Integer.compare(st.countFans(b.id) + hookedCount(st, b), st.countFans(a.id) + hookedCount(st, a));
    }

    static int hookedCount(Store st, User u) {
        int n = 0;
        for (String k : st.hooks.keySet()) {
            if (k.endsWith("|" + u.id)) {
                n++;
            }
        }
        return n;
    }

    // ------------------------------------------------------------------ accost

    static int hookLimit(User u) {
        return Store.isVip(u) ? HOOK_LIMIT_VIP : HOOK_LIMIT_PLAIN;
    }

    static int hooksToday(User u) {
        return u.hookCount.getOrDefault(Store.day(Store.now()), 0);
    }

    /** Sends the accost: the IM "hook_msg" bubble, from the caller to the target. */
    static void doHook(Ctx c, User target, String words) {
        User me = c.me;
        if (me.role == 1) {
            c.st.addCoin(me, -HOOK_PRICE, "3", "搭讪", "搭讪 " + target.name);
        }
        me.hookCount.put(Store.day(Store.now()), hooksToday(me) + 1);
        c.st.hooks.put(Store.key(me.id, target.id), Store.now());
        String text = words == null || words.trim().isEmpty() ? HOOK_TEXT : words.trim();
        String data = c.server.gson().toJson(Views.map("version", 0, "businessID", "hook_msg", "text", text,
                "tips", "", "max_time", 24 * 3600));
        c.st.sendCustom(me.imId, target.imId, data, text);
    }

    /** HookResult {result, rest}: result 1 done; result 0 with rest -1 = not enough 爱币, else rest = accosts left today. */
    static Object hookMsg(Ctx c) {
        User target = c.st.resolve(c.p("user"));
        if (target == null || target.id.equals(c.me.id)) {
            return Result.fail("用户不存在");
        }
        if (c.st.blocked(target.id, c.me.id)) {
            return Result.fail("对方已将你拉黑");
        }
        int left = hookLimit(c.me) - hooksToday(c.me);
        if (c.st.hooked(c.me.id, target.id)) {
            return Result.ok(Views.map("result", 1, "rest", Math.max(0, left)));
        }
        if (left <= 0) {
            return Result.ok("今日搭讪次数已用完", Views.map("result", 0, "rest", 0));
        }
        if (c.me.role == 1 && c.me.coin < HOOK_PRICE) {
            return Result.ok("爱币不足", Views.map("result", 0, "rest", -1));
        }
        doHook(c, target, null);
        return Result.ok("搭讪成功", Views.map("result", 1, "rest", left - 1));
    }

    /** home/hook_up(number, words): accosts that many not-yet-accosted users at once. */
    static Object hookUp(Ctx c) {
        int number = Math.max(1, c.i("number", 3));
        int left = hookLimit(c.me) - hooksToday(c.me);
        if (left <= 0) {
            return Result.fail("今日搭讪次数已用完");
        }
        List<User> targets = new ArrayList<>();
        for (User u : sorted(c, (a, b) -> Long.compare(b.lastTime, a.lastTime))) {
            if (!c.st.hooked(c.me.id, u.id) && targets.size() < Math.min(number, left)) {
                targets.add(u);
            }
        }
        if (targets.isEmpty()) {
            return Result.fail("暂时没有可以打招呼的新朋友");
        }
        if (c.me.role == 1 && c.me.coin < HOOK_PRICE * targets.size()) {
            return Result.fail("爱币不足");
        }
        for (User u : targets) {
            doHook(c, u, c.p("words"));
        }
        return Result.ok("操作成功", Views.map("count", targets.size(), "rest", left - targets.size()));
    }

    // ------------------------------------------------------------------ heart matching

    static int age(User u) {
        if (u.birthday <= 0) {
            return -1;
        }
        return (int) ((Store.now() - u.birthday) / (365.25 * 24 * 3600));
    }

    /** "28,40" -> inside the range (an unknown value passes). */
    static boolean inRange(String range, int value) {
        if (range == null || range.trim().isEmpty() || value < 0) {
            return true;
        }
        String[] p = range.trim().split(",");
        try {
            int lo = Integer.parseInt(p[0].trim());
            int hi = p.length > 1 ? Integer.parseInt(p[1].trim()) : Integer.MAX_VALUE;
            return value >= lo && value <= hi;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** get_matches / user_list / visitor_match: the card deck, filtered, without users already answered. */
    static Object matches(Ctx c) {
        User me = c.me;
        String roles = c.p("role");
        List<User> deck = new ArrayList<>();
        for (User u : candidates(c)) {
            if (me != null) {
                MatchMark mark = c.st.matchMarks.get(Store.key(me.id, u.id));
                if (mark != null && mark.result != 99) {
                    continue;
                }
            }
            if (!roles.isEmpty() && !("," + roles + ",").contains("," + u.role + ",")) {
                continue;
            }
            if (!inRange(c.p("age"), age(u)) || !inRange(c.p("height"), u.height == 0 ? -1 : u.height)
                    || !inRange(c.p("weight"), u.weight == 0 ? -1 : u.weight)) {
                continue;
            }
            String city = c.p("city");
            if (!city.isEmpty() && !city.equals(u.city) && !city.equals(u.province)) {
                continue;
            }
            deck.add(u);
        }
        deck.sort(byRecommend());
        return Result.ok(Result.page(deck, c.page(), 20, u -> Views.personExt(c.st, u, me)));
    }

    /** match_result(user_id, result): 1 like, 2 dislike, 99 skip. Two likes make a pair for both sides. */
    static Object matchResult(Ctx c) {
        User other = c.st.resolve(c.p("user_id"));
        int result = c.i("result", 0);
        if (other == null || other.id.equals(c.me.id)) {
            return Result.fail("用户不存在");
        }
        if (result != 1 && result != 2 && result != 99) {
            return Result.fail("参数错误");
        }
        MatchMark m = new MatchMark();
        m.result = result;
        c.st.matchMarks.put(Store.key(c.me.id, other.id), m);
        boolean paired = false;
        MatchMark back = c.st.matchMarks.get(Store.key(other.id, c.me.id));
        if (result == 1 && back != null && back.result == 1 && !pairExists(c.st, c.me.id, other.id)) {
            for (User[] side : new User[][]{{c.me, other}, {other, c.me}}) {
                MatchPair p = new MatchPair();
                p.userId = side[0].id;
                p.otherId = side[1].id;
                p.time = Store.now();
                c.st.matchPairs.add(0, p);
            }
            paired = true;
        }
        return Result.ok(Views.map("result", result, "is_match", paired ? 1 : 0));
    }

    static boolean pairExists(Store st, String a, String b) {
        for (MatchPair p : st.matchPairs) {
            if (p.userId.equals(a) && p.otherId.equals(b)) {
                return true;
            }
        }
        return false;
    }

    /** MatchSuccess list of the pairs not handed to this user before (is_show 0); each is handed out once. */
    static Object matchSuccess(Ctx c) {
        List<MatchPair> mine = new ArrayList<>();
        for (MatchPair p : c.st.matchPairs) {
            if (p.userId.equals(c.me.id) && p.isShow == 0 && c.st.userById(p.otherId) != null) {
                mine.add(p);
            }
        }
        Map<String, Object> page = Result.page(mine, c.page(), 20, p -> {
            User o = c.st.users.get(p.otherId);
            Map<String, Object> m = Views.map("user_id", o.id, "hx_id", o.imId, "user_name", o.name, "head_img", o.headImg,
                    "is_show", p.isShow, "role", o.role, "timeline", p.time);
            p.isShow = 1;
            return m;
        });
        return Result.ok(page);
    }

    /** 多人速配: pages of 6 opposite-gender users, the not-yet-answered first. */
    static Object multiMatch(Ctx c) {
        List<User> l = candidates(c);
        l.sort(Comparator.<User>comparingInt(u -> c.st.matchMarks.containsKey(Store.key(c.me.id, u.id)) ? 1 : 0)
                .thenComparing((a, b) -> Long.compare(b.lastTime, a.lastTime)));
        return Result.ok(Result.page(l, c.page(), 6, u -> Views.personExt(c.st, u, c.me)));
    }

    static void takePosition(Ctx c, String lng, String lat) {
        try {
            Double.parseDouble(lng);
            Double.parseDouble(lat);
            c.me.lng = lng;
            c.me.lat = lat;
        } catch (RuntimeException ignored) {
            // no usable fix in this request
        }
    }

    /** 附近: users with a known position, nearest first. */
    static Object nearby(Ctx c) {
        takePosition(c, c.p("lng"), c.p("lat"));
        List<User> l = new ArrayList<>();
        for (User u : candidates(c)) {
            if (!u.lng.isEmpty()) {
                l.add(u);
            }
        }
        l.sort(Comparator.comparingDouble(u -> Views.distance(c.me, u)));
        return Result.ok(Result.page(l, c.page(), 21, u -> Views.personExtPro(c.st, u, c.me)));
    }

    /** search_user(key): by nickname or account number. */
    static Object search(Ctx c) {
        takePosition(c, c.p("lng"), c.p("lat"));
        String key = c.p("key");
        List<User> l = new ArrayList<>();
        if (!key.isEmpty()) {
            for (User u : c.st.activeUsers()) {
                if (!u.id.equals(c.me.id) && !c.st.blocked(u.id, c.me.id) && (u.name.contains(key) || u.userSn.equals(key))) {
                    l.add(u);
                }
            }
        }
        return Result.ok(Result.page(l, c.page(), 20, u -> Views.personExtPro(c.st, u, c.me)));
    }

    /** StarSky {is_next, online, list}: online = active in the last 10 minutes. */
    static Object starSky(Ctx c) {
        List<User> l = sorted(c, (a, b) -> Long.compare(b.lastTime, a.lastTime));
        int online = 0;
        for (User u : l) {
            if (Store.now() - u.lastTime < 600) {
                online++;
            }
        }
        Map<String, Object> page = Result.page(l, c.page(), 30, u -> Views.personExt(c.st, u, c.me));
        Map<String, Object> m = new LinkedHashMap<>(page);
        m.put("online", online);
        return Result.ok(m);
    }

    static Object newToday(Ctx c) {
        List<Object> l = new ArrayList<>();
        String today = Store.day(Store.now());
        for (User u : sorted(c, byCreated())) {
            if (today.equals(Store.day(u.created))) {
                l.add(Views.map("hx_id", u.imId, "head_img", u.headImg, "user_name", u.name, "user_id", u.id));
            }
        }
        return Result.ok(l);
    }

    // ------------------------------------------------------------------ voice / video matching, call-out

    static Object startWaiting(Ctx c, Map<String, Waiting> pool, boolean video) {
        User me = c.me;
        if (me.role == 1 && me.coin < (video ? MATCH_VIDEO_PRICE : MATCH_AUDIO_PRICE)) {
            return Result.fail("爱币不足，请先充值");
        }
        if (me.role == 2 && me.isReal != 1) {
            return Result.fail("请先完成真人认证");
        }
        if (me.role != 1 && me.role != 2) {
            return Result.fail("请先完善性别");
        }
        join(pool, me);
        return Result.ok(Views.map("role", me.role));
    }

    static void join(Map<String, Waiting> pool, User me) {
        Waiting w = new Waiting();
        w.userId = me.id;
        w.since = Store.now();
        pool.put(me.id, w);
    }

    static Object stopWaiting(Ctx c, Map<String, Waiting> pool) {
        pool.remove(c.me.id);
        return Result.ok(null);
    }

    static Object dislike(Ctx c, java.util.Set<String> disliked) {
        User u = c.st.resolve(c.p("user_id"));
        if (u == null) {
            return Result.fail("用户不存在");
        }
        disliked.add(u.id);
        return Result.ok(null);
    }

    /**
     * voice_match / video_match / call_match: someone of the other gender waiting in that room. In the voice and
     * video rooms a caller who is waiting too takes the partner out of the room (both stop matching: the call
     * starts); a caller who only looks (the home offer card) leaves the partner there. A call-out (呼叫聊天) keeps
     * calling until stop_call, so nobody leaves that room on a hit.
     */
    static Object match(Ctx c, Map<String, Waiting> pool, java.util.Set<String> disliked, boolean pairOff) {
        long now = Store.now();
        pool.values().removeIf(w -> now - w.since > WAIT_TTL || c.st.userById(w.userId) == null);
        List<Waiting> fit = new ArrayList<>();
        for (Waiting w : pool.values()) {
            User u = c.st.users.get(w.userId);
            if (u.id.equals(c.me.id) || disliked.contains(u.id) || u.role == c.me.role
                    || c.st.blocked(u.id, c.me.id) || c.st.blocked(c.me.id, u.id)) {
                continue;
            }
            fit.add(w);
        }
        if (fit.isEmpty()) {
            return Result.fail("暂时没有匹配到用户");
        }
        // a pairing takes whoever has waited longest; a look (offer card, call-out) may show anyone waiting
        fit.sort(Comparator.comparingLong(w -> w.since));
        Waiting found = pairOff ? fit.get(0) : fit.get(Store.randomInt(fit.size()));
        User partner = c.st.users.get(found.userId);
        if (pairOff && pool.containsKey(c.me.id)) {
            pool.remove(c.me.id);
            pool.remove(partner.id);
        }
        return Result.ok("匹配成功", Views.matchUser(partner, c.me));
    }

    static Object startCall(Ctx c) {
        if (c.me.role != 1 && c.me.role != 2) {
            return Result.fail("请先完善性别");
        }
        join(c.st.callPool, c.me);
        return Result.ok(Views.map("role", c.me.role));
    }

    /**
     * call_user(im, call_type): a woman takes a waiting man's match. He gets the IM "call_user" message, and his
     * app (BaseActivity) calls her back: to_im is her IM id.
     */
    static Object callUser(Ctx c) {
        User target = c.st.resolve(c.p("im"));
        int type = c.i("call_type", 1);
        if (target == null) {
            return Result.fail("用户不存在");
        }
        if (c.me.isReal != 1 && c.me.role == 2) {
            return Result.fail("请先完成真人认证");
        }
        Map<String, Waiting> pool = type == 2 ? c.st.videoPool : c.st.voicePool;
        if (!pool.containsKey(target.id)) {
            return Result.fail("对方已结束匹配");
        }
        pool.remove(target.id);
        String data = c.server.gson().toJson(Views.map("version", 0, "businessID", "call_user", "user_name", c.me.name,
                "head_img", c.me.headImg, "call_type", String.valueOf(type), "to_im", c.me.imId));
        c.st.sendCustom(c.me.imId, target.imId, data, type == 2 ? "视频通话请求" : "语音通话请求");
        return Result.ok("抢聊成功", null);
    }

    /** Minutes the caller's 爱币 pay for at this price; everyone not of role 1 talks for free. */
    static int minutes(User me, int price) {
        if (me.role != 1 || price <= 0) {
            return MAX_MINUTES;
        }
        return (int) Math.min(MAX_MINUTES, me.coin / price);
    }

    static Map<String, Object> price2(Ctx c, int audioSwitch, int videoSwitch, int audio, int video, int audioPrice, int videoPrice, boolean withSwitches) {
        Map<String, Object> m = Views.map("audio_switch", audioSwitch, "video_switch", videoSwitch, "audio", audio, "video", video,
                "audio_price", audioPrice, "video_price", videoPrice);
        Map<String, String> sign = new LinkedHashMap<>();
        sign.put("audio", String.valueOf(audio));
        sign.put("video", String.valueOf(video));
        sign.put("audio_price", String.valueOf(audioPrice));
        sign.put("video_price", String.valueOf(videoPrice));
        if (withSwitches) {
            sign.put("audio_switch", String.valueOf(audioSwitch));
            sign.put("video_switch", String.valueOf(videoSwitch));
        }
        m.put("key_code", Sign.keyCode(c.req, sign));
        return m;
    }

    /** match_chat_minutes: my own allowance at the match prices (signed as Gen2.isKV1 checks it). */
    static Object matchChatMinutes(Ctx c) {
        int ap = c.me.role == 1 ? MATCH_AUDIO_PRICE : 0;
        int vp = c.me.role == 1 ? MATCH_VIDEO_PRICE : 0;
        return Result.ok(price2(c, 1, 1, minutes(c.me, ap), minutes(c.me, vp), ap, vp, false));
    }

    /** get_chat_minutes(user): that user's switches and prices, and my minutes at them (signed as Gen2.isKV2 checks it). */
    static Object chatMinutes(Ctx c, User target) {
        if (target == null) {
            return Result.fail("用户不存在");
        }
        if (c.st.blocked(target.id, c.me.id)) {
            return Result.fail("对方已将你拉黑");
        }
        int ap = c.me.role == 1 ? target.audioPrice : 0;
        int vp = c.me.role == 1 ? target.videoPrice : 0;
        return Result.ok(price2(c, target.audioChat, target.videoChat,
                target.audioChat == 1 ? minutes(c.me, ap) : 0, target.videoChat == 1 ? minutes(c.me, vp) : 0, ap, vp, true));
    }

    /**
     * chat_touch(user, room, rand, type, bill_type): one billed minute of a call with user. A role-1 caller pays
     * the callee's price (type 2 video, else voice); a role-2 callee earns it as 积分.
     */
    static Object chatTouch(Ctx c) {
        User other = c.st.resolve(c.p("user"));
        if (other == null) {
            return Result.fail("用户不存在");
        }
        boolean video = "2".equals(c.p("type"));
        int price = c.me.role == 1 ? (video ? other.videoPrice : other.audioPrice) : 0;
        if (price > 0) {
            if (c.me.coin < price) {
                return Result.fail("爱币不足");
            }
            c.st.addCoin(c.me, -price, "3", video ? "视频通话" : "语音通话", "与" + other.name + "通话");
            if (other.role == 2) {
                c.st.addCredit(other, price, false, "1", video ? "视频通话" : "语音通话", "与" + c.me.name + "通话", "");
            }
        }
        return Result.ok(Views.map("rest", c.me.coin, "minutes", minutes(c.me, price)));
    }

    /** save_my_price: switches 0/1, prices 0..50 in steps of 10 (R.array.charge_setting); real-person verified only. */
    static Object saveMyPrice(Ctx c) {
        if (c.me.isReal != 1) {
            return Result.fail("收费功能需要认证之后才能使用");
        }
        int ap = c.i("audio_price", c.me.audioPrice);
        int vp = c.i("video_price", c.me.videoPrice);
        if (ap < 0 || ap > 50 || ap % 10 != 0 || vp < 0 || vp > 50 || vp % 10 != 0) {
            return Result.fail("价格设置有误");
        }
        c.me.audioChat = c.i("audio_chat", c.me.audioChat) == 0 ? 0 : 1;
        c.me.videoChat = c.i("video_chat", c.me.videoChat) == 0 ? 0 : 1;
        c.me.audioPrice = ap;
        c.me.videoPrice = vp;
        return Result.ok("保存成功", null);
    }
}
