/*
 * A partial-shadow XPopup spanning the full window width that forwards two events to an optional
 * OpenMemberCallback: a tap on tv_open_1 and the popup's dismissal. The tap handler does not call
 * dismiss, so the popup stays open after a tap unless the callback closes it.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

public class OpenMemberPopup extends PartShadowPopupView {
    /**
     * Null when built with the one-argument constructor; every use checks for null, so such a
     * popup does nothing extra on tap or dismiss.
     */
    private OpenMemberCallback listener;

    public OpenMemberPopup(Context context) {
        super(context);
    }
    public OpenMemberPopup(Context context, OpenMemberCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_open_1).setOnClickListener(v -> {
            if (listener != null) listener.onOpenClick();
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // onDismissed fires on every dismissal, however the popup was closed.
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public int getMinimumHeight() {
        return super.getMinimumHeight();
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getWindowWidth(getContext()) ;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_open_member_popup;
    }

    public interface OpenMemberCallback {
        void onOpenClick();
        void onDismissed();
    }
}
