/*
 * Static glue between the app and the IM SDK. init registers the SDK, message and conversation
 * listeners and creates the call singleton so that invitations are heard from the start. login
 * stores the identity in the general config and loads the profile and the conversations. unInit
 * clears identity, conversations and any call after a logout, a kick or an expired userSig.
 * Dispatch loops run over a copy of the IMEventListener list.
 */
package com.garrotro.lovechat.tuikit.qcloud.tim.uikit;

import android.content.Context;

import com.garrotro.lovechat.tuikit.liteav.model.TRTCAVCallImpl;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IMEventListener;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.GeneralConfig;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The kit's entry point: starts the IM SDK with the app's configs, logs in and out, and passes IM events
 * (new messages, changed conversations, forced offline) to the registered IMEventListeners on the main
 * thread.
 */
public class TUIKit {

    private static final String TAG = "TUIKit";

    /**
     * Set by init and null before it; unInit checks it before touching the call singleton.
     */
    private static Context sAppContext;
    /**
     * add keeps out null and duplicates; removeIMEventListener(null) empties the whole list.
     */
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();
    /**
     * Forwards each received message to every IMEventListener.
     */
    private static final V2TIMAdvancedMsgListener sMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener l : listeners()) {
                l.onNewMessage(msg);
            }
        }
    };

    /**
     * Starts the IM SDK and the call service; IM calls before this fail with "sdk not init".
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        TUIKitLog.i(TAG, "init tuikit version: " + V2TIMManager.getInstance().getVersion());
        sAppContext = context.getApplicationContext();
        V2TIMManager.getInstance().initSDK(sAppContext, sdkAppID, getConfigs().getSdkConfig(), new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                // Listeners hear of the kick first; unInit then clears the local state, which
                // includes stopping any call.
                for (IMEventListener l : listeners()) {
                    l.onForceOffline();
                }
                unInit();
            }

            @Override
            public void onUserSigExpired() {
                for (IMEventListener l : listeners()) {
                    l.onUserSigExpired();
                }
                unInit();
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                // Profile changes keep the stored nickname and face current; the call service uses
                // that nickname as its push title.
                setSelfInfo(info);
            }
        });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(sMsgListener);
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                // New and changed conversations are handled alike: the conversation kit first,
                // then the listeners.
                refresh(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                refresh(conversationList);
            }
        });
        // Creating the call singleton here registers its signaling listener as soon as the SDK
        // starts.
        TRTCAVCallImpl.sharedInstance(sAppContext);
    }

    private static void refresh(List<V2TIMConversation> conversationList) {
        ConversationManagerKit.getInstance().onRefreshConversation(conversationList);
        for (IMEventListener l : listeners()) {
            l.onRefreshConversation(conversationList);
        }
    }

    private static List<IMEventListener> listeners() {
        return new ArrayList<>(sIMEventListeners);
    }

    private static void setSelfInfo(V2TIMUserFullInfo info) {
        GeneralConfig config = getConfigs().getGeneralConfig();
        config.setUserNickname(info.getNickName());
        config.setUserFaceUrl(info.getFaceUrl());
    }

    /**
     * Logs in; on success the general config holds the user's ID and userSig (then nickname and face,
     * once the profile is read) and the unread counts are loaded.
     */
    public static void login(final String userid, final String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                // Identity is stored before the callback, so code run from onSuccess already sees
                // it.
                GeneralConfig config = getConfigs().getGeneralConfig();
                config.setUserId(userid);
                config.setUserSig(usersig);
                // The profile is read asynchronously, so nickname and face may arrive after
                // callback.onSuccess. A failure is only logged, and login still counts as
                // successful.
                V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userid), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "getUsersInfo of self failed: " + code + " " + desc);
                    }

                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> infos) {
                        if (!infos.isEmpty()) {
                            setSelfInfo(infos.get(0));
                        }
                    }
                });
                ConversationManagerKit.getInstance().loadConversation(null);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                // State is cleared before the callback; a failed logout leaves everything as it
                // was.
                unInit();
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Forgets the logged-out user: config identity, unread counts, a call in progress.
     */
    private static void unInit() {
        GeneralConfig config = getConfigs().getGeneralConfig();
        // Cleared to empty strings, not null.
        config.setUserId("");
        config.setUserSig("");
        config.setUserNickname("");
        config.setUserFaceUrl("");
        ConversationManagerKit.getInstance().destroyConversation();
        // Before init there is no context and therefore no call to stop.
        if (sAppContext != null) {
            TRTCAVCallImpl.sharedInstance(sAppContext).stopCall();
        }
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * The one TUIKitConfigs instance (configs passed to init can only be it).
     */
    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    /**
     * Adds a listener once; adding the same listener again does nothing.
     */
    public static void addIMEventListener(IMEventListener listener) {
        TUIKitLog.i(TAG, "addIMEventListener:" + sIMEventListeners.size() + "|l:" + listener);
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        TUIKitLog.i(TAG, "removeIMEventListener:" + sIMEventListeners.size() + "|l:" + listener);
        // null is the way to remove every listener at once.
        if (listener == null) {
            sIMEventListeners.clear();
        } else {
            sIMEventListeners.remove(listener);
        }
    }
}
