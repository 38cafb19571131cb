// Stands in for com.tencent.imsdk.v2.V2TIMManager of the Tencent IM SDK (imsdk 5.1.62 wraps native code that cannot load on the JVM).
// The stand-in keeps no local database: every call goes over HTTP to the IM store of the stand-in server
// (stubserver.im, paths "im/..." under URLConstant.BASE_URL), and new messages are fetched by polling.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garrotro.lovechat.base.netapi.URLConstant;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Entry point of the IM SDK: init, login and logout, profiles, the simple send calls and the managers.
 * Requests run on one background thread in order; every callback and listener runs on the main thread.
 * While logged in, the store is polled every {@link #POLL_MS} ms for new messages, read receipts,
 * changed conversations and a login elsewhere (kicked offline); logout or a kick stops the polling. The
 * first poll after login brings what arrived while the user was logged out.
 */
public abstract class V2TIMManager {
    private static final String TAG = "V2TIMManager";

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    // Error codes of the SDK that the stand-in reports itself; the store answers with the SDK's codes too.
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_SDK_NET_REQ_FAILED = 9520;

    static final long POLL_MS = 500;

    static final Gson GSON = new Gson();

    private static final V2TIMManager sInstance = new V2TIMManager() {
    };
    private static final V2TIMMessageManager sMessageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager sConversationManager = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager sFriendshipManager = new V2TIMFriendshipManager();
    private static final V2TIMOfflinePushManager sOfflinePushManager = new V2TIMOfflinePushManager();
    private static final V2TIMSignalingManager sSignalingManager = new V2TIMSignalingManager();

    private static final ScheduledExecutorService IO = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "V2TIM");
        t.setDaemon(true);
        return t;
    });

    private Context mContext;
    private boolean mInited;
    private V2TIMSDKListener mSDKListener;
    private volatile String mLoginUser;
    private volatile String mSession;
    private volatile int mLoginStatus = V2TIM_STATUS_LOGOUT;
    private volatile long mCursor;
    private volatile long mServerTimeOffset;
    private ScheduledFuture<?> mPoll;

    final List<V2TIMAdvancedMsgListener> mAdvancedMsgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMSignalingListener> mSignalingListeners = new CopyOnWriteArrayList<>();
    V2TIMConversationListener mConversationListener;
    private final Set<String> mKnownConversations = new HashSet<>();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return sMessageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return sConversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return sFriendshipManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return sOfflinePushManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return sSignalingManager;
    }

    /**
     * This stub ignores sdkAppID and config, always returns true and never reports connection
     * state to the listener, whereas the real SDK uses sdkAppID to select the app and reports
     * connecting and connected states through V2TIMSDKListener.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        mContext = context == null ? null : context.getApplicationContext();
        mSDKListener = listener;
        mInited = true;
        return true;
    }

    public String getVersion() {
        return "5.1.62";
    }

    /**
     * Seconds of the store's clock.
     */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000 + mServerTimeOffset;
    }

    /**
     * Logs in with the user's IM ID and the userSig the app's server issued. Logging in as another user
     * first ends the current login; the same user's login elsewhere is kicked offline by the store.
     */
    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        if (!mInited) {
            postError(callback == null ? null : callback::onError, ERR_SDK_NOT_INITIALIZED, "sdk not init");
            return;
        }
        if (userID == null || userID.isEmpty()) {
            postError(callback == null ? null : callback::onError, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        if (mLoginStatus == V2TIM_STATUS_LOGINED && userID.equals(mLoginUser)) {
            postSuccess(callback);
            return;
        }
        stopPolling();
        mLoginStatus = V2TIM_STATUS_LOGINING;
        Map<String, String> p = new LinkedHashMap<>();
        p.put("userID", userID);
        p.put("userSig", userSig == null ? "" : userSig);
        request("im/login", p, (code, desc) -> {
            mLoginStatus = V2TIM_STATUS_LOGOUT;
            if (callback != null) {
                callback.onError(code, desc);
            }
        }, data -> {
            JsonObject o = data.getAsJsonObject();
            mServerTimeOffset = o.get("serverTime").getAsLong() - System.currentTimeMillis() / 1000;
            mCursor = o.get("cursor").getAsLong();
            mSession = o.get("session").getAsString();
            mLoginUser = userID;
            mLoginStatus = V2TIM_STATUS_LOGINED;
            synchronized (mKnownConversations) {
                mKnownConversations.clear();
            }
            startPolling();
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void logout(final V2TIMCallback callback) {
        String session = mSession;
        stopPolling();
        mSession = null;
        mLoginUser = null;
        mLoginStatus = V2TIM_STATUS_LOGOUT;
        if (session == null) {
            postSuccess(callback);
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        p.put("session", session);
        request("im/logout", p, (code, desc) -> postSuccess(callback), data -> postSuccess(callback));
    }

    /**
     * The logged-in user's ID, or null.
     */
    public String getLoginUser() {
        return mLoginUser;
    }

    public String sendC2CTextMessage(String text, String userID, final V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = sMessageManager.createTextMessage(text);
        return sMessageManager.sendMessage(msg, userID, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, wrap(callback));
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, final V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = sMessageManager.createCustomMessage(customData);
        return sMessageManager.sendMessage(msg, userID, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, wrap(callback));
    }

    private static V2TIMSendCallback<V2TIMMessage> wrap(final V2TIMValueCallback<V2TIMMessage> callback) {
        if (callback == null) {
            return null;
        }
        return new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };
    }

    /**
     * Profiles of these users; a user the store has never seen comes back with only the user ID.
     */
    public void getUsersInfo(List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("userIDs", GSON.toJson(userIDList == null ? new ArrayList<String>() : userIDList));
        sessionRequest("im/profiles", p, callback == null ? null : callback::onError, data -> {
            if (callback != null) {
                List<V2TIMUserFullInfo> list = GSON.fromJson(data, new TypeToken<List<V2TIMUserFullInfo>>() {
                }.getType());
                callback.onSuccess(list);
            }
        });
    }

    /**
     * Sets the fields of info that were set; custom keys without the "Tag_Profile_Custom_" prefix.
     */
    public void setSelfInfo(V2TIMUserFullInfo info, final V2TIMCallback callback) {
        Map<String, String> p = new LinkedHashMap<>();
        for (String field : info.modified) {
            switch (field) {
                case "nickName":
                    p.put(field, info.nickName == null ? "" : info.nickName);
                    break;
                case "faceUrl":
                    p.put(field, info.faceUrl == null ? "" : info.faceUrl);
                    break;
                case "role":
                    p.put(field, String.valueOf(info.role));
                    break;
                case "birthday":
                    p.put(field, String.valueOf(info.birthday));
                    break;
                case "customInfo":
                    p.put(field, GSON.toJson(info.customInfo));
                    break;
                default:
                    break;
            }
        }
        sessionRequest("im/set_profile", p, callback == null ? null : callback::onError, data -> {
            V2TIMUserFullInfo self = GSON.fromJson(data, V2TIMUserFullInfo.class);
            if (callback != null) {
                callback.onSuccess();
            }
            if (mSDKListener != null) {
                mSDKListener.onSelfInfoUpdated(self);
            }
        });
    }

    // ---------------------------------------------------------------- polling

    private synchronized void startPolling() {
        stopPolling();
        mPoll = IO.scheduleWithFixedDelay(this::pollOnce, POLL_MS, POLL_MS, TimeUnit.MILLISECONDS);
    }

    private synchronized void stopPolling() {
        if (mPoll != null) {
            mPoll.cancel(false);
            mPoll = null;
        }
    }

    private void pollOnce() {
        final String session = mSession;
        if (session == null) {
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        p.put("session", session);
        p.put("cursor", String.valueOf(mCursor));
        final JsonObject data;
        try {
            JsonObject reply = post("im/poll", p);
            if (reply.get("code").getAsInt() != 0) {
                Log.w(TAG, "poll: " + reply);
                return;
            }
            data = reply.getAsJsonObject("data");
        } catch (Exception e) {
            Log.w(TAG, "poll failed: " + e);
            return;
        }
        mCursor = data.get("cursor").getAsLong();
        if (!data.get("kicked").getAsBoolean() && data.getAsJsonArray("messages").size() == 0
                && data.getAsJsonArray("signals").size() == 0 && data.getAsJsonArray("receipts").size() == 0
                && data.getAsJsonArray("conversations").size() == 0) {
            return;
        }
        main(() -> deliver(session, data));
    }

    private void deliver(String session, JsonObject data) {
        if (!session.equals(mSession)) {
            return;
        }
        if (data.get("kicked").getAsBoolean()) {
            stopPolling();
            mSession = null;
            mLoginUser = null;
            mLoginStatus = V2TIM_STATUS_LOGOUT;
            if (mSDKListener != null) {
                mSDKListener.onKickedOffline();
            }
            return;
        }
        for (JsonElement e : data.getAsJsonArray("messages")) {
            V2TIMMessage msg = GSON.fromJson(e, V2TIMMessage.class);
            for (V2TIMAdvancedMsgListener l : mAdvancedMsgListeners) {
                l.onRecvNewMessage(msg);
            }
            sSignalingManager.dispatch(msg);
        }
        // Online-only signaling (not stored, so no message listener sees it).
        for (JsonElement e : data.getAsJsonArray("signals")) {
            sSignalingManager.dispatch(GSON.fromJson(e, V2TIMMessage.class));
        }
        JsonArray receipts = data.getAsJsonArray("receipts");
        if (receipts.size() > 0) {
            List<V2TIMMessageReceipt> list = new ArrayList<>();
            for (JsonElement e : receipts) {
                JsonObject o = e.getAsJsonObject();
                list.add(new V2TIMMessageReceipt(o.get("userID").getAsString(), o.get("timestamp").getAsLong()));
            }
            for (V2TIMAdvancedMsgListener l : mAdvancedMsgListeners) {
                l.onRecvC2CReadReceipt(list);
            }
        }
        List<V2TIMConversation> added = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("conversations")) {
            V2TIMConversation c = GSON.fromJson(e, V2TIMConversation.class);
            synchronized (mKnownConversations) {
                (mKnownConversations.add(c.getConversationID()) ? added : changed).add(c);
            }
        }
        V2TIMConversationListener cl = mConversationListener;
        if (cl != null) {
            if (!added.isEmpty()) {
                cl.onNewConversation(added);
            }
            if (!changed.isEmpty()) {
                cl.onConversationChanged(changed);
            }
        }
    }

    void knowConversations(List<V2TIMConversation> list) {
        synchronized (mKnownConversations) {
            for (V2TIMConversation c : list) {
                mKnownConversations.add(c.getConversationID());
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    interface Fail {
        void onError(int code, String desc);
    }

    interface Done {
        void onData(JsonElement data);
    }

    static String baseUrl() {
        String base = URLConstant.BASE_URL;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * Posts a form to the store and returns its reply {code, desc, data}.
     */
    static JsonObject post(String path, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return send(path, "application/x-www-form-urlencoded; charset=utf-8", form.toString().getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject send(String pathAndQuery, String contentType, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl() + "/" + pathAndQuery).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body);
            }
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            if (status >= 400) {
                throw new IOException("HTTP " + status + " " + text);
            }
            return JsonParser.parseString(text).getAsJsonObject();
        } finally {
            conn.disconnect();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Runs the request on the background thread; fail or done then run on the main thread.
     */
    static void request(final String path, final Map<String, String> params, final Fail fail, final Done done) {
        IO.execute(() -> {
            JsonObject reply;
            try {
                reply = post(path, params);
            } catch (Exception e) {
                Log.w(TAG, path + " failed: " + e);
                postError(fail, ERR_SDK_NET_REQ_FAILED, String.valueOf(e));
                return;
            }
            final int code = reply.get("code").getAsInt();
            if (code != 0) {
                postError(fail, code, reply.has("desc") ? reply.get("desc").getAsString() : "");
                return;
            }
            final JsonElement data = reply.get("data");
            main(() -> {
                if (done != null) {
                    done.onData(data);
                }
            });
        });
    }

    /**
     * A request of the logged-in user (its session is added), or error 6014 when logged out.
     */
    static void sessionRequest(String path, Map<String, String> params, Fail fail, Done done) {
        String session = sInstance.mSession;
        if (session == null) {
            postError(fail, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        params.put("session", session);
        request(path, params, fail, done);
    }

    /**
     * Uploads a local file to the store on the calling (background) thread; returns {uuid, url, size}.
     */
    static JsonObject upload(String path) throws IOException {
        File f = new File(path);
        byte[] bytes = readAll(new FileInputStream(f));
        String session = sInstance.mSession;
        JsonObject reply = send("im/upload?session=" + URLEncoder.encode(session == null ? "" : session, "UTF-8")
                + "&name=" + URLEncoder.encode(f.getName(), "UTF-8"), "application/octet-stream", bytes);
        if (reply.get("code").getAsInt() != 0) {
            throw new IOException(reply.get("desc").getAsString());
        }
        return reply.getAsJsonObject("data");
    }

    static void io(Runnable r) {
        IO.execute(r);
    }

    static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postError(final Fail fail, final int code, final String desc) {
        if (fail != null) {
            main(() -> fail.onError(code, desc));
        }
    }

    static void postSuccess(final V2TIMCallback callback) {
        if (callback != null) {
            main(callback::onSuccess);
        }
    }

    static <T> void postValue(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            main(() -> callback.onSuccess(value));
        }
    }

    static String loginUser() {
        return sInstance.mLoginUser;
    }
}
