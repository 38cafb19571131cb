/*
 * A vertical list that pairs with one MessageListAdapter and hands the adapter a back-reference to
 * itself. Idle scroll states drive history loading through OnLoadMoreHandler, and finger lifts
 * over empty space go to OnEmptySpaceClickListener. The long-press menu copies text or deletes a
 * message from local storage, then removes its row through the adapter. The avatar, bubble and
 * font settings are only stored and returned here.
 */
package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfo;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 聊天消息列表: oldest message at the top, newest at the bottom. Scrolling up to the first row
 * asks the load-more handler for older history. It also carries the look of the rows (avatar
 * size and radius, bubbles, text colours) and the drawer for custom messages.
 */
public class MessageLayout extends RecyclerView {

    /**
     * Position arguments are adapter positions; adapter position 0 is the loading header, so the
     * message is item position - 1 of the data.
     */
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }

    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    private OnItemClickListener mOnItemClickListener;
    private OnLoadMoreHandler mHandler;
    private OnEmptySpaceClickListener mEmptySpaceClickListener;
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;
    /**
     * Kept in its own field so getAdapter can return the narrower MessageListAdapter type without
     * a cast.
     */
    private MessageListAdapter mAdapter;

    /**
     * -1 until setAvatarRadius is called; mAvatarSize stays null until setAvatarSize is called.
     */
    private int mAvatarRadius = -1;
    private int[] mAvatarSize;
    private Drawable mRightBubble;
    private Drawable mLeftBubble;
    private int mRightChatContentFontColor;
    private int mLeftChatContentFontColor;

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // With no offscreen view cache, rows scrolled out of view are rebound when they come back;
        // setHasFixedSize declares that adapter changes do not change the list's own size.
        setItemViewCacheSize(0);
        setHasFixedSize(true);
        setFocusableInTouchMode(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(linearLayoutManager);
    }

    /**
     * An overload, not an override, taking only MessageListAdapter; the back-reference is set
     * here, so setting the adapter through the base setAdapter(Adapter) would skip
     * setMessageLayout.
     */
    public void setAdapter(MessageListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter;
        adapter.setMessageLayout(this);
    }

    @Override
    public MessageListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checked only once scrolling stops, so one scroll to the top gives at most one loadMore
        // call.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mHandler != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // Only when the list is longer than the screen and its top is reached.
            if (firstPosition == 0 && (lastPosition - firstPosition + 1) < getAdapter().getItemCount()) {
                // With 31 items (header included) and positions 0 to 11 fully visible, 12 < 31, so
                // loadMore runs; with 5 items all on screen, 5 < 5 is false and nothing loads.
                mHandler.loadMore();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only a finger lift over no child counts, so taps on message rows are not reported; the
        // event still goes to the normal interception and is not consumed here.
        if (e.getAction() == MotionEvent.ACTION_UP && mEmptySpaceClickListener != null
                && findChildViewUnder(e.getX(), e.getY()) == null) {
            mEmptySpaceClickListener.onClick();
        }
        return super.onInterceptTouchEvent(e);
    }

    public void scrollToEnd() {
        // The header keeps the count at 1 or more, so the last position is the newest message, or
        // the header itself when there are no messages.
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /**
     * Long-press menu of one message: copy (text only) and delete (from this user's history).
     * index is the message's index in the data, i.e. the adapter position - 1.
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        // Messages without an underlying SDK message get no menu at all.
        if (messageInfo == null || messageInfo.getTimMessage() == null) {
            return;
        }
        final boolean isText = messageInfo.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (isText) {
            // Item ids 1 and 2 tie the titles to the branches below; the order argument keeps 删除
            // after 复制.
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // Only reachable for text messages, because item 1 is added only when isText
                    // is true.
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getTimMessage().getTextElem().getText()));
                    ToastUtil.toastShortMessage("已复制");
                }
            } else if (item.getItemId() == 2) {
                // The row is removed only after the local delete succeeds; removeItem finds it
                // with List.indexOf, so if MessageInfo.equals finds no match, the row stays.
                V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(messageInfo.getTimMessage(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        mAdapter.removeItem(messageInfo);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage("删除失败");
                    }
                });
            }
            // Returning true marks every menu click as handled.
            return true;
        });
        menu.show();
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnLoadMoreHandler getLoadMoreHandler() {
        return mHandler;
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        mHandler = handler;
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        mEmptySpaceClickListener = listener;
    }

    public IOnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return mOnCustomMessageDrawListener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        // Rebinds every row so messages already on screen pick up the new drawer; before an
        // adapter is set, the listener is only stored.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Corner radius of the avatars in dp; a large value makes them round.
     */
    public void setAvatarRadius(int radius) {
        // Unlike setOnCustomMessageDrawListener, this and the other style setters do not notify
        // the adapter, so only rows bound afterwards see the change.
        mAvatarRadius = radius;
    }

    public int getAvatarRadius() {
        return mAvatarRadius;
    }

    /**
     * Width and height of the avatars in dp.
     */
    public void setAvatarSize(int[] size) {
        // The array is kept as given, not copied, so later changes to it show up on the next bind.
        mAvatarSize = size;
    }

    public int[] getAvatarSize() {
        return mAvatarSize;
    }

    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
    }

    public Drawable getRightBubble() {
        return mRightBubble;
    }

    public void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
    }

    public Drawable getLeftBubble() {
        return mLeftBubble;
    }

    public void setRightChatContentFontColor(int color) {
        mRightChatContentFontColor = color;
    }

    public int getRightChatContentFontColor() {
        return mRightChatContentFontColor;
    }

    public void setLeftChatContentFontColor(int color) {
        mLeftChatContentFontColor = color;
    }

    public int getLeftChatContentFontColor() {
        return mLeftChatContentFontColor;
    }
}
