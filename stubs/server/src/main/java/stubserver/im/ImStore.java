// Stands in for the Tencent IM service behind the app (imsdk 5.1.62 talks to Tencent's cloud, which can't be had):
// the IM store of the stand-in server, in memory. The app's com.tencent.imsdk.v2 stand-ins reach it over HTTP
// (ImRoutes); the server's own endpoints send their IM messages through sendCustom and sendText.
package stubserver.im;

import com.google.gson.Gson;

import stubserver.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Users' IM profiles, one-to-one messages (text, custom, image, video) with their read state, the
 * conversations they make, blacklists, friends, invitations (calls) and the files of image and video
 * messages. Each logged-in user has one session (a new login kicks the older one offline) and a list of
 * events (new messages, online-only signals, read receipts, changed conversations) that the client polls; a
 * login starts after the last event the user has polled, so what arrived while logged out comes with the
 * first poll. Times are seconds.
 */
public final class ImStore {

    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SIGNALING_INVALID_INVITE_ID = 8010;
    static final int ERR_SIGNALING_NO_PERMISSION = 8011;
    static final int ERR_SVR_MSG_IN_PEER_BLACKLIST = 20007;
    static final int ERR_SVR_ACCOUNT_USERSIG_MISMATCH = 70003;

    private static volatile ImStore current = new ImStore();

    /** The IM store of the server started last in this JVM. */
    public static ImStore get() {
        return current;
    }

    /** Starts an empty store and makes it the current one (each new server gets its own). */
    static synchronized ImStore fresh() {
        current = new ImStore();
        return current;
    }

    /** An IM error the client sees with this code. */
    static final class ImError extends RuntimeException {
        final int code;

