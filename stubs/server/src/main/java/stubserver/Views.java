// Stands in for the app's backend (the API server that can't be had): the JSON shapes of the app's domain beans.
package stubserver;

import stubserver.Model.Comment;
import stubserver.Model.Log;
import stubserver.Model.Notice;
import stubserver.Model.Photo;
import stubserver.Model.Post;
import stubserver.Model.Topic;
import stubserver.Model.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One method per domain bean. Keys are the beans' JSON names (field names, or their @SerializedName). A post is
 * one map for both PostHaonan (feeds: id, name, logo, time, title, imgs, reply, isLike, isFocus) and
 * PostDetailHaonan (detail: post_id, user_name, head_img, timeline, post_title, resource_list, comment, is_like),
 * so it carries both sets of names.
 */
final class Views {
    private Views() {
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** is_vip as ImageUtil.opMember draws it: 1 month VIP, 2 year VIP, 3/4 expired, 0 never. */
    static int vipType(User u) {
        if (Store.isVip(u)) {
            return 1;
        }
        return u.vipEndline > 0 ? 3 : 0;
    }

    static String gps(User u) {
        return u.lng.isEmpty() || u.lat.isEmpty() ? "" : u.lng + "," + u.lat;
    }

    /** Distance in km (two decimals) between two "lng,lat" points; 0 when either is unknown. */
    static double distance(String lngA, String latA, String lngB, String latB) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(latA));
            double la2 = Math.toRadians(Double.parseDouble(latB));
            double dLa = la2 - la1;
            double dLo = Math.toRadians(Double.parseDouble(lngB) - Double.parseDouble(lngA));
            double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
            double km = 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            return Math.round(km * 100) / 100.0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double distance(User viewer, User u) {
        return viewer == null ? 0 : distance(viewer.lng, viewer.lat, u.lng, u.lat);
    }

    static String localName(User u) {
        return u.city.isEmpty() ? u.province : u.city;
    }

    // ------------------------------------------------------------------ account

    /** domain.c.UserInfo (as UserInfo_V2: user_id, user_name, head_img, is_real, im_id, im_key). */
    static Map<String, Object> userInfo(User u, String token) {
        return map(
                "user_id", u.id, "user_name", u.name, "head_img", u.headImg, "phone", u.phone,
                "role", u.role, "vip", vipType(u), "vip_endline", u.vipEndline, "chat_card_endline", u.chatCardEndline,
                "is_real", u.isReal, "fill_profile", u.filled ? 1 : 0, "is_first", u.filled ? 0 : 1,
                "token", token, "qq_id", u.qqOpenid == null ? "" : u.qqOpenid, "qq_name", "",
                "im_id", u.imId, "im_key", u.imSig);
    }

    /** domain.c._LoginInfo (check_in). is_first 1 = profile still to fill in. */
    static Map<String, Object> loginInfo(User u) {
        return map("phone", u.phone, "user_name", u.name, "head_img", u.headImg, "fill_profile", u.filled ? 1 : 0,
                "im_id", u.imId, "is_vip", vipType(u), "im_key", u.imSig, "is_first", u.filled ? 0 : 1);
    }

    /** domain.b.PersonInfo (save_profile, first_info): the saved profile. */
    static Map<String, Object> personInfo(User u) {
        return map("user_id", u.id, "user_name", u.name, "head_img", u.headImg, "role", u.role, "birthday", u.birthday,
                "user_height", u.height, "user_weight", u.weight, "love", u.love, "user_intro", u.intro);
    }

    static List<Object> pictures(User u) {
        List<Object> l = new ArrayList<>();
        for (Photo p : u.pictures) {
            l.add(map("id", p.id, "url", p.url));
        }
        return l;
    }

