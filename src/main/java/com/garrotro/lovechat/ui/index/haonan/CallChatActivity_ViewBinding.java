/*
 * Binds the three view fields of CallChatActivity by id, and clears them again on unbind.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.garrotro.lovechat.R;

public class CallChatActivity_ViewBinding implements Unbinder {
    private CallChatActivity target;

    public CallChatActivity_ViewBinding(CallChatActivity target) {
        // Given only the activity, the views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CallChatActivity_ViewBinding(CallChatActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or if the view has the wrong type, and names the
        // field in the message.
        target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
        target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        CallChatActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_timer = null;
        target.iv_back = null;
        target.lottieAnimationView = null;
    }
}
