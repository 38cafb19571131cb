// Stands in for the app's backend (the API server that can't be had): notification lists and gifts.
package stubserver;

import stubserver.Api.Ctx;
import stubserver.Model.Notice;
import stubserver.Model.User;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Notifications (list_type 1 system, 2 remind = 提示消息, 3 follows; the brief's "normal" is the remind list) and
 * gifts, which go to the receiver as IM custom messages.
 */
final class MessageApi {
    /** The gift a friend request carries (send_friend_gift). */
    static final String FRIEND_GIFT_ID = "1";

    /** id, name, price in 爱币, icon colour. */
    static final Object[][] GIFTS = {
            {"1", "玫瑰", 10, new Color(0xE5, 0x39, 0x5A)},
            {"2", "棒棒糖", 20, new Color(0xF5, 0x8A, 0x2B)},
            {"3", "咖啡", 30, new Color(0x8D, 0x5B, 0x3B)},
            {"4", "爱心", 52, new Color(0xFF, 0x4F, 0x81)},
            {"5", "蛋糕", 66, new Color(0xF2, 0xB1, 0x3A)},
            {"6", "钻戒", 199, new Color(0x4F, 0x8B, 0xF5)},
            {"7", "跑车", 520, new Color(0xD1, 0x6C, 0xF8)},
            {"8", "城堡", 1314, new Color(0x6A, 0x4C, 0xD8)},
    };

    private MessageApi() {
    }

    static void register(StubServer s, Store st) {
        Api.auth(s, st, "Notification/brief", MessageApi::brief);
        Api.auth(s, st, "Notification/get_list", MessageApi::list);
        Api.auth(s, st, "notification/get_detail", MessageApi::detail);
        Api.auth(s, st, "message/adv", c -> Result.ok(new ArrayList<>()));
        Api.auth(s, st, "user/gift_list", MessageApi::giftList);
        Api.auth(s, st, "user/send_gift", c -> sendGift(c, c.p("im_id"), c.p("gift"), c.i("count", 1)));
        Api.auth(s, st, "user/send_gift_msg", c -> sendGift(c, c.p("im_id"), c.p("gift"), c.i("count", 1)));
        Api.auth(s, st, "user/send_friend_gift", MessageApi::sendFriendGift);
        s.routePrefix("static/gift", req -> giftIcon(req.path()));
    }

    // ------------------------------------------------------------------ notifications

    static Map<String, Object> base(Store st, User me, int listType) {
        int unread = 0;
        Notice last = null;
        for (Notice n : st.notices) {
            if (n.userId.equals(me.id) && n.listType == listType) {
                if (!n.read) {
                    unread++;
                }
                last = n;
            }
        }
        Object msg = last == null ? null : Views.map("id", last.id, "title", last.title, "timeline", last.time);
        return Views.map("not_read", unread, "msg", msg);
    }

    /** NotificationElement {system, normal, fans}. */
    static Object brief(Ctx c) {
        return Result.ok(Views.map("system", base(c.st, c.me, 1), "normal", base(c.st, c.me, 2), "fans", base(c.st, c.me, 3)));
    }

    /** get_list(list_type, page): newest first; reading a list marks it read. */
    static Object list(Ctx c) {
        int type = c.i("list_type", 1);
        List<Notice> l = new ArrayList<>();
        for (Notice n : c.st.notices) {
            if (n.userId.equals(c.me.id) && n.listType == type && (n.fromUserId == null || c.st.userById(n.fromUserId) != null)) {
                l.add(0, n);
            }
        }
        Map<String, Object> page = Result.page(l, c.page(), 20, n -> Views.notice(c.st, n, c.me));
        for (Notice n : l) {
            n.read = true;
        }
        return Result.ok(page);
    }

    static Object detail(Ctx c) {
        for (Notice n : c.st.notices) {
            if (n.id.equals(c.p("id")) && n.userId.equals(c.me.id)) {
                n.read = true;
                Map<String, Object> m = Views.notice(c.st, n, c.me);
                m.put("content", n.intro);
                m.put("list_type", n.listType);
                return Result.ok(m);
            }
        }
        return Result.fail("消息不存在");
    }

    // ------------------------------------------------------------------ gifts

    static Object[] gift(String id) {
        for (Object[] g : GIFTS) {
            if (g[0].equals(id)) {
                return g;
            }
        }
        return null;
    }

    static String iconUrl(Ctx c, Object[] g) {
        return c.base() + "/static/gift/" + g[0] + ".png";
    }

    /** Gift {id, name, icon, price, animation}. */
    static Object giftList(Ctx c) {
        List<Object> l = new ArrayList<>();
        for (Object[] g : GIFTS) {
            l.add(Views.map("id", g[0], "name", g[1], "icon", iconUrl(c, g), "price", g[2], "animation", "", "checked", false));
        }
        return Result.ok(l);
    }

    static Object giftIcon(String path) {
        String id = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        Object[] g = gift(id);
        return g == null ? Route.Raw.notFound() : Route.Raw.png(Images.giftIcon((String) g[1], (Color) g[3]));
    }

    /**
     * send_gift / send_gift_msg(im_id, gift, count): the sender pays price x count 爱币, the receiver earns as much
     * 积分, and the receiver gets the IM "gift" bubble (_Chat_Gift keys).
     */
    static Object sendGift(Ctx c, String to, String giftId, int count) {
        User target = c.st.resolve(to);
        Object[] g = gift(giftId);
        if (target == null || target.id.equals(c.me.id)) {
            return Result.fail("用户不存在");
        }
        if (g == null) {
            return Result.fail("礼物不存在");
        }
        if (count <= 0) {
            return Result.fail("请选择礼物数量");
        }
        if (c.st.blocked(target.id, c.me.id)) {
            return Result.fail("对方已将你拉黑");
        }
        long cost = (long) (Integer) g[2] * count;
        if (c.me.coin < cost) {
            return Result.fail("爱币余额不足");
        }
        c.st.addCoin(c.me, -cost, "3", "送礼物", "送给" + target.name + " " + g[1] + "x" + count);
        c.st.addCredit(target, cost, false, "1", "收到礼物", c.me.name + "送的" + g[1] + "x" + count, "");
        Map<String, Object> data = Views.map("version", 4, "businessID", "gift",
                "extra_from_name", c.me.name, "extra_to_name", target.name, "extra_credit", g[2], "extra_gift_count", count,
                "extra_gift_icon", iconUrl(c, g), "extra_gift_name", g[1], "extra_gift_id", g[0], "extra_to_id", target.imId,
                "fromNameId", c.me.imId, "extra_gift_res", "", "is_kuaiai_gift", "1");
        c.st.sendCustom(c.me.imId, target.imId, c.server.gson().toJson(data), "[礼物]" + g[1]);
        return Result.ok("赠送成功", Views.map("rest", c.me.coin));
    }

    /**
     * send_friend_gift(im): a friend request that carries the friend gift. If the other side asked first, this
     * accepts instead (ChatFragment shows "通过" then).
     */
    static Object sendFriendGift(Ctx c) {
        User target = c.st.resolve(c.p("im"));
        if (target == null || target.id.equals(c.me.id)) {
            return Result.fail("用户不存在");
        }
        if (c.st.isFriend(c.me.id, target.id)) {
            return Result.fail("你们已经是好友了");
        }
        if (c.st.blocked(target.id, c.me.id)) {
            return Result.fail("对方已将你拉黑");
        }
        if (c.st.friendRequests.containsKey(Store.key(target.id, c.me.id))) {
            RelationApi.accept(c, target);
            return Result.ok("已添加为好友", null);
        }
        if (c.st.friendRequests.containsKey(Store.key(c.me.id, target.id))) {
            return Result.fail("已发送好友申请，请等待对方通过");
        }
        Object[] g = gift(FRIEND_GIFT_ID);
        long cost = (Integer) g[2];
        if (c.me.coin < cost) {
            return Result.fail("爱币余额不足");
        }
        c.st.addCoin(c.me, -cost, "3", "好友礼物", "送给" + target.name + " " + g[1]);
        c.st.addCredit(target, cost, false, "1", "收到礼物", c.me.name + "送的" + g[1], "");
        c.st.friendRequests.put(Store.key(c.me.id, target.id), Store.now());
        String data = c.server.gson().toJson(Views.map("version", 0, "businessID", "friend_gift", "gift_id", g[0],
                "from_user", c.me.id, "text", "送出礼物并申请加你为好友"));
        c.st.sendCustom(c.me.imId, target.imId, data, "[好友申请]");
        return Result.ok("操作成功", null);
    }
}
