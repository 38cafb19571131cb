/*
 * Binds CommentRepliesFragment's views from an inflated layout. The constructor looks up the
 * refresh layout, the list and the like icon into the fragment's fields, and wires the tv_pl and
 * iv_share views to the fragment's click methods. Both clickable views are kept so that unbind can
 * detach their listeners. unbind may run only once: the first call clears target, and a second
 * call throws.
 */
package com.garrotro.lovechat.ui.index.base.commentreplies;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentRepliesFragment_ViewBinding implements Unbinder {
    private CommentRepliesFragment target;

    private View viewTvPl;
    private View viewIvShare;

    public CommentRepliesFragment_ViewBinding(final CommentRepliesFragment target, View source) {
        this.target = target;

        View view;
        // These are required lookups: a missing id or a wrong view type fails here, and the quoted
        // field name appears in the error message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_pl, "method 'tv_pl'");
        viewTvPl = view;
        // A debounced listener, so rapid repeat taps reach tv_pl only once, in addition to the
        // fragment's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tv_pl();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'iv_share'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.iv_share();
            }
        });
    }

    @Override
    public void unbind() {
        CommentRepliesFragment target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.iv_like = null;

        viewTvPl.setOnClickListener(null);
        viewTvPl = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
    }
}
