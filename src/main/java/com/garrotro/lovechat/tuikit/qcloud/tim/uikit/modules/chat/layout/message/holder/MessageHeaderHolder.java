package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotro.lovechat.R;

/**
 * The list's top row: a spinner while older history loads.
 */
public class MessageHeaderHolder extends RecyclerView.ViewHolder {

    private final View mLoading;

    public MessageHeaderHolder(View itemView) {
        super(itemView);
        mLoading = itemView.findViewById(R.id.message_loading);
    }

    public void setLoadingStatus(boolean loading) {
        mLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
