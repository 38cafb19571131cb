/*
 * A centered popup with an open button and a close icon. Either one first calls the matching
 * OpenCloseListener method, if a listener was given, and then dismisses the popup. Its height is
 * capped at 65% of the window.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

public class CountChatPopup extends CenterPopupView {
    public interface OpenCloseListener {
        void onOpen();
        void onClose();
    }
    private OpenCloseListener listener;

    /**
     * With this constructor the listener stays null, so both buttons only dismiss.
     */
    public CountChatPopup(@NonNull Context context) {
        super(context);
    }

    public CountChatPopup(@NonNull Context context, OpenCloseListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_open_1).setOnClickListener(view -> {
            if (listener != null) listener.onOpen();
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            if (listener != null) listener.onClose();
            dismiss();
        });
    }

    @Override
    protected int getMaxHeight() {
        // For a 2000 px window this caps the popup at 1300 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .65f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_count_chat_popup;
    }
}
