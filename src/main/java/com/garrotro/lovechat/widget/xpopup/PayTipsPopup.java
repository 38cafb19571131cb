/*
 * A centered confirmation popup, capped at 90% of the window height. Tapping tv_open_1 calls the
 * optional Aaa callback and then always closes the popup. With type 1 it hides tv_name; any other
 * type leaves the layout as inflated.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

public class PayTipsPopup extends CenterPopupView {
    private Aaa listener;
    /**
     * Stays 0 unless the three-argument constructor sets it; only the value 1 changes anything.
     */
    private int type;

    public PayTipsPopup(Context context) {
        super(context);
    }
    public PayTipsPopup(Context context, Aaa listener) {
        super(context);
        this.listener = listener;
    }

    public PayTipsPopup(Context context, Aaa listener,int type) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_open_1).setOnClickListener(v -> {
            if (listener != null) listener.doit();
            dismiss();
        });
        if(type == 1){
            findViewById(R.id.tv_name).setVisibility(GONE);
        }

    }

    @Override
    protected int getMaxHeight() {
        return (int) (0.9f * XPopupUtils.getWindowHeight(getContext()));
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_pay_tips_popup;
    }

    public interface Aaa {
        void doit();
    }
}
