/*
 * Looks up the post detail screen's views in the inflated layout, stores them in
 * PostDetailFragment's fields, and wires two clickable views to the fragment's tv_pl and iv_share
 * methods. The constructor does all lookups at once. Each required lookup throws an exception
 * naming the field or method if the id is absent or, for typed lookups, if the view has a
 * different class. unbind undoes this: it clears every assigned field and both listeners. It may
 * run only once per binding, because the cleared target makes a second call throw.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PostDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private PostDetailFragment target;

    /**
     * Views that received click listeners are kept here so unbind can detach the listeners, since
     * the fragment holds no field for them.
     */
    private View viewTvPl;
    private View viewIvShare;

    /**
     * source is the root view to search and target receives the views; this must run after the
     * layout is inflated, because every lookup is required.
     */
    public PostDetailFragment_ViewBinding(final PostDetailFragment target, View source) {
        this.target = target;

        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        // Looked up without a type, so ll_share_ is held as a plain View.
        target.ll_share_ = Utils.findRequiredView(source, R.id.ll_share_, "field 'll_share_'");
        target.iv_share_head = Utils.findRequiredViewAsType(source, R.id.iv_share_head, "field 'iv_share_head'", ImageView.class);
        target.tv_share_name = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tv_share_name'", TextView.class);
        target.tv_share_content = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tv_share_content'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_member = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'iv_member'", ImageView.class);
        target.iv_real = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'iv_real'", ImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The field name fbl differs from its layout id flexbox_layout; the quoted description
        // uses the field name so a missing-view error points at the Java field.
        target.fbl = Utils.findRequiredViewAsType(source, R.id.flexbox_layout, "field 'fbl'", FlexboxLayout.class);

        viewTvPl = Utils.findRequiredView(source, R.id.tv_pl, "method 'tv_pl'");
        // DebouncingOnClickListener drops clicks that arrive right after an earlier click is
        // handled, so a double tap calls tv_pl once.
        viewTvPl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_pl();
            }
        });
        viewIvShare = Utils.findRequiredView(source, R.id.iv_share, "method 'iv_share'");
        viewIvShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_share();
            }
        });
    }

    @Override
    public void unbind() {
        PostDetailFragment target = this.target;
        // Reading and clearing target before the fields means a second unbind finds null here and
        // throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_like = null;
        target.magic_indicator = null;
        target.toolbar = null;
        target.vp_content = null;
        target.tv_distance = null;
        target.refreshLayout = null;
        target.mAppBarLayout = null;
        target.ll_share_ = null;
        target.iv_share_head = null;
        target.tv_share_name = null;
        target.tv_share_content = null;
        target.iv_head = null;
        target.tv_name = null;
        target.iv_member = null;
        target.iv_real = null;
        target.tv_time = null;
        target.tv_title = null;
        target.fbl = null;

        // Listeners are removed before the references are dropped, so the anonymous listeners,
        // which capture the fragment, no longer keep it reachable from the views.
        viewTvPl.setOnClickListener(null);
        viewTvPl = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
    }
}