    /** domain.b.PersonInfoDetail (my_profile, view_profile), signed as Gen2.isKV3 checks it. */
    static Map<String, Object> personInfoDetail(Store st, Req req, User u, User viewer) {
        boolean mine = viewer != null && viewer.id.equals(u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("is_verify", u.isVerify);
        m.put("coin_count", mine ? u.coin : 0);
        m.put("credit_count", mine ? u.credit + u.inviteCredit : 0);
        m.put("local_name", localName(u));
        m.put("vip_endline", u.vipEndline);
        m.put("is_vip", vipType(u));
        m.put("friend", st.countFriends(u.id));
        m.put("distance", mine ? 0 : distance(viewer, u));
        m.put("background", u.background);
        m.put("name", viewer != null && !mine && viewer.remarks.containsKey(u.id) ? viewer.remarks.get(u.id) : u.name);
        m.put("head_img", u.headImg);
        m.put("birthday", u.birthday);
        m.put("chat_card", u.chatCardEndline);
        m.put("intro", u.intro);
        m.put("follow", st.countFollowing(u.id));
        m.put("fans", st.countFans(u.id));
        m.put("role", u.role);
        m.put("height", u.height);
        m.put("weight", u.weight);
        m.put("love", u.love);
        m.put("picture_list", pictures(u));
        m.put("im_id", u.imId);
        m.put("gps_point", gps(u));
        m.put("hide_audio", u.audioChat == 1 ? 0 : 1);
        m.put("hide_video", u.videoChat == 1 ? 0 : 1);
        m.put("mine", mine ? 1 : 0);
        m.put("user_sn", u.userSn);
        m.put("is_real", u.isReal);
        m.put("hooked", viewer != null && st.hooked(viewer.id, u.id) ? 1 : 0);
        m.put("is_friend", viewer != null && st.isFriend(viewer.id, u.id) ? 1 : 0);
        m.put("is_follow", viewer != null && st.follows(viewer.id, u.id) ? 1 : 0);
        Map<String, String> sign = new LinkedHashMap<>();
        sign.put("user_sn", String.valueOf(u.userSn));
        sign.put("im_id", String.valueOf(u.imId));
        sign.put("is_vip", String.valueOf(vipType(u)));
        sign.put("is_verify", String.valueOf(u.isVerify));
        sign.put("is_real", String.valueOf(u.isReal));
        sign.put("chat_card", String.valueOf(u.chatCardEndline));
        m.put("key_code", Sign.keyCode(req, sign));
        return m;
    }

    /** domain.b.MiniProfile (mini_profile). friend: 0 none, 1 friends, 2 asked, 3 asked me. */
    static Map<String, Object> miniProfile(Store st, User u, User viewer) {
        return map("user_intro", u.intro, "birthday", u.birthday, "user_name", u.name, "head_img", u.headImg,
                "year_vip", 0, "verify_real", u.isVerify, "chat_card", u.chatCardEndline, "role", u.role,
                "is_real", u.isReal, "is_vip", vipType(u), "local_name", localName(u),
                "friend", viewer == null ? 0 : st.friendState(viewer.id, u.id));
    }

    /** domain.b.UserProfile (home lists, friends list). */
    static Map<String, Object> userProfile(Store st, User u, User viewer) {
        return map("user_id", u.id, "user_name", u.name, "head_img", u.headImg, "birthday", u.birthday,
                "vip_endline", u.vipEndline, "year_vip", 0, "is_vip", vipType(u), "local_name", localName(u),
                "user_height", u.height, "user_weight", u.weight, "user_intro", u.intro,
                "follow", st.countFollowing(u.id), "fans", st.countFans(u.id), "friend", st.countFriends(u.id),
                "role", u.role, "hx_id", u.imId, "is_verify", u.isVerify, "is_real", u.isReal,
                "confirm", viewer != null && st.isFriend(viewer.id, u.id) ? 1 : 0,
                "distance", distance(viewer, u),
                "hooked", viewer != null && st.hooked(viewer.id, u.id) ? 1 : 0);
    }

    /** domain.b.PersonInfoExt (match cards, quick match, star sky). */
    static Map<String, Object> personExt(Store st, User u, User viewer) {
        Model.MatchMark mark = viewer == null ? null : st.matchMarks.get(Store.key(viewer.id, u.id));
        return map("user_id", u.id, "head_img", u.headImg, "user_name", u.name, "is_vip", vipType(u), "is_real", u.isReal,
                "birthday", u.birthday, "user_height", u.height, "user_weight", u.weight, "gps_point", gps(u),
                "last_time", u.lastTime, "is_like", mark != null && mark.result == 1 ? 1 : 0,
                "distance", distance(viewer, u), "role", u.role, "hx_id", u.imId, "user_intro", u.intro,
                "local_name", localName(u));
    }

    /** domain.b.PersonInfoExtPro (nearby, user search). */
    static Map<String, Object> personExtPro(Store st, User u, User viewer) {
        return map("user_id", u.id, "head_img", u.headImg, "user_name", u.name, "is_vip", vipType(u), "is_real", u.isReal,
                "birthday", u.birthday, "user_height", u.height, "user_weight", u.weight, "role", u.role,
                "distance", distance(viewer, u), "hx_id", u.imId, "gps_point", gps(u), "local_name", localName(u));
    }

    /** domain.b.MatchedUser (voice/video match hit) and c.CallChat (call-out hit) share these keys. */
    static Map<String, Object> matchUser(User u, User viewer) {
        return map("hx_id", u.imId, "user_name", u.name, "head_img", u.headImg, "user_id", u.id, "role", u.role,
                "gps_point", gps(u), "birthday", u.birthday, "distance", distance(viewer, u));
    }

    // ------------------------------------------------------------------ forum

    /** domain.b.TopicHaonan. */
    static Map<String, Object> topicRef(Topic t) {
        return map("topic_id", t.id, "topic_title", t.title);
    }

    static List<Object> topicRefs(Store st, Post p) {
        List<Object> l = new ArrayList<>();
        for (String id : p.topicIds) {
            Topic t = st.topics.get(id);
            if (t != null) {
                l.add(topicRef(t));
            }
        }
        return l;
    }

    /** domain.b.ShareHaonan: the reposted post inside a post. */
    static Map<String, Object> shared(Store st, Post p) {
        if (p.shareId == null || p.shareId.isEmpty()) {
            return null;
        }
        Post o = st.posts.get(p.shareId);
        if (o == null) {
            return null;
        }
        User ou = st.users.get(o.userId);
        String topicTitle = "";
        if (!o.topicIds.isEmpty() && st.topics.get(o.topicIds.get(0)) != null) {
            topicTitle = st.topics.get(o.topicIds.get(0)).title;
        }
        return map("post_id", o.id, "user_id", o.userId, "intro", o.deleted ? "该动态已删除" : o.content,
                "resource_list", o.deleted ? "" : firstImage(o.resourceList), "user_name", ou == null ? "" : ou.name,
                "topic_title", topicTitle, "head_img", ou == null ? "" : ou.headImg);
    }

    static String firstImage(String list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        int i = list.indexOf(',');
        return i < 0 ? list : list.substring(0, i);
    }

    static int commentCount(Store st, Post p) {
        int n = 0;
        for (Comment c : st.comments.values()) {
            if (c.postId.equals(p.id)) {
                n++;
            }
        }
        return n;
    }

    /** domain.b.PostHaonan (feeds). */
    static Map<String, Object> post(Store st, Post p, User viewer) {
        User u = st.users.get(p.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("post_id", p.id);
        m.put("user_id", p.userId);
        m.put("name", u.name);
        m.put("user_name", u.name);
        m.put("logo", u.headImg);
        m.put("head_img", u.headImg);
        m.put("role", u.role);
        m.put("birthday", u.birthday);
        m.put("is_vip", vipType(u));
        m.put("is_real", u.isReal);
        m.put("time", p.time);
        m.put("timeline", p.time);
        m.put("title", p.content);
        m.put("post_title", p.content);
        m.put("content", p.content);
        m.put("topic", topicRefs(st, p));
        int comments = commentCount(st, p);
        m.put("reply", comments);
        m.put("comment", comments);
        m.put("isFocus", viewer != null && st.follows(viewer.id, p.userId) ? 1 : 0);
        m.put("like", p.likes.size());
        int liked = viewer != null && p.likes.containsKey(viewer.id) ? 1 : 0;
        m.put("isLike", liked);
        m.put("is_like", liked);
        m.put("share", p.shares.size());
        m.put("shared", shared(st, p));
        m.put("imgs", p.resourceList);
        m.put("resource_list", p.resourceList);
        m.put("gps_lng", p.gpsLng);
        m.put("gps_lat", p.gpsLat);
        return m;
    }

    /** domain.b.LikeHaonan (likes and reposts of a post). */
    static Map<String, Object> like(Store st, User u, long time, User viewer) {
        return map("user_id", u.id, "head_img", u.headImg, "user_name", u.name, "is_vip", vipType(u), "is_real", u.isReal,
                "timeline", time, "local_name", localName(u),
                "is_follow", viewer != null && st.follows(viewer.id, u.id) ? 1 : 0,
                "role", u.role, "birthday", u.birthday, "user_height", u.height, "user_weight", u.weight);
    }

    /** A page of the post's likes, newest first, as a PageList of LikeHaonan. */
    static Map<String, Object> likes(Store st, Post p, int page, User viewer) {
        List<Map.Entry<String, Long>> l = new ArrayList<>(p.likes.entrySet());
        java.util.Collections.reverse(l);
        return Result.page(l, page, 20, e -> like(st, st.users.get(e.getKey()), e.getValue(), viewer));
    }

    /** domain.b.PostDetailHaonan. like_list is the first page of likes. */
    static Map<String, Object> postDetail(Store st, Post p, User viewer) {
        Map<String, Object> m = post(st, p, viewer);
        m.put("like_list", likes(st, p, 1, viewer));
        return m;
    }

    /** domain.b.CommentHaonan; child holds up to two replies of a top-level comment. */
    static Map<String, Object> comment(Store st, Comment c, User viewer, boolean withChildren) {
        User u = st.users.get(c.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cid", c.cid);
        m.put("post_id", c.postId);
        m.put("user_id", c.userId);
        m.put("user_name", u.name);
        m.put("head_img", u.headImg);
        m.put("is_vip", vipType(u));
        m.put("is_real", u.isReal);
        m.put("timeline", c.time);
        m.put("content", c.content);
        m.put("is_like", viewer != null && c.likes.contains(viewer.id) ? 1 : 0);
        m.put("like", c.likes.size());
        Comment parent = c.parentId.isEmpty() ? null : st.comments.get(c.parentId);
        if (parent != null && !parent.cid.equals(c.rootId)) {
            User pu = st.users.get(parent.userId);
            m.put("parent", map("parent_id", parent.cid, "user_id", parent.userId, "user_name", pu.name, "is_vip", vipType(pu)));
        } else {
            m.put("parent", null);
        }
        if (withChildren) {
            List<Comment> kids = replies(st, c.cid);
            List<Object> child = new ArrayList<>();
            for (int i = 0; i < Math.min(2, kids.size()); i++) {
                child.add(comment(st, kids.get(i), viewer, false));
            }
            m.put("child", child);
            m.put("child_total", kids.size());
        } else {
            m.put("child", new ArrayList<>());
            m.put("child_total", 0);
        }
        return m;
    }

    static List<Comment> replies(Store st, String rootId) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : st.comments.values()) {
            if (rootId.equals(c.rootId)) {
                l.add(c);
            }
        }
        return l;
    }

    static int topicPosts(Store st, Topic t) {
        int n = 0;
        for (Post p : st.posts.values()) {
            if (!p.deleted && p.topicIds.contains(t.id)) {
                n++;
            }
        }
        return n;
    }

    /** A topic's heat: its views and its posts. */
    static int topicHeat(Store st, Topic t) {
        return t.views + topicPosts(st, t);
    }

    /** domain.b.BottomTopicItem, by its @SerializedName keys. */
    static Map<String, Object> topicItem(Store st, Topic t, int rank) {
        User u = st.users.get(t.userId);
        return map("id", t.id, "user_name", u == null ? "" : u.name, "intro", t.intro, "main_picture", t.picture,
                "topic_title", t.title, "view_count", t.views, "post_count", topicPosts(st, t), "title", t.title,
                "rank", rank);
    }

    /** domain.b.HotTopicHaonan. */
    static Map<String, Object> hotTopic(Store st, Topic t) {
        return map("id", t.id, "name", t.title, "hot", topicHeat(st, t), "main_picture", t.picture);
    }

    /** domain.b.HotUserHaonan. */
    static Map<String, Object> hotUser(User u) {
        return map("id", u.id, "name", u.name, "logo", u.headImg);
    }

    // ------------------------------------------------------------------ messages and relations

    /** domain.b.NotificationHaonan. */
    static Map<String, Object> notice(Store st, Notice n, User viewer) {
        User f = n.fromUserId == null ? null : st.users.get(n.fromUserId);
        return map("id", n.id, "open_url", n.openUrl, "timeline", n.time, "title", n.title,
                "user_id", f == null ? "" : f.id, "user_name", f == null ? "" : f.name, "head_img", f == null ? "" : f.headImg,
                "intro", n.intro, "is_vip", f == null ? 0 : vipType(f), "is_real", f == null ? 0 : f.isReal,
                "is_follow", f != null && st.follows(viewer.id, f.id) ? 1 : 0,
                "eachother", f != null && st.follows(viewer.id, f.id) && st.follows(f.id, viewer.id) ? 1 : 0);
    }

    /** domain.b.BlockHaonan. */
    static Map<String, Object> block(User u, long time) {
        return map("user_id", u.id, "im_id", u.imId, "user_name", u.name, "timeline", time, "head_img", u.headImg);
    }

    /** domain.b.RelationHaonan (follow/fans lists). status 1 = follow each other. */
    static Map<String, Object> relation(Store st, User u, User viewer, long time) {
        return map("id", u.id, "logo", u.headImg, "name", u.name, "is_vip", vipType(u), "plan", u.intro,
                "status", st.follows(viewer.id, u.id) && st.follows(u.id, viewer.id) ? 1 : 0, "time", time,
                "hx_id", u.imId, "is_real", u.isReal);
    }

    /** domain.c.CoinLog / CreditLog. */
    static Map<String, Object> log(Log l) {
        return map("id", l.id, "log_type", l.logType, "type_name", l.typeName, "remark", l.remark, "reason", l.reason,
                "val", l.val, "rest_val", l.restVal, "timeline", l.time);
    }
}
