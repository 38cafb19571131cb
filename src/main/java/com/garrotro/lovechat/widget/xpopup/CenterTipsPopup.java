/*
 * Centered popup showing a fixed tips layout and setting no click handlers; its only behavior is
 * calling dodo on the Aaa listener whenever it is dismissed.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrotro.lovechat.R;

public class CenterTipsPopup extends CenterPopupView {

    private Aaa tipsListener;

    public interface Aaa {
        void dodo();
    }


    public CenterTipsPopup(Context context, Aaa tipsListener) {
        super(context);
        this.tipsListener = tipsListener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        // The listener is optional; with null the popup just closes silently.
        if (tipsListener != null) {
            tipsListener.dodo();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_tips_center_popup;
    }
}
