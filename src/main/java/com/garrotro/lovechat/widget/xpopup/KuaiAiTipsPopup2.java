/*
 * Confirmation dialog with a title and message, built from layout custom_kuaiai_tips_popup_2,
 * whose buttons are RoundTextView instances. The six-argument constructor takes the title before
 * the message, and onCreate binds both. It then wires the main button to doit and the text close
 * button to doClose, each followed by dismiss. The icon close only dismisses, and it is shown only
 * when no close text is given.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.widget.flycoroundview.RoundTextView;

@SuppressLint("ViewConstructor")
public class KuaiAiTipsPopup2 extends CenterPopupView {

    public interface Aaa{
        void doit();
        void doClose();
    }
    private Aaa callback;
    private String tips;
    private String tipsTitle;
    private String btn;
    private String closeBtn;
    public KuaiAiTipsPopup2(@NonNull Context context) {
        super(context);
    }

    public KuaiAiTipsPopup2(@NonNull Context context, Aaa callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Argument order is title then message, so swapping the two strings at the call site swaps
     * what tv_tips_title and tv_tips show.
     */
    public KuaiAiTipsPopup2(@NonNull Context context, Aaa callback, String tipsTitle, String tips, String btn, String closeBtn) {
        super(context);
        this.tips = tips;
        this.tipsTitle = tipsTitle;
        this.callback = callback;
        this.btn = btn;
        this.closeBtn = closeBtn;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_tips = findViewById(R.id.tv_tips);
        tv_tips.setText(tips);
        TextView tv_tips_title = findViewById(R.id.tv_tips_title);
        tv_tips_title.setText(tipsTitle);

        // Looked up as RoundTextView, so the layout's tv_close and tv_btn must be of that type or
        // the assignment throws ClassCastException.
        RoundTextView tv_close = findViewById(R.id.tv_close);
        tv_close.setVisibility(StringUtils.isEmpty(closeBtn) ? View.GONE : View.VISIBLE);
        tv_close.setText(closeBtn);
        tv_close.setOnClickListener(v -> {
            callback.doClose();
            dismiss();
        });
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setVisibility(StringUtils.isEmpty(closeBtn) ? View.VISIBLE : View.GONE);
        iv_close.setOnClickListener(v -> dismiss());

        RoundTextView tv_btn = findViewById(R.id.tv_btn);
        tv_btn.setText(btn);
        tv_btn.setOnClickListener(v -> {
            callback.doit();
            dismiss();
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps height at 30 percent of the window, e.g. a 2000 px window gives 600 px, much
        // smaller than the other tip dialogs.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .3f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_kuaiai_tips_popup_2;
    }
}
