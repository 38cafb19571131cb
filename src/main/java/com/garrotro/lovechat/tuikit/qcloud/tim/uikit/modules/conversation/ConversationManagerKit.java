package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.conversation;

import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the unread count of every conversation of the logged-in user and their total, and tells the
 * watchers whenever the total changes. Filled by loadConversation (TUIKit.login runs it) and kept up
 * to date by the conversation changes TUIKit passes to onRefreshConversation.
 */
public class ConversationManagerKit {

    private static final String TAG = ConversationManagerKit.class.getSimpleName();
    private static final int PAGE = 100;

    private static ConversationManagerKit instance = new ConversationManagerKit();

    private final List<MessageUnreadWatcher> mUnreadWatchers = new ArrayList<>();
    private final Map<String, Integer> mUnreadById = new HashMap<>();
    private int mUnreadTotal;

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /**
     * Reads every conversation page by page, recounts the unread total, then passes the whole list to
     * callBack.
     */
    public void loadConversation(final IUIKitCallBack callBack) {
        final List<V2TIMConversation> all = new ArrayList<>();
        loadPage(0, all, callBack);
    }

    private void loadPage(long seq, final List<V2TIMConversation> all, final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(seq, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.v(TAG, "loadConversation getConversationList error, code = " + code + ", desc = " + desc);
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess(V2TIMConversationResult result) {
                all.addAll(result.getConversationList());
                if (!result.isFinished()) {
                    loadPage(result.getNextSeq(), all, callBack);
                    return;
                }
                mUnreadById.clear();
                for (V2TIMConversation c : all) {
                    mUnreadById.put(c.getConversationID(), c.getUnreadCount());
                }
                updateTotal();
                if (callBack != null) {
                    callBack.onSuccess(all);
                }
            }
        });
    }

    /**
     * Conversations that appeared or changed.
     */
    public void onRefreshConversation(List<V2TIMConversation> v2TIMConversationList) {
        for (V2TIMConversation c : v2TIMConversationList) {
            mUnreadById.put(c.getConversationID(), c.getUnreadCount());
        }
        updateTotal();
    }

    private void updateTotal() {
        int total = 0;
        for (int n : mUnreadById.values()) {
            total += n;
        }
        if (total != mUnreadTotal) {
            mUnreadTotal = total;
            for (MessageUnreadWatcher w : new ArrayList<>(mUnreadWatchers)) {
                w.updateUnread(total);
            }
        }
    }

    public int getUnreadTotal() {
        return mUnreadTotal;
    }

    /**
     * Adds a watcher once (adding it again does nothing) and tells it the current total.
     */
    public void addUnreadWatcher(MessageUnreadWatcher messageUnreadWatcher) {
        if (!mUnreadWatchers.contains(messageUnreadWatcher)) {
            mUnreadWatchers.add(messageUnreadWatcher);
            messageUnreadWatcher.updateUnread(mUnreadTotal);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher messageUnreadWatcher) {
        mUnreadWatchers.remove(messageUnreadWatcher);
    }

    /**
     * Forgets the logged-out user's conversations.
     */
    public void destroyConversation() {
        mUnreadById.clear();
        updateTotal();
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
