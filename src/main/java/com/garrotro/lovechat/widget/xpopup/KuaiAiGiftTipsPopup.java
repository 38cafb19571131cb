/*
 * Shows a centered dialog built from layout custom_kuaiai_gift_tips_popup_1, with a tip message, a
 * gift image and name, a main action button and a close control. Values are handed in through the
 * seven-argument constructor and applied to views only when the popup library calls onCreate. The
 * nested Aaa interface receives the taps: doit for the main button and doClose for the text close
 * button, and each of those paths then dismisses the popup.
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
import com.garrotro.lovechat.tools.ImageUtil;

@SuppressLint("ViewConstructor")
public class KuaiAiGiftTipsPopup extends CenterPopupView {


    /**
     * Callback for the two text buttons; the icon close button bypasses it and only dismisses.
     */
    public interface Aaa{
        void doit();
        void doClose();
    }
    private Aaa callback;
    private String tips;
    private String btn;
    private String closeBtn;
    private String giftImage;
    private String giftName;
    public KuaiAiGiftTipsPopup(@NonNull Context context) {
        super(context);
    }

    public KuaiAiGiftTipsPopup(@NonNull Context context, Aaa callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Only stores the display values; no views are touched here because the layout is not inflated
     * until onCreate.
     */
    public KuaiAiGiftTipsPopup(@NonNull Context context, Aaa callback, String tips, String btn, String closeBtn, String giftName, String giftImage) {
        super(context);
        this.tips = tips;
        this.callback = callback;
        this.btn = btn;
        this.closeBtn = closeBtn;
        this.giftName = giftName;
        this.giftImage = giftImage;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_tips = findViewById(R.id.tv_tips);
        tv_tips.setText(tips);

        TextView tv_close = findViewById(R.id.tv_close);
        // Exactly one close control is shown: with an empty or null closeBtn the text button is
        // hidden and the icon at iv_close appears, otherwise the reverse.
        tv_close.setVisibility(StringUtils.isEmpty(closeBtn) ? View.GONE : View.VISIBLE);
        tv_close.setText(closeBtn);
        // Calls the callback without a null check, so a popup with non-empty close text needs a
        // callback from the two- or seven-argument constructor.
        tv_close.setOnClickListener(v -> {
            callback.doClose();
            dismiss();
        });
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setVisibility(StringUtils.isEmpty(closeBtn) ? View.VISIBLE : View.GONE);
        iv_close.setOnClickListener(v -> dismiss());

        TextView tv_btn = findViewById(R.id.tv_btn);
        tv_btn.setText(btn);
        tv_btn.setOnClickListener(v -> {
            callback.doit();
            dismiss();
        });
        ImageView iv_gift = findViewById(R.id.iv_gift);
        ImageUtil.loadImg(getContext(),giftImage,iv_gift);
        TextView tv_gift = findViewById(R.id.tv_gift);
        tv_gift.setText(giftName);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 90 percent of the window height, e.g. a 2000 px window gives
        // (int)(2000 * 0.9) = 1800 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_kuaiai_gift_tips_popup_1;
    }
}
