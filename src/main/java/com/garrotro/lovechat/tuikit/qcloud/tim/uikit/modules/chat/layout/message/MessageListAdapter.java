/*
 * Holds the messages in mDataSource and maps them onto RecyclerView positions shifted by one for
 * the header row, so data index i is reported as position i + 1. Each mutator changes the list and
 * then sends the narrowest notify call. addMessage and updateMessage fall back to matching by
 * message id, while removeItem matches only with equals. The header binds to the loading flag set
 * by showLoading.
 */
package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageHeaderHolder;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the message list. Adapter position 0 is a header that shows a spinner while older
 * history loads; the messages follow, oldest first, so getItem(position) is message position - 1.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int MSG_TYPE_HEADER_VIEW = -99;
    private static final int MSG_TYPE_CONTENT_VIEW = 0;

    private final List<MessageInfo> mDataSource = new ArrayList<>();
    private MessageLayout mRecycleView;
    /**
     * Read when the header binds; showLoading rebinds position 0 only.
     */
    private boolean mLoading;

    void setMessageLayout(MessageLayout layout) {
        mRecycleView = layout;
    }

    public MessageLayout getMessageLayout() {
        return mRecycleView;
    }

    @Override
    public int getItemCount() {
        // Always at least 1 because of the header, even when there are no messages.
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? MSG_TYPE_HEADER_VIEW : MSG_TYPE_CONTENT_VIEW;
    }

    /**
     * The message at an adapter position; null for the header (position 0).
     */
    public MessageInfo getItem(int position) {
        // With 3 messages, positions 1 to 3 map to indices 0 to 2, while position 0 (the header)
        // or 4 gives null.
        if (position <= 0 || position > mDataSource.size()) {
            return null;
        }
        return mDataSource.get(position - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == MSG_TYPE_HEADER_VIEW) {
            View view = inflater.inflate(R.layout.message_adapter_item_header, parent, false);
            return new MessageHeaderHolder(view);
        }
        View view = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
        return new MessageContentHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageHeaderHolder) {
            ((MessageHeaderHolder) holder).setLoadingStatus(mLoading);
        } else {
            ((MessageContentHolder) holder).layoutViews(getItem(position), position);
        }
    }

    public void showLoading(boolean loading) {
        // Repeating the current value skips a needless rebind of the header.
        if (mLoading == loading) {
            return;
        }
        mLoading = loading;
        notifyItemChanged(0);
    }

    /**
     * Replaces every message.
     */
    public void setDataSource(List<MessageInfo> list) {
        mDataSource.clear();
        // The elements are copied into mDataSource, so later changes to the caller's list do not
        // show.
        mDataSource.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Older history, oldest first, goes above what is shown.
     */
    public void addOlderMessages(List<MessageInfo> list) {
        // An empty page changes nothing and sends no notify call.
        if (list.isEmpty()) {
            return;
        }
        // Inserting 3 older messages above 5 shown ones: positions 1 to 3 are new, and the old
        // first message moves from position 1 to 4, which is list.size() + 1.
        mDataSource.addAll(0, list);
        notifyItemRangeInserted(1, list.size());
        // The row that was first may now show its time header.
        notifyItemChanged(list.size() + 1);
    }

    /**
     * A new message at the bottom; a message already shown (same id) is only refreshed.
     */
    public void addMessage(MessageInfo info) {
        // Matches by id, not by object, so a newer copy of a message already shown replaces it in
        // place at data index + 1.
        int index = indexOf(info);
        if (index >= 0) {
            mDataSource.set(index, info);
            notifyItemChanged(index + 1);
            return;
        }
        mDataSource.add(info);
        // After the add, the size equals the new item's adapter position: with 4 messages, the new
        // one has index 3 and position 4.
        notifyItemInserted(mDataSource.size());
    }

    public void updateMessage(MessageInfo info) {
        // Tries equals first, then the id; this only rebinds the row and does not replace the
        // stored object.
        int index = mDataSource.indexOf(info);
        if (index < 0) {
            index = indexOf(info);
        }
        if (index >= 0) {
            notifyItemChanged(index + 1);
        }
    }

    public void removeItem(MessageInfo info) {
        // Uses equals only; a message that is not found is ignored.
        int index = mDataSource.indexOf(info);
        if (index >= 0) {
            mDataSource.remove(index);
            notifyItemRemoved(index + 1);
        }
    }

    public List<MessageInfo> getDataSource() {
        // Returns the live list; changing it directly sends no notify calls.
        return mDataSource;
    }

    private int indexOf(MessageInfo info) {
        // A message with a null id never matches, so addMessage always appends it.
        if (info.getId() == null) {
            return -1;
        }
        for (int i = 0; i < mDataSource.size(); i++) {
            if (info.getId().equals(mDataSource.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
}
