package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;

/**
 * Explains real-person verification (what the head photo and the face check are for). Its only
 * button closes it.
 */
public class AutuTipsPopup extends CenterPopupView {

    public AutuTipsPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_btn).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_autu_tips_popup;
    }
}
