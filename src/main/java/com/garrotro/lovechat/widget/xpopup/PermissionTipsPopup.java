/*
 * A centered consent dialog capped at 90% of the window in both width and height, with four taps
 * routed to an AgreementCallback. Agree and refuse each notify the callback and then close the
 * popup. The two document links only notify it and leave the popup open, so the user can still
 * choose after reading.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.app.Activity;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

public class PermissionTipsPopup extends CenterPopupView {
    /**
     * Required: every click handler calls it without a null check, so a null listener makes any
     * tap throw a NullPointerException.
     */
    private AgreementCallback listener;
    private Activity activity;

    public PermissionTipsPopup(Activity activity, AgreementCallback listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_open_1).setOnClickListener(v -> {
            listener.onAgree();
            dismiss();
        });

        findViewById(R.id.tv_open_2).setOnClickListener(v -> {
            listener.onRefuse();
            dismiss();
        });
        findViewById(R.id.tv_p_1).setOnClickListener(v -> {
            listener.onOpenUserAgreement();
        });
        findViewById(R.id.tv_p_2).setOnClickListener(v -> {
            listener.onOpenPrivacyPolicy();
        });
    }

    @Override
    protected int getMaxHeight() {
        return (int) (0.9f * XPopupUtils.getWindowHeight(getContext()));
    }

    @Override
    protected int getMaxWidth() {
        return (int) (0.9f * XPopupUtils.getWindowWidth(getContext()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_permission_tips_popup;
    }

    public interface AgreementCallback {
        void onAgree();
        void onRefuse();
        void onOpenUserAgreement();
        void onOpenPrivacyPolicy();
    }
}
