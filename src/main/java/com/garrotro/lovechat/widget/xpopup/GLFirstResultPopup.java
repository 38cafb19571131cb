/*
 * Centered result dialog whose two buttons both only dismiss it. The Aaa listener passed to the
 * constructor is notified on every dismissal, whether it came from a button or from the library
 * itself.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

public class GLFirstResultPopup extends CenterPopupView {

    /**
     * Called from onDismiss with no null check, so construct the popup with a real listener.
     */
    private Aaa listener;

    public GLFirstResultPopup(Context context, Aaa listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_gl_reslut_popup;
    }

    public interface Aaa {
        void onDismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_goto).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        // The base dismissal runs first and the listener is notified after it.
        super.onDismiss();
        listener.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 90% of the window height, truncated to whole pixels.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .9f);
    }
}
