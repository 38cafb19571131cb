/*
 * Binds FeedbackFragment to its inflated view. The constructor looks up six views and stores them
 * in the fragment's fields. It also wires five clickable views to iv_add, commit and op, keeping
 * each so unbind can detach it. unbind must run once when the view goes away: it nulls the
 * fragment's view fields and click listeners so the released view no longer references the
 * fragment.
 */
package com.garrotro.lovechat.ui.index.mine.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    private View viewIvAdd;
    private View viewCommit;
    private View viewLlWx;
    private View viewLlPhone;
    private View viewLlQq;

    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an exception if an id is missing from the layout or has the
        // wrong type, so a layout change shows up at bind time rather than as a later null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_imgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'll_imgs'", LinearLayout.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
        target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'iv_add'");
        viewIvAdd = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on commit does not send the feedback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_add();
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "method 'op'");
        viewLlWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three contact rows call the same op method, which tells them apart by the
                // clicked view's id.
                target.op(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'op'");
        viewLlPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.op(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'op'");
        viewLlQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.op(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackFragment target = this.target;
        // A second unbind fails here, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ll_imgs = null;
        target.et = null;
        target.tv_wx = null;
        target.tv_qq = null;
        target.tv_phone = null;

        // Detaching listeners drops the anonymous classes that hold the fragment, so the released
        // views do not keep it alive.
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewLlWx.setOnClickListener(null);
        viewLlWx = null;
        viewLlPhone.setOnClickListener(null);
        viewLlPhone = null;
        viewLlQq.setOnClickListener(null);
        viewLlQq = null;
    }
}
