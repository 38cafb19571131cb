// Stands in for the app's backend (the API server that can't be had): posts, comments, likes, topics, reports.
package stubserver;

import stubserver.Api.Ctx;
import stubserver.Model.Comment;
import stubserver.Model.Post;
import stubserver.Model.Report;
import stubserver.Model.Topic;
import stubserver.Model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** The discover tab: feeds, post detail, comments and replies, likes, reposts, topics and reports. */
final class ForumApi {
    private ForumApi() {
    }

    static void register(StubServer s, Store st) {
        Api.auth(s, st, "forum/hot_list", c -> feed(c, p -> true, hot(c.st)));
        Api.auth(s, st, "forum/new_list", c -> feed(c, p -> true, newest()));
        Api.auth(s, st, "forum/follow_list", c -> feed(c, p -> c.st.follows(c.me.id, p.userId), newest()));
        Api.auth(s, st, "forum/my_list", c -> feed(c, p -> p.userId.equals(c.me.id), newest()));
        Api.auth(s, st, "forum/list_user", ForumApi::listUser);
        Api.auth(s, st, "forum/list_by_topic", c -> feed(c, p -> p.topicIds.contains(c.p("id")), newest()));
        Api.auth(s, st, "forum/hot_users", ForumApi::hotUsers);
        Api.auth(s, st, "forum/hot_topic", ForumApi::hotTopics);
        Api.auth(s, st, "forum/get_detail", ForumApi::detail);
        Api.auth(s, st, "forum/like", ForumApi::like);
        Api.auth(s, st, "forum/like_comment", ForumApi::likeComment);
        Api.auth(s, st, "forum/like_list", ForumApi::likeList);
        Api.auth(s, st, "forum/make_comment", ForumApi::makeComment);
        Api.auth(s, st, "forum/comment_list", ForumApi::commentList);
        Api.auth(s, st, "forum/comment_replies", ForumApi::commentReplies);
        Api.auth(s, st, "forum/make_post", ForumApi::makePost);
        Api.auth(s, st, "forum/delete_post", ForumApi::deletePost);
        Api.auth(s, st, "forum/share_success", ForumApi::shareSuccess);
        Api.auth(s, st, "forum/share_list", ForumApi::shareList);
        Api.auth(s, st, "forum/create_topic", ForumApi::createTopic);
        Api.auth(s, st, "forum/topic_list", ForumApi::topicList);
        Api.auth(s, st, "forum/topic_detail", ForumApi::topicDetail);
        Api.auth(s, st, "forum/report", ForumApi::reportPost);
        Api.auth(s, st, "user/report", ForumApi::reportUser);
    }

    // ------------------------------------------------------------------ feeds

    static Comparator<Post> newest() {
        return (a, b) -> Long.compare(b.time, a.time);
    }

    static int heat(Store st, Post p) {
        return p.likes.size() + 2 * Views.commentCount(st, p) + 3 * p.shares.size() + p.views / 5;
    }

    /** Hottest first, then newest; each post's heat is worked out once per sort. */
    static Comparator<Post> hot(Store st) {
        Map<Post, Integer> heats = new HashMap<>();
        return Comparator.<Post>comparingInt(p -> -heats.computeIfAbsent(p, q -> heat(st, q))).thenComparing(newest());
    }

    static boolean visible(Ctx c, Post p) {
        return !p.deleted && c.st.userById(p.userId) != null && !c.st.blocked(c.me.id, p.userId) && !c.st.blocked(p.userId, c.me.id);
    }

    static Object feed(Ctx c, Predicate<Post> which, Comparator<Post> order) {
        List<Post> l = new ArrayList<>();
        for (Post p : c.st.posts.values()) {
            if (visible(c, p) && which.test(p)) {
                l.add(p);
            }
        }
        l.sort(order);
        return Result.ok(Result.page(l, c.page(), 20, p -> Views.post(c.st, p, c.me)));
    }

    static Object listUser(Ctx c) {
        User u = c.st.resolve(c.p("id"));
        if (u == null) {
            return Result.fail("用户不存在");
        }
        return feed(c, p -> p.userId.equals(u.id), newest());
    }

