// Stands in for the app's backend (the API server that can't be had): follows, friends, blacklist, remarks.
package stubserver;

import stubserver.Api.Ctx;
import stubserver.Model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Relations between accounts. Users are named by user id or IM id, whichever the screen has. */
final class RelationApi {
    private RelationApi() {
    }

    static void register(StubServer s, Store st) {
        Api.auth(s, st, "user/follow", RelationApi::follow);
        Api.auth(s, st, "user/is_follow", RelationApi::isFollow);
        Api.auth(s, st, "user/follow_list", RelationApi::followList);
        Api.auth(s, st, "user/friends_list", RelationApi::friendList);
        Api.auth(s, st, "user/accept_friend", RelationApi::acceptFriend);
        Api.auth(s, st, "user/del_friend", RelationApi::delFriend);
        Api.auth(s, st, "user/is_friend", RelationApi::isFriend);
        Api.auth(s, st, "user/block_him", RelationApi::block);
        Api.auth(s, st, "user/unblock_him", RelationApi::unblock);
        Api.auth(s, st, "user/block_list", RelationApi::blockList);
        Api.auth(s, st, "user/remark_name", RelationApi::remark);
    }

    static User other(Ctx c, String param) {
        User u = c.st.resolve(c.p(param));
        return u == null || u.id.equals(c.me.id) ? null : u;
    }

    /** user/follow toggles; a new follower shows in the other's 关注消息. */
    static Object follow(Ctx c) {
        User u = other(c, "id");
        if (u == null) {
            return Result.fail("用户不存在");
        }
        String k = Store.key(c.me.id, u.id);
        if (c.st.follows.remove(k) != null) {
            return Result.ok("已取消关注", Views.map("is_follow", 0));
        }
        if (c.st.blocked(u.id, c.me.id)) {
            return Result.fail("对方已将你拉黑");
        }
        c.st.follows.put(k, Store.now());
        c.st.notice(u.id, 3, c.me.id, "关注了你", c.me.intro, "");
        return Result.ok("关注成功", Views.map("is_follow", 1));
    }

    static Object isFollow(Ctx c) {
        User u = other(c, "id");
        return Result.ok(Views.map("is_follow", u != null && c.st.follows(c.me.id, u.id) ? 1 : 0));
    }

    /** follow_list(id, type, page, key): type 2 whom id follows, type 1 who follows id (id empty = me). */
    static Object followList(Ctx c) {
        User of = c.p("id").isEmpty() ? c.me : c.st.resolve(c.p("id"));
        if (of == null) {
            return Result.fail("用户不存在");
        }
        int type = c.i("type", 2);
        String key = c.p("key");
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<String, Long> e : c.st.follows.entrySet()) {
            String[] ab = e.getKey().split("\\|");
            String otherId = type == 1 ? (ab[1].equals(of.id) ? ab[0] : null) : (ab[0].equals(of.id) ? ab[1] : null);
            User u = otherId == null ? null : c.st.userById(otherId);
            if (u != null && (key.isEmpty() || u.name.contains(key) || c.me.remarks.getOrDefault(u.id, "").contains(key))) {
                rows.add(0, new Object[]{u, e.getValue()});
            }
        }
        return Result.ok(Result.page(rows, c.page(), 20, r -> Views.relation(c.st, (User) r[0], c.me, (Long) r[1])));
    }

    /** friends_list(page, key): friends (confirm 1) and requests waiting for me (confirm 0). */
    static Object friendList(Ctx c) {
        String key = c.p("key");
        List<User> l = new ArrayList<>();
        for (String k : c.st.friendRequests.keySet()) {
            if (k.endsWith("|" + c.me.id)) {
                User u = c.st.userById(k.substring(0, k.indexOf('|')));
                if (u != null) {
                    l.add(0, u);
                }
            }
        }
        for (String k : c.st.friends.keySet()) {
            if (k.startsWith(c.me.id + "|")) {
                User u = c.st.userById(k.substring(k.indexOf('|') + 1));
                if (u != null) {
                    l.add(u);
                }
            }
        }
        l.removeIf(u -> !key.isEmpty() && !u.name.contains(key) && !c.me.remarks.getOrDefault(u.id, "").contains(key));
        return Result.ok(Result.page(l, c.page(), 20, u -> Views.userProfile(c.st, u, c.me)));
    }

    /** Makes friends and tells the requester by IM ("accept_friend"). */
    static void accept(Ctx c, User requester) {
        c.st.makeFriends(c.me.id, requester.id);
        String data = c.server.gson().toJson(Views.map("version", 0, "businessID", "accept_friend",
                "text", "我已通过你的好友申请，现在可以开始聊天了"));
        c.st.sendCustom(c.me.imId, requester.imId, data, "[好友通过]");
    }

    static Object acceptFriend(Ctx c) {
        User u = other(c, "user");
        if (u == null) {
            return Result.fail("用户不存在");
        }
        if (c.st.isFriend(c.me.id, u.id)) {
            return Result.ok("你们已经是好友了", null);
        }
        if (!c.st.friendRequests.containsKey(Store.key(u.id, c.me.id))) {
            return Result.fail("对方没有申请加你为好友");
        }
        accept(c, u);
        return Result.ok("操作成功", null);
    }

    static Object delFriend(Ctx c) {
        User u = other(c, "user");
        if (u == null) {
            return Result.fail("用户不存在");
        }
        if (c.st.friends.remove(Store.key(c.me.id, u.id)) != null) {
            c.st.imFriend(c.me, u, false);
        }
        c.st.friends.remove(Store.key(u.id, c.me.id));
        c.st.friendRequests.remove(Store.key(c.me.id, u.id));
        c.st.friendRequests.remove(Store.key(u.id, c.me.id));
        return Result.ok("已删除好友", null);
    }

    /** is_friend(user): data "1" or "0". */
    static Object isFriend(Ctx c) {
        User u = other(c, "user");
        if (u == null) {
            return Result.fail("用户不存在");
        }
        return Result.ok(c.st.isFriend(c.me.id, u.id) ? "1" : "0");
    }

    static Object block(Ctx c) {
        User u = other(c, "id");
        if (u == null) {
            return Result.fail("用户不存在");
        }
        c.st.blocks.put(Store.key(c.me.id, u.id), Store.now());
        return Result.ok("已拉黑", null);
    }

    static Object unblock(Ctx c) {
        User u = other(c, "id");
        if (u == null || c.st.blocks.remove(Store.key(c.me.id, u.id)) == null) {
            return Result.fail("该用户不在黑名单中");
        }
        return Result.ok("已移出黑名单", null);
    }

    static Object blockList(Ctx c) {
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<String, Long> e : c.st.blocks.entrySet()) {
            if (e.getKey().startsWith(c.me.id + "|")) {
                User u = c.st.userById(e.getKey().substring(e.getKey().indexOf('|') + 1));
                if (u != null) {
                    rows.add(0, new Object[]{u, e.getValue()});
                }
            }
        }
        return Result.ok(Result.page(rows, c.page(), 20, r -> Views.block((User) r[0], (Long) r[1])));
    }

    static Object remark(Ctx c) {
        User u = other(c, "id");
        if (u == null) {
            return Result.fail("用户不存在");
        }
        String name = c.p("name");
        if (name.isEmpty()) {
            c.me.remarks.remove(u.id);
        } else if (name.length() > 16) {
            return Result.fail("备注名不能超过16个字");
        } else {
            c.me.remarks.put(u.id, name);
        }
        return Result.ok("修改成功", null);
    }
}