        ImError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- wire shapes (the SDK's field names)

    static final class TextElem {
        String text;
    }

    static final class CustomElem {
        byte[] data;
        String description;
        byte[] extension;
    }

    static final class ImageElem {
        String uuid;
        String url;
        int size;
        int width;
        int height;
    }

    static final class VideoElem {
        String videoUUID;
        String videoUrl;
        int videoSize;
        int duration;
        String snapshotUUID;
        String snapshotUrl;
        int snapshotSize;
        int snapshotWidth;
        int snapshotHeight;
    }

    static final class PushInfo {
        String title;
        String desc;
        byte[] ext;
    }

    /** A message as a client sends it (V2TIMMessage's fields). */
    static final class MsgIn {
        String msgID;
        int elemType;
        int priority;
        TextElem textElem;
        CustomElem customElem;
        ImageElem imageElem;
        VideoElem videoElem;
        PushInfo offlinePushInfo;
    }

    /** A message as one user sees it (V2TIMMessage's fields). */
    static final class MsgView {
        String msgID;
        long timestamp;
        long seq;
        String sender;
        String nickName;
        String friendRemark;
        String faceUrl;
        String groupID;
        String userID;
        int status = 2;
        int elemType;
        int priority;
        boolean self;
        boolean read;
        boolean peerRead;
        TextElem textElem;
        CustomElem customElem;
        ImageElem imageElem;
        VideoElem videoElem;
        PushInfo offlinePushInfo;
    }

    /** A conversation as its owner sees it (V2TIMConversation's fields). */
    static final class ConvView {
        String conversationID;
        int type = 1;
        String userID;
        String showName;
        String faceUrl;
        int unreadCount;
        MsgView lastMessage;
    }

    /** A profile (V2TIMUserFullInfo's fields). */
    static final class Profile {
        String userID;
        String nickName = "";
        String faceUrl = "";
        String selfSignature = "";
        int gender;
        int role;
        int level;
        long birthday;
        int allowType;
        HashMap<String, byte[]> customInfo = new HashMap<>();
    }

    static final class FriendResult {
        String userID;
        int resultCode;
        String resultInfo;

        FriendResult(String userID, int resultCode, String resultInfo) {
            this.userID = userID;
            this.resultCode = resultCode;
            this.resultInfo = resultInfo;
        }
    }

    // ---------------------------------------------------------------- state

    private static final int EV_MSG = 1;
    private static final int EV_SIGNAL = 2;
    private static final int EV_RECEIPT = 3;
    private static final int EV_CONV = 4;

    private static final class Msg {
        String msgID;
        long seq;
        long time;
        String sender;
        String receiver;
        String senderNick;
        String senderFace;
        MsgIn body;
        boolean read;
        final Set<String> hiddenFor = new HashSet<>();
    }

    private static final class Event {
        final long seq;
        final int kind;
        final Msg msg;        // EV_MSG, EV_SIGNAL
        final String peer;    // EV_RECEIPT (the reader), EV_CONV
        final long time;

        Event(long seq, int kind, Msg msg, String peer, long time) {
            this.seq = seq;
            this.kind = kind;
            this.msg = msg;
            this.peer = peer;
            this.time = time;
        }
    }

    private static final class Invitation {
        String inviteID;
        String inviter;
        List<String> invitees = new ArrayList<>();
        final Map<String, Integer> state = new HashMap<>();   // invitee -> action type (1 = open)
        String data;
        int timeout;
        long time;
        boolean onlineUserOnly;
    }

    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Gson gson = new Gson();
    private long seq;
    private final Map<String, Profile> profiles = new HashMap<>();
    private final Map<String, String> userSigs = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();        // session -> user
    private final Map<String, String> liveSession = new HashMap<>();     // user -> its current session
    private final Map<String, Msg> byId = new HashMap<>();
    private final Map<String, List<Msg>> byPair = new HashMap<>();      // "a|b" (sorted) -> messages in order
    private final Map<String, Set<String>> peers = new HashMap<>();     // user -> users it has messages with
    private final Map<String, List<Event>> events = new HashMap<>();
    private final Map<String, Long> delivered = new HashMap<>();        // user -> last event seq polled
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, Invitation> invitations = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();

    private ImStore() {
    }

    private long nextSeq() {
        return ++seq;
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + "|" + b : b + "|" + a;
    }

    private Profile profile(String userID) {
        Profile p = profiles.get(userID);
        if (p == null) {
            p = new Profile();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    private static <K, V> Set<V> setOf(Map<K, Set<V>> m, K k) {
        Set<V> s = m.get(k);
        if (s == null) {
            s = new LinkedHashSet<>();
            m.put(k, s);
        }
        return s;
    }

    private void event(String user, int kind, Msg msg, String peer) {
        List<Event> l = events.get(user);
        if (l == null) {
            l = new ArrayList<>();
            events.put(user, l);
        }
        l.add(new Event(nextSeq(), kind, msg, peer, Store.now()));
    }

    // ---------------------------------------------------------------- for the server's own endpoints

    /**
     * Sends a custom message (the app's JSON payload in data; desc as the elem's description) as fromImId,
     * like the IM REST API does for the server. Dropped when toImId has blocked fromImId.
     */
    public synchronized void sendCustom(String fromImId, String toImId, String data, String desc) {
        MsgIn in = new MsgIn();
        in.elemType = 2;
        in.customElem = new CustomElem();
        in.customElem.data = data == null ? new byte[0] : data.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        in.customElem.description = desc;
        serverSend(fromImId, toImId, in);
    }

    /** Sends a text message as fromImId, like the IM REST API; dropped when toImId has blocked fromImId. */
    public synchronized void sendText(String fromImId, String toImId, String text) {
        MsgIn in = new MsgIn();
        in.elemType = 1;
        in.textElem = new TextElem();
        in.textElem.text = text;
        serverSend(fromImId, toImId, in);
    }

    private void serverSend(String from, String to, MsgIn in) {
        if (from == null || to == null || from.isEmpty() || to.isEmpty()) {
            return;
        }
        if (isBlocked(to, from)) {
            return;
        }
        store(from, to, in);
    }

    /** For tests: the messages from one user to another, in order, as their text or custom data. */
    public synchronized List<String> messagesFrom(String fromImId, String toImId) {
        List<String> out = new ArrayList<>();
        for (Msg m : byPair.getOrDefault(pairKey(fromImId, toImId), new ArrayList<>())) {
            if (m.sender.equals(fromImId)) {
                out.add(m.body.textElem != null ? m.body.textElem.text
                        : m.body.customElem != null ? new String(m.body.customElem.data, java.nio.charset.StandardCharsets.UTF_8) : "");
            }
        }
        return out;
    }

    /** Makes the account known with its nickname and face (the IM REST API's account import). */
    public synchronized void importAccount(String imId, String nickname, String faceUrl) {
        Profile p = profile(imId);
        if (nickname != null) {
            p.nickName = nickname;
        }
        if (faceUrl != null) {
            p.faceUrl = faceUrl;
        }
    }

    /**
     * The userSig the server issued for this account; login then requires it. An account with no
     * issued sig logs in with any non-empty sig.
     */
    public synchronized void setUserSig(String imId, String userSig) {
        userSigs.put(imId, userSig);
    }

    /** Whether owner has blocked other. */
    public synchronized boolean isBlocked(String owner, String other) {
        Set<String> s = blacklists.get(owner);
        return s != null && s.contains(other);
    }

    public synchronized void addFriend(String a, String b) {
        setOf(friends, a).add(b);
        setOf(friends, b).add(a);
    }

    public synchronized void deleteFriend(String a, String b) {
        setOf(friends, a).remove(b);
        setOf(friends, b).remove(a);
    }

    public synchronized boolean isFriend(String a, String b) {
        Set<String> s = friends.get(a);
        return s != null && s.contains(b);
    }

    // ---------------------------------------------------------------- sessions

    synchronized Map<String, Object> login(String userID, String userSig) {
        if (userID == null || userID.isEmpty()) {
            throw new ImError(ERR_INVALID_PARAMETERS, "userID is empty");
        }
        String issued = userSigs.get(userID);
        // An issued sig is matched only as a plain string, with no check of its signature or
        // expiry, unlike Tencent's IM service, which verifies the userSig against the app's key
        // and rejects one that has expired.
        if (userSig == null || userSig.isEmpty() || (issued != null && !issued.equals(userSig))) {
            throw new ImError(ERR_SVR_ACCOUNT_USERSIG_MISMATCH, "userSig does not match the account");
        }
        profile(userID);
        String session = UUID.randomUUID().toString();
        sessions.put(session, userID);
        liveSession.put(userID, session);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("session", session);
        out.put("serverTime", Store.now());
        Long cursor = delivered.get(userID);
        out.put("cursor", cursor == null ? 0L : cursor);
        return out;
    }

    synchronized void logout(String session) {
        String user = sessions.remove(session);
        if (user != null && session.equals(liveSession.get(user))) {
            liveSession.remove(user);
        }
    }

    /** The user of a live session; error 6014 for an unknown or replaced one. */
    synchronized String userOf(String session) {
        String user = session == null ? null : sessions.get(session);
        if (user == null || !session.equals(liveSession.get(user))) {
            throw new ImError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        return user;
    }

    private boolean online(String user) {
        return liveSession.containsKey(user);
    }

    /** What happened for this session's user since cursor. */
    synchronized Map<String, Object> poll(String session, long cursor) {
        checkTimeouts();
        Map<String, Object> out = new LinkedHashMap<>();
        String user = session == null ? null : sessions.get(session);
        if (user == null) {
            throw new ImError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        if (!session.equals(liveSession.get(user))) {
            out.put("kicked", true);
            out.put("cursor", cursor);
            out.put("messages", new ArrayList<>());
            out.put("signals", new ArrayList<>());
            out.put("receipts", new ArrayList<>());
            out.put("conversations", new ArrayList<>());
            return out;
        }
        List<Event> all = events.get(user);
        int from = all == null ? 0 : all.size();
        while (from > 0 && all.get(from - 1).seq > cursor) {
            from--;
        }
        List<MsgView> messages = new ArrayList<>();
        List<MsgView> signals = new ArrayList<>();
        List<Map<String, Object>> receipts = new ArrayList<>();
        Set<String> convPeers = new LinkedHashSet<>();
        long last = cursor;
        for (int i = from; all != null && i < all.size(); i++) {
            Event e = all.get(i);
            last = e.seq;
            switch (e.kind) {
                case EV_MSG:
                    if (!e.msg.hiddenFor.contains(user)) {
                        messages.add(view(e.msg, user));
                    }
                    break;
                case EV_SIGNAL:
                    signals.add(view(e.msg, user));
                    break;
                case EV_RECEIPT:
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("userID", e.peer);
                    r.put("timestamp", e.time);
                    receipts.add(r);
                    break;
                case EV_CONV:
                    convPeers.add(e.peer);
                    break;
                default:
                    break;
            }
        }
        List<ConvView> conversations = new ArrayList<>();
        for (String peer : convPeers) {
            ConvView c = conversation(user, peer);
            if (c != null) {
                conversations.add(c);
            }
        }
        Long done = delivered.get(user);
        delivered.put(user, done == null ? last : Math.max(done, last));
        out.put("kicked", false);
        out.put("cursor", last);
        out.put("messages", messages);
        out.put("signals", signals);
        out.put("receipts", receipts);
        out.put("conversations", conversations);
        return out;
    }

    // ---------------------------------------------------------------- messages

    /** Sends a client's message; returns the sender's view of it (or of the online-only copy). */
    synchronized MsgView send(String from, String to, String messageJson, boolean onlineUserOnly) {
        MsgIn in = gson.fromJson(messageJson, MsgIn.class);
        if (in == null || to == null || to.isEmpty()) {
            throw new ImError(ERR_INVALID_PARAMETERS, "no message or receiver");
        }
        if (in.msgID != null && byId.containsKey(in.msgID)) {
            in.msgID = null;
        }
        if (isBlocked(to, from)) {
            throw new ImError(ERR_SVR_MSG_IN_PEER_BLACKLIST, "the receiver has blocked the sender");
        }
        Msg m = onlineUserOnly ? online(from, to, in) : store(from, to, in);
        return view(m, from);
    }

    private Msg newMsg(String from, String to, MsgIn in) {
        Profile sp = profile(from);
        profile(to);
        Msg m = new Msg();
        m.msgID = in.msgID == null || in.msgID.isEmpty() ? UUID.randomUUID().toString() : in.msgID;
        m.seq = nextSeq();
        m.time = Store.now();
        m.sender = from;
        m.receiver = to;
        m.senderNick = sp.nickName;
        m.senderFace = sp.faceUrl;
        m.body = in;
        return m;
    }

    private Msg store(String from, String to, MsgIn in) {
        Msg m = newMsg(from, to, in);
        byId.put(m.msgID, m);
        String key = pairKey(from, to);
        List<Msg> l = byPair.get(key);
        if (l == null) {
            l = new ArrayList<>();
            byPair.put(key, l);
        }
        l.add(m);
        setOf(peers, from).add(to);
        setOf(peers, to).add(from);
        event(to, EV_MSG, m, null);
        event(to, EV_CONV, null, from);
        event(from, EV_CONV, null, to);
        return m;
    }

    /** A message only a logged-in receiver gets, kept nowhere. */
    private Msg online(String from, String to, MsgIn in) {
        Msg m = newMsg(from, to, in);
        if (online(to)) {
            event(to, EV_SIGNAL, m, null);
        }
        return m;
    }

    private MsgView view(Msg m, String viewer) {
        MsgView v = new MsgView();
        v.msgID = m.msgID;
        v.timestamp = m.time;
        v.seq = m.seq;
        v.sender = m.sender;
        v.nickName = m.senderNick;
        v.faceUrl = m.senderFace;
        v.self = m.sender.equals(viewer);
        v.userID = v.self ? m.receiver : m.sender;
        v.read = v.self || m.read;
        v.peerRead = v.self && m.read;
        v.elemType = m.body.elemType;
        v.priority = m.body.priority;
        v.textElem = m.body.textElem;
        v.customElem = m.body.customElem;
        v.imageElem = m.body.imageElem;
        v.videoElem = m.body.videoElem;
        v.offlinePushInfo = m.body.offlinePushInfo;
        return v;
    }

    /** Up to count messages with peer, newest first, older than lastMsgID (from the newest when empty). */
    synchronized List<MsgView> history(String user, String peer, int count, String lastMsgID) {
        List<MsgView> out = new ArrayList<>();
        List<Msg> l = byPair.get(pairKey(user, peer));
        if (l == null) {
            return out;
        }
        int i = l.size() - 1;
        if (lastMsgID != null && !lastMsgID.isEmpty()) {
            while (i >= 0 && !l.get(i).msgID.equals(lastMsgID)) {
                i--;
            }
            i--;
        }
        for (; i >= 0 && out.size() < count; i--) {
            Msg m = l.get(i);
            if (!m.hiddenFor.contains(user)) {
                out.add(view(m, user));
            }
        }
        return out;
    }

    /** Marks everything peer sent to user read; peer gets a receipt, user's conversation changes. */
    synchronized void markRead(String user, String peer) {
        List<Msg> l = byPair.get(pairKey(user, peer));
        boolean any = false;
        if (l != null) {
            for (Msg m : l) {
                if (!m.read && m.receiver.equals(user) && m.sender.equals(peer)) {
                    m.read = true;
                    any = true;
                }
            }
        }
        if (any) {
            event(peer, EV_RECEIPT, null, user);
            event(user, EV_CONV, null, peer);
        }
    }

    synchronized void deleteMessage(String user, String msgID) {
        Msg m = byId.get(msgID);
        if (m == null || !(m.sender.equals(user) || m.receiver.equals(user))) {
            throw new ImError(ERR_INVALID_PARAMETERS, "no such message");
        }
        m.hiddenFor.add(user);
    }

    // ---------------------------------------------------------------- conversations

    /** user's conversation with peer, or null when no message of it is left to user. */
    private ConvView conversation(String user, String peer) {
        List<Msg> l = byPair.get(pairKey(user, peer));
        if (l == null) {
            return null;
        }
        Msg last = null;
        int unread = 0;
        for (Msg m : l) {
            if (m.hiddenFor.contains(user)) {
                continue;
            }
            last = m;
            if (!m.read && m.receiver.equals(user) && m.sender.equals(peer)) {
                unread++;
            }
        }
        if (last == null) {
            return null;
        }
        Profile p = profile(peer);
        ConvView c = new ConvView();
        c.conversationID = "c2c_" + peer;
        c.userID = peer;
        c.showName = p.nickName == null || p.nickName.isEmpty() ? peer : p.nickName;
        c.faceUrl = p.faceUrl;
        c.unreadCount = unread;
        c.lastMessage = view(last, user);
        return c;
    }

    private List<ConvView> conversations(String user) {
        List<ConvView> all = new ArrayList<>();
        Set<String> ps = peers.get(user);
        if (ps != null) {
            for (String peer : ps) {
                ConvView c = conversation(user, peer);
                if (c != null) {
                    all.add(c);
                }
            }
        }
        all.sort((a, b) -> Long.compare(b.lastMessage.seq, a.lastMessage.seq));
        return all;
    }

    /** A page of user's conversations, newest first; nextSeq is the index of the next page. */
    synchronized Map<String, Object> conversationPage(String user, long nextSeq, int count) {
        List<ConvView> all = conversations(user);
        int from = (int) Math.max(0, Math.min(nextSeq, all.size()));
        int to = Math.min(all.size(), from + Math.max(count, 1));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("nextSeq", (long) to);
        out.put("finished", to >= all.size());
        out.put("conversationList", new ArrayList<>(all.subList(from, to)));
        return out;
    }

    /** Deletes the conversation and its messages for user (the peer keeps them). */
    synchronized void deleteConversation(String user, String conversationID) {
        String peer = conversationID != null && conversationID.startsWith("c2c_") ? conversationID.substring(4) : null;
        if (peer == null) {
            throw new ImError(ERR_INVALID_PARAMETERS, "no such conversation");
        }
        List<Msg> l = byPair.get(pairKey(user, peer));
        if (l != null) {
            for (Msg m : l) {
                m.hiddenFor.add(user);
            }
        }
    }

    // ---------------------------------------------------------------- profiles and blacklist

    synchronized List<Profile> profiles(List<String> userIDs) {
        List<Profile> out = new ArrayList<>();
        for (String id : userIDs) {
            if (id != null && !id.isEmpty()) {
                out.add(profile(id));
            }
        }
        return out;
    }

    /** Sets the fields present in fields (custom info merged key by key). */
    synchronized Profile setProfile(String user, Map<String, String> fields) {
        Profile p = profile(user);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String v = e.getValue();
            switch (e.getKey()) {
                case "nickName":
                    p.nickName = v;
                    break;
                case "faceUrl":
                    p.faceUrl = v;
                    break;
                case "selfSignature":
                    p.selfSignature = v;
                    break;
                case "gender":
                    p.gender = Integer.parseInt(v);
                    break;
                case "role":
                    p.role = Integer.parseInt(v);
                    break;
                case "level":
                    p.level = Integer.parseInt(v);
                    break;
                case "birthday":
                    p.birthday = Long.parseLong(v);
                    break;
                case "allowType":
                    p.allowType = Integer.parseInt(v);
                    break;
                case "customInfo":
                    Map<String, byte[]> custom = gson.fromJson(v, new com.google.gson.reflect.TypeToken<Map<String, byte[]>>() {
                    }.getType());
                    if (custom != null) {
                        p.customInfo.putAll(custom);
                    }
                    break;
                default:
                    break;
            }
        }
        return p;
    }

    synchronized List<FriendResult> blackList(String user, List<String> userIDs, boolean add) {
        List<FriendResult> out = new ArrayList<>();
        Set<String> s = setOf(blacklists, user);
        for (String id : userIDs) {
            if (add) {
                s.add(id);
            } else {
                s.remove(id);
            }
            out.add(new FriendResult(id, 0, ""));
        }
        return out;
    }

    // ---------------------------------------------------------------- signaling

    private MsgIn signalBody(Invitation inv, int actionType, List<String> invitees, String data) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("businessID", 1);
        payload.put("inviteID", inv.inviteID);
        payload.put("inviter", inv.inviter);
        payload.put("actionType", actionType);
        payload.put("inviteeList", invitees);
        payload.put("data", data == null ? "" : data);
        payload.put("timeout", inv.timeout);
        payload.put("groupID", "");
        MsgIn in = new MsgIn();
        in.elemType = 2;
        in.customElem = new CustomElem();
        in.customElem.data = gson.toJson(payload).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return in;
    }

    private void signalTo(String from, String to, MsgIn in, boolean onlineUserOnly) {
        if (onlineUserOnly) {
            online(from, to, in);
        } else {
            store(from, to, in);
        }
    }

    /** One signaling step by user: invite, cancel, accept, reject, or check (is it still open for me). */
    synchronized void signal(String user, String action, String inviteID, String invitee, String data, int timeout,
                             boolean onlineUserOnly, String pushJson) {
        checkTimeouts();
        if (inviteID == null || inviteID.isEmpty()) {
            throw new ImError(ERR_INVALID_PARAMETERS, "no inviteID");
        }
        Invitation inv = invitations.get(inviteID);
        if ("invite".equals(action)) {
            if (inv != null || invitee == null || invitee.isEmpty()) {
                throw new ImError(ERR_INVALID_PARAMETERS, "bad invitation");
            }
            if (isBlocked(invitee, user)) {
                throw new ImError(ERR_SVR_MSG_IN_PEER_BLACKLIST, "the invitee has blocked the inviter");
            }
            inv = new Invitation();
            inv.inviteID = inviteID;
            inv.inviter = user;
            inv.invitees.add(invitee);
            inv.state.put(invitee, 1);
            inv.data = data;
            inv.timeout = Math.max(timeout, 0);
            inv.time = Store.now();
            inv.onlineUserOnly = onlineUserOnly;
            invitations.put(inviteID, inv);
            MsgIn in = signalBody(inv, 1, inv.invitees, data);
            in.offlinePushInfo = pushJson == null || pushJson.isEmpty() ? null : gson.fromJson(pushJson, PushInfo.class);
            signalTo(user, invitee, in, onlineUserOnly);
            return;
        }
        if (inv == null) {
            throw new ImError(ERR_SIGNALING_INVALID_INVITE_ID, "no such invitation");
        }
        switch (action) {
            case "cancel": {
                if (!inv.inviter.equals(user)) {
                    throw new ImError(ERR_SIGNALING_NO_PERMISSION, "only the inviter can cancel");
                }
                List<String> open = new ArrayList<>();
                for (String i : inv.invitees) {
                    if (inv.state.get(i) == 1) {
                        open.add(i);
                    }
                }
                if (open.isEmpty()) {
                    throw new ImError(ERR_SIGNALING_INVALID_INVITE_ID, "the invitation is closed");
                }
                for (String i : open) {
                    inv.state.put(i, 2);
                    signalTo(user, i, signalBody(inv, 2, inv.invitees, data), inv.onlineUserOnly);
                }
                return;
            }
            case "accept":
            case "reject":
            case "check": {
                Integer st = inv.state.get(user);
                if (st == null) {
                    throw new ImError(ERR_SIGNALING_NO_PERMISSION, "not invited");
                }
                if (st != 1) {
                    throw new ImError(ERR_SIGNALING_INVALID_INVITE_ID, "the invitation is closed");
                }
                if ("check".equals(action)) {
                    return;
                }
                int type = "accept".equals(action) ? 3 : 4;
                inv.state.put(user, type);
                signalTo(user, inv.inviter, signalBody(inv, type, new ArrayList<>(Collections.singletonList(user)), data), inv.onlineUserOnly);
                return;
            }
            default:
                throw new ImError(ERR_INVALID_PARAMETERS, "unknown action " + action);
        }
    }

    /** Closes open invitations whose time is up; inviter and invitee each get a timeout signal. */
    private void checkTimeouts() {
        long t = Store.now();
        for (Invitation inv : invitations.values()) {
            if (inv.timeout <= 0 || t < inv.time + inv.timeout) {
                continue;
            }
            for (String i : inv.invitees) {
                if (inv.state.get(i) != 1) {
                    continue;
                }
                inv.state.put(i, 5);
                List<String> one = new ArrayList<>(Collections.singletonList(i));
                online(i, inv.inviter, signalBody(inv, 5, one, ""));
                online(inv.inviter, i, signalBody(inv, 5, one, ""));
            }
        }
    }

    // ---------------------------------------------------------------- files of image and video messages

    synchronized String upload(String name, byte[] bytes) {
        String uuid = UUID.randomUUID().toString();
        String lower = name == null ? "" : name.toLowerCase(java.util.Locale.ROOT);
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".mp4") ? "video/mp4"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        uploads.put(uuid, new Upload(type, bytes));
        return uuid;
    }

    synchronized Upload file(String uuid) {
        return uuid == null ? null : uploads.get(uuid);
    }
}
