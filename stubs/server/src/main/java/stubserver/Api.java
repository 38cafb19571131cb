// Stands in for the app's backend (the API server that can't be had): registers the paths of CommonService and FileService.
package stubserver;

import stubserver.Model.User;

import java.util.List;

/**
 * Wires every area's routes into the server. Routes run one at a time under the store's lock; IM messages they
 * queue are sent afterwards, outside it.
 */
public final class Api {
    private Api() {
    }

    /** A route body with its context. */
    interface Handler {
        Object handle(Ctx c) throws Exception;
    }

    /** The request, the state and, for logged-in routes, the caller. */
    static final class Ctx {
        final StubServer server;
        final Store st;
        final Req req;
        final User me;
        final String token;

        Ctx(StubServer server, Store st, Req req, User me, String token) {
            this.server = server;
            this.st = st;
            this.req = req;
            this.me = me;
            this.token = token;
        }

        String p(String name) {
            String v = req.param(name);
            return v == null ? "" : v.trim();
        }

        int i(String name, int def) {
            return req.intParam(name, def);
        }

        int page() {
            return Math.max(1, req.intParam("page", 1));
        }

        /** "http://host:port" as the caller reached us, for URLs handed back (uploads, web pages). */
        String base() {
            return req.base(server);
        }
    }

    static void register(StubServer server) {
        Store st = server.store();
        synchronized (st) {
            for (User u : st.users.values()) {
                stubserver.im.ImStore.get().importAccount(u.imId, u.name, u.headImg);
                stubserver.im.ImStore.get().setUserSig(u.imId, u.imSig);
            }
        }
        AccountApi.register(server, st);
        HomeApi.register(server, st);
        ForumApi.register(server, st);
        MessageApi.register(server, st);
        WalletApi.register(server, st);
        RelationApi.register(server, st);
        FileApi.register(server, st);
        WebPages.register(server, st);
    }

    /** A route that needs no login (the token, if any, is passed along). */
    static void open(StubServer server, Store st, String path, Handler h) {
        server.route(path, req -> run(server, st, req, h, false));
    }

    /** A route for a logged-in caller: answers 233 when the token belongs to nobody. */
    static void auth(StubServer server, Store st, String path, Handler h) {
        server.route(path, req -> run(server, st, req, h, true));
    }

    private static Object run(StubServer server, Store st, Req req, Handler h, boolean needLogin) throws Exception {
        Object out;
        try {
            synchronized (st) {
                String token = req.token();
                User me = st.userOfToken(token);
                if (needLogin && me == null) {
                    return Result.notLoggedIn();
                }
                if (me != null) {
                    me.lastTime = Store.now();
                }
                out = h.handle(new Ctx(server, st, req, me, token));
            }
        } finally {
            List<Runnable> sends = st.drainOutbox();
            for (Runnable r : sends) {
                try {
                    r.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        return out;
    }
}
