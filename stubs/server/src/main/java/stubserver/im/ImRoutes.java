// Stands in for the Tencent IM service behind the app (imsdk 5.1.62 talks to Tencent's cloud, which can't be had):
// the HTTP paths "im/..." through which the app's com.tencent.imsdk.v2 stand-ins reach the IM store.
package stubserver.im;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import stubserver.Req;
import stubserver.Route;
import stubserver.StubServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Form posts in, replies {code, desc, data} out (code 0 is success, else the SDK's error code). Every
 * path but login and file takes the session that login returned.
 */
public final class ImRoutes {

    private static final Gson GSON = new Gson();
    private static final String[] PROFILE_FIELDS = {"nickName", "faceUrl", "selfSignature", "gender", "role", "level",
            "birthday", "allowType", "customInfo"};

    private ImRoutes() {
    }

    interface Body {
        Object run(ImStore im, Req req) throws Exception;
    }

    private static void route(StubServer s, String path, final ImStore im, final Body body) {
        s.route(path, req -> {
            try {
                return reply(0, "", body.run(im, req));
            } catch (ImStore.ImError e) {
                return reply(e.code, e.getMessage(), null);
            }
        });
    }

    private static Map<String, Object> reply(int code, String desc, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("desc", desc);
        m.put("data", data);
        return m;
    }

    private static String me(ImStore im, Req req) {
        return im.userOf(req.param("session"));
    }

    private static List<String> ids(Req req) {
        List<String> l = GSON.fromJson(req.param("userIDs", "[]"), new TypeToken<List<String>>() {
        }.getType());
        return l == null ? new ArrayList<String>() : l;
    }

    private static long longParam(Req req, String name) {
        try {
            return Long.parseLong(req.param(name, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Gives the server a fresh IM store and serves it. */
    public static void register(StubServer s) {
        final ImStore im = ImStore.fresh();
        route(s, "im/login", im, (st, req) -> st.login(req.param("userID"), req.param("userSig")));
        route(s, "im/logout", im, (st, req) -> {
            st.logout(req.param("session", ""));
            return null;
        });
        route(s, "im/poll", im, (st, req) -> st.poll(req.param("session"), longParam(req, "cursor")));
        route(s, "im/send", im, (st, req) -> st.send(me(st, req), req.param("receiver"), req.param("message"),
                Boolean.parseBoolean(req.param("onlineUserOnly", "false"))));
        route(s, "im/history", im, (st, req) -> st.history(me(st, req), req.param("userID", ""),
                req.intParam("count", 20), req.param("lastMsgID", "")));
        route(s, "im/read", im, (st, req) -> {
            st.markRead(me(st, req), req.param("userID", ""));
            return null;
        });
        route(s, "im/delete_message", im, (st, req) -> {
            st.deleteMessage(me(st, req), req.param("msgID", ""));
            return null;
        });
        route(s, "im/conversations", im, (st, req) -> st.conversationPage(me(st, req), longParam(req, "nextSeq"),
                req.intParam("count", 100)));
        route(s, "im/delete_conversation", im, (st, req) -> {
            st.deleteConversation(me(st, req), req.param("conversationID"));
            return null;
        });
        route(s, "im/profiles", im, (st, req) -> {
            me(st, req);
            return st.profiles(ids(req));
        });
        route(s, "im/set_profile", im, (st, req) -> {
            Map<String, String> fields = new LinkedHashMap<>();
            for (String f : PROFILE_FIELDS) {
                if (req.has(f)) {
                    fields.put(f, req.param(f));
                }
            }
            return st.setProfile(me(st, req), fields);
        });
        route(s, "im/black_add", im, (st, req) -> st.blackList(me(st, req), ids(req), true));
        route(s, "im/black_delete", im, (st, req) -> st.blackList(me(st, req), ids(req), false));
        route(s, "im/signal", im, (st, req) -> {
            st.signal(me(st, req), req.param("action", ""), req.param("inviteID"), req.param("invitee"),
                    req.param("data"), req.intParam("timeout", 0),
                    Boolean.parseBoolean(req.param("onlineUserOnly", "false")), req.param("offlinePushInfo"));
            return null;
        });
        route(s, "im/upload", im, (st, req) -> {
            me(st, req);
            String uuid = st.upload(req.param("name", ""), req.body());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uuid", uuid);
            out.put("url", req.base(s) + "/im/file?id=" + uuid);
            out.put("size", req.body().length);
            return out;
        });
        s.route("im/file", req -> {
            ImStore.Upload u = im.file(req.param("id"));
            return u == null ? Route.Raw.notFound() : new Route.Raw(u.contentType, u.bytes);
        });
    }
}
