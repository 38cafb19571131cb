/*
 * Centered confirmation popup that shows the given name and offers cancel and confirm buttons;
 * confirming dismisses the popup and then calls doit on the Aaa listener.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrotro.lovechat.R;

public class CenterSharePopup extends CenterPopupView {


    private Aaa shareListener;

    public interface Aaa {
        void doit();
    }

    private String name;

    public CenterSharePopup(Context context,String name, Aaa shareListener) {
        super(context);
        this.name = name;
        this.shareListener = shareListener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        // The first button only dismisses and never calls the listener.
        findViewById(R.id.tv_1).setOnClickListener(v ->dismiss());
        findViewById(R.id.tv_2).setOnClickListener(v ->{
            // With a null listener the confirm button does nothing, not even dismiss.
            if (shareListener != null) {
                dismiss();
                shareListener.doit();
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
        return R.layout.custom_haonan_share_center_popup;
    }


}
