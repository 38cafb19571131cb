/*
 * Two-button prompt from layout custom_haonan_login_go_1_popup. tv_1 just dismisses, while tv_2
 * dismisses and then calls doit on the callback handed to the only constructor.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrotro.lovechat.R;

public class LoginGoPopup extends CenterPopupView {

    public interface Aaa{
        void doit();
    }

    private Aaa callback;

    public LoginGoPopup(@NonNull Context context, Aaa callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_login_go_1_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        View tv1 = this.findViewById(R.id.tv_1);
        tv1.setOnClickListener(view -> {
            dismiss();
        });
        View tv2 = this.findViewById(R.id.tv_2);
        tv2.setOnClickListener(view -> {
            // With a null callback, tv_2 does nothing, not even dismiss; otherwise the popup
            // closes before doit runs.
            if(callback != null){
                dismiss();
                callback.doit();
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


}
