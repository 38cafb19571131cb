// Stands in for the app's backend (the API server that can't be had): all of its state, in memory.
package stubserver;

import stubserver.Model.Comment;
import stubserver.Model.FaceOrder;
import stubserver.Model.Feedback;
import stubserver.Model.Log;
import stubserver.Model.MatchMark;
import stubserver.Model.MatchPair;
import stubserver.Model.Notice;
import stubserver.Model.Order;
import stubserver.Model.Post;
import stubserver.Model.Report;
import stubserver.Model.StoredFile;
import stubserver.Model.Topic;
import stubserver.Model.User;
import stubserver.Model.Waiting;
import stubserver.Model.Withdrawal;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in server's state. Every route of {@link Api} runs with this object's monitor held, so the
 * maps are plain collections. IM messages that a route sends are queued with {@link #sendCustom} /
 * {@link #sendText} and delivered to the IM store after the lock is released.
 */
public class Store {

    /** Customer service and admin accounts that the app names by IM id (MessageFragment, ChatFragment). */
    public static final String SERVICE_PHONE = "10000000000";
    public static final String ADMIN_PHONE = "13000000000";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALNUM = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";

    private final AtomicLong seq = new AtomicLong(1000);
    private final AtomicLong userSeq = new AtomicLong(10000);

    // sessions: token -> user id ("" while nobody is logged in with it)
    final Map<String, String> tokens = new LinkedHashMap<>();
    // accounts
    final Map<String, User> users = new LinkedHashMap<>();
    // codes
    final Map<String, String> smsCodes = new LinkedHashMap<>();        // phone -> code
    final Map<String, Long> smsSent = new LinkedHashMap<>();           // phone -> when
    final Map<String, String> captchaByToken = new LinkedHashMap<>();  // token -> picture captcha
    final Map<String, String> webCaptcha = new LinkedHashMap<>();      // captcha id -> code (web captcha page)
    final Map<String, String> webTickets = new LinkedHashMap<>();      // ticket -> randstr, one use
    volatile String lastWebCaptchaId;
    // relations, keyed "a|b"
    final Map<String, Long> follows = new LinkedHashMap<>();
    final Map<String, Long> friendRequests = new LinkedHashMap<>();
    final Map<String, Long> friends = new LinkedHashMap<>();           // stored both ways
    final Map<String, Long> blocks = new LinkedHashMap<>();
    final Map<String, Long> hooks = new LinkedHashMap<>();
    final Map<String, MatchMark> matchMarks = new LinkedHashMap<>();
    final List<MatchPair> matchPairs = new ArrayList<>();
    // forum
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Topic> topics = new LinkedHashMap<>();
    // messages
    final List<Notice> notices = new ArrayList<>();
    // wallet
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Log> coinLogs = new ArrayList<>();
    final List<Log> creditLogs = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    // other records
    final List<Report> reports = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final Map<String, FaceOrder> faceOrders = new LinkedHashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    // waiting rooms
    final Map<String, Waiting> voicePool = new LinkedHashMap<>();
    final Map<String, Waiting> videoPool = new LinkedHashMap<>();
    final Map<String, Waiting> callPool = new LinkedHashMap<>();

    /** IM messages queued by the running route, sent once it has finished. */
    private final ThreadLocal<List<Runnable>> outbox = ThreadLocal.withInitial(ArrayList::new);

    Store() {
        User service = createUser(SERVICE_PHONE);
        service.name = "官方客服";
        service.filled = true;
        User admin = createUser(ADMIN_PHONE);
        admin.name = "系统管理员";
        admin.filled = true;
    }

    // ---------------------------------------------------------------- time and ids

    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    static String day(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getDefault());
        return f.format(new Date(seconds * 1000L));
    }

    static String month(long seconds) {
        return day(seconds).substring(0, 7);
    }

    String nextId() {
        return String.valueOf(seq.incrementAndGet());
    }

    static String randomAlnum(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(ALNUM.charAt(RANDOM.nextInt(ALNUM.length())));
        }
        return sb.toString();
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append((char) ('0' + RANDOM.nextInt(10)));
        }
        return sb.toString();
    }

    static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    // ---------------------------------------------------------------- sessions

    /** A new app token, not yet tied to an account (index/token). Letters and digits only: UserShared drops others. */
    String newToken() {
        String t = randomAlnum(32);
        tokens.put(t, "");
        return t;
    }

    boolean knownToken(String token) {
        return token != null && tokens.containsKey(token);
    }

    /** The logged-in user of this token, or null. */
    User userOfToken(String token) {
        if (token == null) {
            return null;
        }
        String id = tokens.get(token);
        if (id == null || id.isEmpty()) {
            return null;
        }
        User u = users.get(id);
        return u == null || u.deleted ? null : u;
    }

    void bind(String token, User u) {
        tokens.put(token, u.id);
        u.lastTime = now();
    }

    void unbind(String token) {
        if (tokens.containsKey(token)) {
            tokens.put(token, "");
        }
    }

    // ---------------------------------------------------------------- accounts

    User createUser(String phone) {
        User u = new User();
        u.id = String.valueOf(userSeq.incrementAndGet());
        u.userSn = u.id;
        u.phone = phone;
        u.imId = "M" + phone;
        u.imSig = randomAlnum(40);
        u.inviteCode = randomAlnum(6).toUpperCase();
        u.created = now();
        u.lastTime = u.created;
        users.put(u.id, u);
        return u;
    }

    User userByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (User u : users.values()) {
            if (!u.deleted && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User userByImId(String imId) {
        if (imId == null) {
            return null;
        }
        for (User u : users.values()) {
            if (!u.deleted && (imId.equals(u.imId) || imId.equalsIgnoreCase(u.imId))) {
                return u;
            }
        }
        return null;
    }

    User userById(String id) {
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    User userByInviteCode(String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (!u.deleted && code.equalsIgnoreCase(u.inviteCode)) {
                return u;
            }
        }
        return null;
    }

    /** A user named by user id or IM id (the app passes either, depending on the screen). */
    User resolve(String idOrIm) {
        if (idOrIm == null || idOrIm.isEmpty()) {
            return null;
        }
        User u = userById(idOrIm);
        return u != null ? u : userByImId(idOrIm);
    }

    List<User> activeUsers() {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) {
            if (!u.deleted && u.filled && !isSystem(u)) {
                out.add(u);
            }
        }
        return out;
    }

    static boolean isSystem(User u) {
        return SERVICE_PHONE.equals(u.phone) || ADMIN_PHONE.equals(u.phone);
    }

    static boolean isVip(User u) {
        return u.vipEndline > now();
    }

    static boolean hasChatCard(User u) {
        return u.chatCardEndline > now();
    }

    // ---------------------------------------------------------------- relations

    static String key(String a, String b) {
        return a + "|" + b;
    }

    boolean follows(String a, String b) {
        return follows.containsKey(key(a, b));
    }

    boolean isFriend(String a, String b) {
        return friends.containsKey(key(a, b));
    }

    boolean blocked(String a, String b) {
        return blocks.containsKey(key(a, b));
    }

    boolean hooked(String a, String b) {
        return hooks.containsKey(key(a, b));
    }

    /** MiniProfile.friend: 0 none, 1 friends, 2 I asked and wait, 3 they asked me. */
    int friendState(String me, String other) {
        if (isFriend(me, other)) {
            return 1;
        }
        if (friendRequests.containsKey(key(me, other))) {
            return 2;
        }
        if (friendRequests.containsKey(key(other, me))) {
            return 3;
        }
        return 0;
    }

    void makeFriends(String a, String b) {
        imFriend(users.get(a), users.get(b), true);
        long t = now();
        friends.put(key(a, b), t);
        friends.put(key(b, a), t);
        friendRequests.remove(key(a, b));
        friendRequests.remove(key(b, a));
    }

    int countFollowing(String id) {
        int n = 0;
        for (String k : follows.keySet()) {
            if (k.startsWith(id + "|") && userById(k.substring(id.length() + 1)) != null) {
                n++;
            }
        }
        return n;
    }

    int countFans(String id) {
        int n = 0;
        for (String k : follows.keySet()) {
            if (k.endsWith("|" + id) && userById(k.substring(0, k.length() - id.length() - 1)) != null) {
                n++;
            }
        }
        return n;
    }

    int countFriends(String id) {
        int n = 0;
        for (String k : friends.keySet()) {
            if (k.startsWith(id + "|") && userById(k.substring(id.length() + 1)) != null) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- notices

    Notice notice(String toUserId, int listType, String fromUserId, String title, String intro, String openUrl) {
        Notice n = new Notice();
        n.id = nextId();
        n.userId = toUserId;
        n.listType = listType;
        n.fromUserId = fromUserId;
        n.title = title == null ? "" : title;
        n.intro = intro == null ? "" : intro;
        n.openUrl = openUrl == null ? "" : openUrl;
        n.time = now();
        notices.add(n);
        return n;
    }

    // ---------------------------------------------------------------- money

    void addCoin(User u, long val, String logType, String typeName, String remark) {
        u.coin += val;
        Log l = new Log();
        l.id = nextId();
        l.userId = u.id;
        l.logType = logType;
        l.typeName = typeName;
        l.remark = remark == null ? "" : remark;
        l.val = val;
        l.restVal = u.coin;
        l.time = now();
        coinLogs.add(0, l);
    }

    void addCredit(User u, long val, boolean invite, String logType, String typeName, String remark, String reason) {
        if (invite) {
            u.inviteCredit += val;
        } else {
            u.credit += val;
        }
        Log l = new Log();
        l.id = nextId();
        l.userId = u.id;
        l.logType = logType;
        l.typeName = typeName;
        l.remark = remark == null ? "" : remark;
        l.reason = reason == null ? "" : reason;
        l.val = val;
        l.restVal = invite ? u.inviteCredit : u.credit;
        l.time = now();
        creditLogs.add(0, l);
    }

    // ---------------------------------------------------------------- IM

    /** Queues a custom IM message; it goes to the IM store once the current route has finished. */
    void sendCustom(String fromImId, String toImId, String data, String desc) {
        outbox.get().add(() -> stubserver.im.ImStore.get().sendCustom(fromImId, toImId, data, desc));
    }

    /** Queues a text IM message; it goes to the IM store once the current route has finished. */
    void sendText(String fromImId, String toImId, String text) {
        outbox.get().add(() -> stubserver.im.ImStore.get().sendText(fromImId, toImId, text));
    }

    /** Queues the account's IM profile (nickname, face) and its userSig for the IM store. */
    void imSync(User u) {
        String imId = u.imId;
        String name = u.name;
        String head = u.headImg;
        String sig = u.imSig;
        outbox.get().add(() -> {
            stubserver.im.ImStore.get().importAccount(imId, name, head);
            stubserver.im.ImStore.get().setUserSig(imId, sig);
        });
    }

    /** Queues a friendship change for the IM store. */
    void imFriend(User a, User b, boolean add) {
        String x = a.imId;
        String y = b.imId;
        outbox.get().add(() -> {
            if (add) {
                stubserver.im.ImStore.get().addFriend(x, y);
            } else {
                stubserver.im.ImStore.get().deleteFriend(x, y);
            }
        });
    }

    /** Takes the messages queued on this thread. */
    List<Runnable> drainOutbox() {
        List<Runnable> l = outbox.get();
        if (l.isEmpty()) {
            return l;
        }
        List<Runnable> copy = new ArrayList<>(l);
        l.clear();
        return copy;
    }
}
