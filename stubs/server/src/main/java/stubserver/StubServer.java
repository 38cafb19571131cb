// Stands in for the app's backend (the API server that can't be had): the stand-in HTTP server itself.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The stand-in API server: JDK HttpServer on 127.0.0.1, one {@link Route} per path, JSON replies written
 * with Gson. Start it with {@link #start(int)} (0 = a free port) or from the command line with {@link #main}.
 */
public class StubServer {

    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Route> prefixRoutes = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Store store = new Store();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::dispatch);
        stubserver.im.ImRoutes.register(this);
        Api.register(this);
    }

    /** Starts a server on 127.0.0.1 at this port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Registers a route; path without leading "/" (leading and double slashes are ignored anyway). */
    public void route(String path, Route r) {
        routes.put(Req.normalize(path), r);
    }

    /** Registers a route for every path under this prefix (without leading "/"), e.g. stored uploads. */
    public void routePrefix(String prefix, Route r) {
        prefixRoutes.put(Req.normalize(prefix) + "/", r);
    }

    public Gson gson() {
        return gson;
    }

    /** The in-memory state of this server. */
    Store store() {
        return store;
    }

    // ------------------------------------------------------------ for tests: codes the app shows a person

    /** Whether index/token issued this app token. */
    public boolean issuedToken(String token) {
        synchronized (store) {
            return store.knownToken(token);
        }
    }

    /** The SMS code last sent to this phone (sms_code, send_code), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The picture captcha (index/sms_yzm) last drawn for this app token, or null. */
    public String captchaCode(String token) {
        synchronized (store) {
            return store.captchaByToken.get(token);
        }
    }

    /** The code of the web captcha page (URLConstant.BASE_URL_WEB_YZM) shown last, or null. */
    public String lastWebCaptchaCode() {
        synchronized (store) {
            return store.lastWebCaptchaId == null ? null : store.webCaptcha.get(store.lastWebCaptchaId);
        }
    }

    /** The account of this phone (its record, read as it is now), or null. */
    public Model.User userOfPhone(String phone) {
        synchronized (store) {
            return store.userByPhone(phone);
        }
    }

    /** The orders this account made (wallet), oldest first. */
    public java.util.List<Model.Order> orders(String userId) {
        synchronized (store) {
            java.util.List<Model.Order> l = new java.util.ArrayList<>();
            for (Model.Order o : store.orders.values()) {
                if (o.userId.equals(userId)) l.add(o);
            }
            return l;
        }
    }

    /** The feedback this account sent (feedback/save, account deletion), oldest first. */
    public java.util.List<Model.Feedback> feedbacks(String userId) {
        synchronized (store) {
            java.util.List<Model.Feedback> l = new java.util.ArrayList<>();
            for (Model.Feedback f : store.feedbacks) {
                if (f.userId.equals(userId)) l.add(f);
            }
            return l;
        }
    }

    /** The reports this account made (posts, comments, users), oldest first. */
    public java.util.List<Model.Report> reports(String userId) {
        synchronized (store) {
            java.util.List<Model.Report> l = new java.util.ArrayList<>();
            for (Model.Report r : store.reports) {
                if (r.fromUserId.equals(userId)) l.add(r);
            }
            return l;
        }
    }

    // ------------------------------------------------------------ for the IM store

    /** The IM sig handed to this IM id at login (im_key), or null for an unknown id. */
    public String imSig(String imId) {
        synchronized (store) {
            Model.User u = store.userByImId(imId);
            return u == null ? null : u.imSig;
        }
    }

    /** The IM id of the account logged in with this app token, or null. */
    public String imIdOfToken(String token) {
        synchronized (store) {
            Model.User u = store.userOfToken(token);
            return u == null ? null : u.imId;
        }
    }

    /** The IM messages one account sent another (text, or a custom message's JSON data), oldest first. */
    public java.util.List<String> imMessages(String fromImId, String toImId) {
        return stubserver.im.ImStore.get().messagesFrom(fromImId, toImId);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            Route r = routes.get(req.path());
            if (r == null) {
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    if (req.path().startsWith(e.getKey())) {
                        r = e.getValue();
                        break;
                    }
                }
            }
            Object out;
            if (r == null) {
                out = Route.Raw.notFound();
            } else {
                try {
                    out = r.handle(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    out = Result.fail(500, "server error: " + e);
                }
            }
            write(ex, out);
        } catch (Throwable t) {
            t.printStackTrace();
            write(ex, new Route.Raw(500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private void write(HttpExchange ex, Object out) throws IOException {
        int status;
        String type;
        byte[] bytes;
        if (out instanceof Route.Raw) {
            Route.Raw raw = (Route.Raw) out;
            status = raw.status;
            type = raw.contentType;
            bytes = raw.bytes;
        } else {
            status = 200;
            type = "application/json; charset=utf-8";
            bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /** Port from args or 8080; prints the base URL. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("Stand-in API server at " + s.baseUrl());
        System.out.println("Start the app with -Dlovechat.base_url=" + s.baseUrl());
    }
}
