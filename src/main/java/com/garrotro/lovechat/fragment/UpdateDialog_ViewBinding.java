/*
 * ButterKnife binding for UpdateDialog: the constructor finds the content text and the ignore and
 * update buttons in the given source view and assigns them to the dialog's fields, and
 * findRequiredViewAsType fails if an id is missing or has the wrong type. unbind nulls all three
 * fields and clears the target, so a second call throws IllegalStateException.
 */
package com.garrotro.lovechat.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.widget.flycoroundview.RoundTextView;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    @UiThread
    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.rtv_ignore = Utils.findRequiredViewAsType(source, R.id.rtv_ignore, "field 'rtv_ignore'", RoundTextView.class);
        target.rtv_update = Utils.findRequiredViewAsType(source, R.id.rtv_update, "field 'rtv_update'", RoundTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.rtv_ignore = null;
        target.rtv_update = null;
    }
}
