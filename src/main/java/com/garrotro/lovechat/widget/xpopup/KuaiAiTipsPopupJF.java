/*
 * Shows a centered notice with one message over a background view that spins a full turn when the
 * popup is created. The two-argument constructor supplies the text, which onCreate binds after
 * starting the animation. This class adds no tap handlers or callbacks of its own.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrotro.lovechat.R;

@SuppressLint("ViewConstructor")
public class KuaiAiTipsPopupJF extends CenterPopupView {


    private String tips;
    public KuaiAiTipsPopupJF(@NonNull Context context) {
        super(context);
    }

    public KuaiAiTipsPopupJF(@NonNull Context context, String tips) {
        super(context);
        this.tips = tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View iv_bg = findViewById(R.id.iv_bg);
        // Rotates 0 to 360 degrees about the view's own centre (pivot 0.5, 0.5 relative to itself)
        // over 2000 ms, once, since no repeat count is set; fill-after keeps the final frame.
        Animation animation = new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF, 0.5f,
                         Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setFillAfter(true);
        iv_bg.startAnimation(animation);

        TextView tv_tips = findViewById(R.id.tv_tips);
        tv_tips.setText(tips);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_kuaiai_tips_popup_jf;
    }
}
