/*
 * ButterKnife binding for ProgressDialog: the constructor finds tv_message in the source view, by
 * default the dialog window's decor view, and stores it in tvMessage. unbind nulls that field and
 * the target, so only one call succeeds and a second throws IllegalStateException.
 */
package com.garrotro.lovechat.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class ProgressDialog_ViewBinding implements Unbinder {
    private ProgressDialog target;

    public ProgressDialog_ViewBinding(ProgressDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
        this.target = target;
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgressDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMessage = null;
    }
}
