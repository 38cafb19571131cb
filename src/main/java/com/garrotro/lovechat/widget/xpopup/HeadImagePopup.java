/*
 * Centered dialog that shows the stored user's head image with rounded corners (radius argument
 * 10), loaded from UserShared when the dialog is created. Its two buttons report to an Aaa
 * listener. Nothing happens on either button when no listener was given.
 */
package com.garrotro.lovechat.widget.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.ImageUtil;

public class HeadImagePopup extends CenterPopupView {

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_head_image_popup;
    }

    private Aaa listener;

    public HeadImagePopup(Context context, Aaa listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv = findViewById(R.id.iv);
        ImageUtil.loadImgRound(getContext(), UserShared.with().getUserInfo().getHeadImg(), iv, 10);
        findViewById(R.id.tv_open_1).setOnClickListener(v -> {
            if (listener != null) {
                // up() leaves the dialog open.
                listener.up();
            }
        });
        findViewById(R.id.tv_1).setOnClickListener(v -> {
            if (listener != null) {
                // doit() is followed by dismissal, so the dialog closes only when a listener
                // exists.
                listener.doit();
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // The dialog is limited to 65% of the window height.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .65f);
    }


    public interface Aaa {

        void up();

        void doit();
    }


}