    static Object hotUsers(Ctx c) {
        List<User> l = HomeApi.candidates(c);
        l.sort(Comparator.<User>comparingInt(u -> -(c.st.countFans(u.id) * 3 + postCount(c.st, u))));
        return Result.ok(Result.page(l, c.page(), 10, Views::hotUser));
    }

    static int postCount(Store st, User u) {
        int n = 0;
        for (Post p : st.posts.values()) {
            if (!p.deleted && p.userId.equals(u.id)) {
                n++;
            }
        }
        return n;
    }

    static Object hotTopics(Ctx c) {
        List<Topic> l = new ArrayList<>(c.st.topics.values());
        l.sort(Comparator.<Topic>comparingInt(t -> -Views.topicHeat(c.st, t)));
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < Math.min(10, l.size()); i++) {
            out.add(Views.hotTopic(c.st, l.get(i)));
        }
        return Result.ok(out);
    }

    // ------------------------------------------------------------------ post

    static Post post(Ctx c, String id) {
        Post p = c.st.posts.get(id);
        return p == null || !visible(c, p) ? null : p;
    }

    static Object detail(Ctx c) {
        Post p = post(c, c.p("id"));
        if (p == null) {
            return Result.fail("该动态已删除");
        }
        p.views++;
        return Result.ok(Views.postDetail(c.st, p, c.me));
    }

    /** forum/like toggles; the author hears of a new like. */
    static Object like(Ctx c) {
        Post p = post(c, c.p("id"));
        if (p == null) {
            return Result.fail("该动态已删除");
        }
        if (p.likes.remove(c.me.id) != null) {
            return Result.ok("已取消点赞", Views.map("is_like", 0, "like", p.likes.size()));
        }
        p.likes.put(c.me.id, Store.now());
        if (!p.userId.equals(c.me.id)) {
            c.st.notice(p.userId, 2, c.me.id, "赞了你的动态", excerpt(p.content), "id=" + p.id);
        }
        return Result.ok("点赞成功", Views.map("is_like", 1, "like", p.likes.size()));
    }

    static String excerpt(String s) {
        return s == null ? "" : s.length() > 30 ? s.substring(0, 30) + "…" : s;
    }

    static Object likeComment(Ctx c) {
        Comment cm = c.st.comments.get(c.p("id"));
        if (cm == null || post(c, cm.postId) == null) {
            return Result.fail("评论不存在");
        }
        boolean liked;
        if (cm.likes.remove(c.me.id)) {
            liked = false;
        } else {
            cm.likes.add(c.me.id);
            liked = true;
        }
        return Result.ok(liked ? "点赞成功" : "已取消点赞", Views.map("is_like", liked ? 1 : 0, "like", cm.likes.size()));
    }

    static Object likeList(Ctx c) {
        Post p = post(c, c.p("id"));
        if (p == null) {
            return Result.fail("该动态已删除");
        }
        return Result.ok(Views.likes(c.st, p, c.page(), c.me));
    }

    /** make_comment(post id, pid, content): pid empty/0 = on the post, else a reply to that comment. */
    static Object makeComment(Ctx c) {
        Post p = post(c, c.p("id"));
        if (p == null) {
            return Result.fail("该动态已删除");
        }
        String content = c.p("content");
        if (content.isEmpty()) {
            return Result.fail("请输入评论内容");
        }
        String pid = c.p("pid");
        Comment parent = pid.isEmpty() || "0".equals(pid) ? null : c.st.comments.get(pid);
        if (parent != null && !parent.postId.equals(p.id)) {
            return Result.fail("评论不存在");
        }
        Comment cm = new Comment();
        cm.cid = c.st.nextId();
        cm.postId = p.id;
        cm.userId = c.me.id;
        cm.content = content;
        cm.time = Store.now();
        if (parent != null) {
            cm.parentId = parent.cid;
            cm.rootId = parent.rootId.isEmpty() ? parent.cid : parent.rootId;
        }
        c.st.comments.put(cm.cid, cm);
        String url = "id=" + p.id + "&cid=" + cm.cid;
        if (parent != null && !parent.userId.equals(c.me.id)) {
            c.st.notice(parent.userId, 2, c.me.id, "回复了你的评论", excerpt(content), url);
        }
        if (!p.userId.equals(c.me.id) && (parent == null || !parent.userId.equals(p.userId))) {
            c.st.notice(p.userId, 2, c.me.id, "评论了你的动态", excerpt(content), url);
        }
        return Result.ok("评论成功", Views.map("id", cm.cid, "cid", cm.cid));
    }

    /** comment_list(post id, page, first_id): top-level comments, newest first; first_id's thread leads page 1. */
    static Object commentList(Ctx c) {
        Post p = post(c, c.p("id"));
        if (p == null) {
            return Result.fail("该动态已删除");
        }
        List<Comment> l = new ArrayList<>();
        for (Comment cm : c.st.comments.values()) {
            if (cm.postId.equals(p.id) && cm.rootId.isEmpty()) {
                l.add(cm);
            }
        }
        l.sort((a, b) -> Long.compare(b.time, a.time));
        Comment first = c.st.comments.get(c.p("first_id"));
        if (first != null && first.postId.equals(p.id)) {
            Comment root = first.rootId.isEmpty() ? first : c.st.comments.get(first.rootId);
            if (root != null && l.remove(root)) {
                l.add(0, root);
            }
        }
        return Result.ok(Result.page(l, c.page(), 20, cm -> Views.comment(c.st, cm, c.me, true)));
    }

    static Object commentReplies(Ctx c) {
        Comment root = c.st.comments.get(c.p("id"));
        if (root == null || post(c, root.postId) == null) {
            return Result.fail("评论不存在");
        }
        String rootId = root.rootId.isEmpty() ? root.cid : root.rootId;
        return Result.ok(Result.page(Views.replies(c.st, rootId), c.page(), 20, cm -> Views.comment(c.st, cm, c.me, false)));
    }

    /** make_post: text and/or comma-joined image URLs, topics by id (or new titles), share_id for a repost. */
    static Object makePost(Ctx c) {
        String content = c.p("content");
        String resources = c.p("resource_list");
        String shareId = c.p("share_id");
        Post shared = shareId.isEmpty() ? null : post(c, shareId);
        if (!shareId.isEmpty() && shared == null) {
            return Result.fail("原动态已删除");
        }
        if (content.isEmpty() && resources.isEmpty() && shared == null) {
            return Result.fail("请输入内容或选择图片");
        }
        Post p = new Post();
        p.id = c.st.nextId();
        p.userId = c.me.id;
        p.content = content;
        p.resourceList = resources;
        p.gpsLng = c.p("gps_lng");
        p.gpsLat = c.p("gps_lat");
        p.time = Store.now();
        for (String t : c.p("topic").split(",")) {
            String key = t.trim();
            if (key.isEmpty()) {
                continue;
            }
            Topic topic = c.st.topics.get(key);
            if (topic == null) {
                topic = topicByTitle(c.st, key.startsWith("#") ? key.substring(1) : key);
            }
            if (topic == null) {
                topic = newTopic(c, key.startsWith("#") ? key.substring(1) : key, "", "");
            }
            if (!p.topicIds.contains(topic.id)) {
                p.topicIds.add(topic.id);
            }
        }
        if (shared != null) {
            Post origin = shared.shareId.isEmpty() ? shared : c.st.posts.getOrDefault(shared.shareId, shared);
            p.shareId = origin.id;
            origin.shares.add(new String[]{c.me.id, String.valueOf(p.time)});
            if (!origin.userId.equals(c.me.id)) {
                c.st.notice(origin.userId, 2, c.me.id, "转发了你的动态", excerpt(content), "id=" + origin.id);
            }
        }
        c.st.posts.put(p.id, p);
        return Result.ok("发布成功", Views.map("id", p.id));
    }

    static Object deletePost(Ctx c) {
        Post p = c.st.posts.get(c.p("id"));
        if (p == null || p.deleted) {
            return Result.fail("该动态已删除");
        }
        if (!p.userId.equals(c.me.id)) {
            return Result.fail("只能删除自己的动态");
        }
        p.deleted = true;
        return Result.ok("删除成功", null);
    }

    static Object shareSuccess(Ctx c) {
        Post p = post(c, c.p("id"));
        if (p == null) {
            return Result.fail("该动态已删除");
        }
        p.shares.add(new String[]{c.me.id, String.valueOf(Store.now())});
        return Result.ok(Views.map("share", p.shares.size()));
    }

    static Object shareList(Ctx c) {
        Post p = post(c, c.p("id"));
        if (p == null) {
            return Result.fail("该动态已删除");
        }
        List<String[]> l = new ArrayList<>(p.shares);
        Collections.reverse(l);
        l.removeIf(e -> c.st.userById(e[0]) == null);
        return Result.ok(Result.page(l, c.page(), 20, e -> Views.like(c.st, c.st.users.get(e[0]), Long.parseLong(e[1]), c.me)));
    }

    // ------------------------------------------------------------------ topics

    static Topic topicByTitle(Store st, String title) {
        for (Topic t : st.topics.values()) {
            if (t.title.equals(title)) {
                return t;
            }
        }
        return null;
    }

    static Topic newTopic(Ctx c, String title, String intro, String picture) {
        Topic t = new Topic();
        t.id = c.st.nextId();
        t.title = title;
        t.intro = intro;
        t.picture = picture;
        t.userId = c.me.id;
        c.st.topics.put(t.id, t);
        return t;
    }

    static Object createTopic(Ctx c) {
        String title = c.p("title");
        if (title.startsWith("#")) {
            title = title.substring(1);
        }
        if (title.isEmpty()) {
            return Result.fail("请输入话题名称");
        }
        if (title.length() > 20) {
            return Result.fail("话题名称不能超过20个字");
        }
        Topic t = topicByTitle(c.st, title);
        if (t != null) {
            return Result.fail("话题已存在", Views.map("id", t.id, "title", t.title));
        }
        t = newTopic(c, title, c.p("intro"), c.p("picture"));
        return Result.ok("创建成功", Views.map("id", t.id, "title", t.title));
    }

    /** topic_list(key, page): ranked by heat when no key is given (TopicHaonanFragment shows the rank then). */
    static Object topicList(Ctx c) {
        String key = c.p("key");
        List<Topic> l = new ArrayList<>();
        for (Topic t : c.st.topics.values()) {
            if (key.isEmpty() || t.title.contains(key)) {
                l.add(t);
            }
        }
        l.sort(Comparator.<Topic>comparingInt(t -> -Views.topicHeat(c.st, t)));
        return Result.ok(Result.page(l, c.page(), 20, t -> Views.topicItem(c.st, t, key.isEmpty() ? l.indexOf(t) + 1 : 0)));
    }

    static Object topicDetail(Ctx c) {
        Topic t = c.st.topics.get(c.p("id"));
        if (t == null) {
            return Result.fail("话题不存在");
        }
        t.views++;
        return Result.ok(Views.topicItem(c.st, t, 0));
    }

    // ------------------------------------------------------------------ reports

    static Report report(Ctx c, String reason) {
        Report r = new Report();
        r.id = c.st.nextId();
        r.fromUserId = c.me.id;
        r.reason = reason;
        r.pictures = c.p("picture_list");
        c.st.reports.add(r);
        return r;
    }

    static Object reportPost(Ctx c) {
        if (c.p("reason").isEmpty()) {
            return Result.fail("请选择举报原因");
        }
        Post p = c.st.posts.get(c.p("post_id"));
        if (p == null) {
            return Result.fail("该动态已删除");
        }
        Report r = report(c, c.p("reason"));
        r.postId = p.id;
        c.st.notice(c.me.id, 1, null, "举报已受理", "我们已收到你的举报，会尽快核实处理", "");
        return Result.ok("举报成功", null);
    }

    static Object reportUser(Ctx c) {
        if (c.p("reason").isEmpty()) {
            return Result.fail("请选择举报原因");
        }
        User u = c.st.resolve(c.p("user_id"));
        if (u == null) {
            return Result.fail("用户不存在");
        }
        Report r = report(c, c.p("reason"));
        r.userId = u.id;
        c.st.notice(c.me.id, 1, null, "举报已受理", "我们已收到你的举报，会尽快核实处理", "");
        return Result.ok("举报成功", null);
    }
}
