package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component.TitleBarLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.base.ChatNoticeLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfo;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天界面: title bar, notice, profile-card line, @ notice, message list, quick-action line and
 * input, and the one-to-one chat behind them: history in pages of 20 (older pages when the list
 * is scrolled to the top), new messages and read receipts of this chat while it is open, marking
 * the chat read, and sending. Every outgoing message first goes through the PreSendHook, which may
 * rewrite it or stop it.
 */
public abstract class AbsChatLayout extends LinearLayout {

    /**
     * Runs before each message is sent; return true to stop the send. It may replace the
     * message's V2TIMMessage (e.g. with filtered text).
     */
    public interface PreSendHook {
        boolean preSendMessage(MessageInfo info);
    }

    private static final int MSG_PAGE_COUNT = 20;

    protected TitleBarLayout mTitleBar;
    protected ChatNoticeLayout mNoticeLayout;
    protected LinearLayout mNoticeLineLayout;
    protected TextView mAtInfoLayout;
    protected MessageLayout mMessageLayout;
    protected LinearLayout mFutureLineLayout;
    protected InputLayout mInputLayout;
    protected MessageListAdapter mAdapter;

    private PreSendHook mPreSendHook;
    private boolean mIsLoading;
    private boolean mHasMore = true;
    private boolean mListening;

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            ChatInfo chatInfo = getChatInfo();
            if (chatInfo == null || msg == null || (msg.getGroupID() != null && !msg.getGroupID().isEmpty())
                    || !chatInfo.getId().equals(msg.getUserID())) {
                return;
            }
            MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
            if (info == null) {
                return;
            }
            mAdapter.addMessage(info);
            mMessageLayout.scrollToEnd();
            markRead();
        }

        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
            ChatInfo chatInfo = getChatInfo();
            if (chatInfo == null) {
                return;
            }
            for (V2TIMMessageReceipt receipt : receiptList) {
                if (!chatInfo.getId().equals(receipt.getUserID())) {
                    continue;
                }
                // The peer has read everything I sent up to the receipt's time.
                for (MessageInfo info : mAdapter.getDataSource()) {
                    if (info.isSelf() && info.getMsgTime() <= receipt.getTimestamp()) {
                        info.setPeerRead(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    public AbsChatLayout(Context context) {
        super(context);
        initViews();
    }

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AbsChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.chat_layout, this);
        mTitleBar = findViewById(R.id.chat_title_bar);
        mNoticeLayout = findViewById(R.id.chat_notice_layout);
        mNoticeLineLayout = findViewById(R.id.chat_notice_line_layout);
        mAtInfoLayout = findViewById(R.id.chat_at_text_view);
        mMessageLayout = findViewById(R.id.chat_message_layout);
        mFutureLineLayout = findViewById(R.id.chat_future_line_layout);
        mInputLayout = findViewById(R.id.chat_input_layout);
        mAdapter = new MessageListAdapter();
        mMessageLayout.setAdapter(mAdapter);
    }

    public abstract ChatInfo getChatInfo();

    public abstract void setChatInfo(ChatInfo chatInfo);

    /**
     * Wires the parts together: back finishes the screen, the input sends through this layout,
     * scrolling to the top loads older history, a tap on empty list space closes the keyboard.
     */
    public void initDefault() {
        mTitleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        mInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        mMessageLayout.setLoadMoreMessageHandler(() -> loadMessages(false));
        mMessageLayout.setEmptySpaceClickListener(() -> mInputLayout.hideSoftInput());
    }

    public void setPreSendHook(PreSendHook preSendHook) {
        mPreSendHook = preSendHook;
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public ChatNoticeLayout getNoticeLayout() {
        return mNoticeLayout;
    }

    /**
     * The line under the notice where the app shows the peer's profile card.
     */
    public LinearLayout getNoticeLineLayout() {
        return mNoticeLineLayout;
    }

    public TextView getAtInfoLayout() {
        return mAtInfoLayout;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    /**
     * The line above the input where the app puts its quick actions (voice, video, gift).
     */
    public LinearLayout getFutureLineLayout() {
        return mFutureLineLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    /**
     * Starts showing the chat: listens for its messages and loads the newest page of history.
     */
    protected void startChat() {
        if (!mListening) {
            mListening = true;
            V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
        }
        mHasMore = true;
        mIsLoading = false;
        mAdapter.setDataSource(new ArrayList<>());
        loadMessages(true);
    }

    /**
     * Loads one page of history older than the oldest message shown (the newest page when
     * first). Pages come newest first and are shown oldest first.
     */
    protected void loadMessages(final boolean first) {
        final ChatInfo chatInfo = getChatInfo();
        if (chatInfo == null || mIsLoading || (!first && !mHasMore)) {
            return;
        }
        mIsLoading = true;
        mAdapter.showLoading(true);
        V2TIMMessage last = null;
        if (!first) {
            for (MessageInfo info : mAdapter.getDataSource()) {
                if (info.getTimMessage() != null) {
                    last = info.getTimMessage();
                    break;
                }
            }
        }
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, last, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                mIsLoading = false;
                mAdapter.showLoading(false);
                // A reply for a chat that is no longer shown is dropped.
                if (getChatInfo() == null || !chatInfo.getId().equals(getChatInfo().getId())) {
                    return;
                }
                mHasMore = v2TIMMessages != null && v2TIMMessages.size() >= MSG_PAGE_COUNT;
                List<MessageInfo> list = MessageInfoUtil.TIMMessages2MessageInfos(v2TIMMessages);
                Collections.reverse(list);
                mAdapter.addOlderMessages(list);
                if (first) {
                    mMessageLayout.scrollToEnd();
                    markRead();
                } else {
                    // The message that was at the top stays there, the older ones above it.
                    ((LinearLayoutManager) mMessageLayout.getLayoutManager()).scrollToPositionWithOffset(list.size() + 1, 0);
                }
            }

            @Override
            public void onError(int code, String desc) {
                mIsLoading = false;
                mAdapter.showLoading(false);
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    protected void markRead() {
        ChatInfo chatInfo = getChatInfo();
        if (chatInfo == null) {
            return;
        }
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Sends msg to the chat partner after the PreSendHook let it through, and shows it at once as
     * sending; retry re-sends a message that failed and is already shown. Returns false when the
     * message was not sent.
     */
    public boolean sendMessage(final MessageInfo msg, boolean retry) {
        final ChatInfo chatInfo = getChatInfo();
        if (msg == null || chatInfo == null || msg.getStatus() == MessageInfo.MSG_STATUS_SENDING) {
            return false;
        }
        if (mPreSendHook != null && mPreSendHook.preSendMessage(msg)) {
            return false;
        }
        // The hook may have replaced the text (banned words), so what is shown and pushed follows
        // the message that is really sent.
        if (msg.getTimMessage() != null && msg.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            msg.setExtra(msg.getTimMessage().getTextElem().getText());
        }
        msg.setSelf(true);
        msg.setRead(true);
        msg.setStatus(MessageInfo.MSG_STATUS_SENDING);
        if (retry) {
            mAdapter.updateMessage(msg);
        } else {
            mAdapter.addMessage(msg);
        }
        mMessageLayout.scrollToEnd();

        // What an offline receiver's push shows and opens.
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = msg.getExtra() == null ? "" : msg.getExtra().toString();
        entity.sender = msg.getFromUser();
        entity.nickname = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
        entity.faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
        containerBean.entity = entity;
        V2TIMOfflinePushInfo offlinePushInfo = new V2TIMOfflinePushInfo();
        offlinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        // OPPO必须设置ChannelID才可以收到推送消息，这个channelID需要和控制台一致
        offlinePushInfo.setAndroidOPPOChannelID("tuikit");

        V2TIMManager.getMessageManager().sendMessage(msg.getTimMessage(), chatInfo.getId(), null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, offlinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        msg.setId(v2TIMMessage.getMsgID());
                        msg.setMsgTime(v2TIMMessage.getTimestamp());
                        msg.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        mAdapter.updateMessage(msg);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        mAdapter.updateMessage(msg);
                        ToastUtil.toastLongMessage("发送失败: " + desc);
                    }
                });
        return true;
    }

    /**
     * Leaves the chat: stops listening and marks the chat read.
     */
    public void exitChat() {
        if (mListening) {
            mListening = false;
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        }
        markRead();
    }
}
