/*
 * Centered two-button confirmation popup: the first button reports exit and the second continueR
 * to the Aaa listener, each after dismissing the popup.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrotro.lovechat.R;

public class CenterCallChatPopup extends CenterPopupView {


    private Aaa exitListener;

    public interface Aaa {
        void exit();
        void continueR();
    }

    private String name;

    public CenterCallChatPopup(Context context, Aaa exitListener) {
        super(context);
        this.exitListener = exitListener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // With a null listener neither button does anything, not even dismiss the popup; otherwise
        // dismissal happens before the callback runs.
        findViewById(R.id.tv_1).setOnClickListener(v ->{
            if (exitListener != null) {
                dismiss();
                exitListener.exit();
            }

        });
        findViewById(R.id.tv_2).setOnClickListener(v ->{
            if (exitListener != null) {
                dismiss();
                exitListener.continueR();
            }

        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_call_chat_center_popup;
    }


}
