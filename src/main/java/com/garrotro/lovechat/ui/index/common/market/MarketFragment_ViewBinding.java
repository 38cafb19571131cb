/*
 * Binds the market fragment's views onto its fields, and detaches them again. The constructor
 * looks up each required view in the inflated `source` view by its resource id and assigns it to
 * the matching field on `target`. It also attaches a debounced click handler on the `tv_coin` view
 * that calls `target.tv_coin()`. `unbind()` nulls the same fields and removes that handler, and it
 * can run only once per binding.
 */
package com.garrotro.lovechat.ui.index.common.market;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MarketFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind()`, which then acts as the flag that the bindings are already
     * cleared.
     */
    private MarketFragment target;

    /**
     * Kept as a field so that `unbind()` can remove the click listener set in the constructor.
     */
    private View tvCoinView;

    public MarketFragment_ViewBinding(final MarketFragment target, View source) {
        this.target = target;

        // `findRequiredViewAsType` fails when the id is missing or the view has another type, and
        // the quoted text names the field in that failure message.
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_my_all = Utils.findRequiredViewAsType(source, R.id.tv_my_all, "field 'tv_my_all'", TextView.class);
        target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
        // Bound as a plain `View` with no cast, so any view type with this id is accepted.
        target.ll_adv = Utils.findRequiredView(source, R.id.ll_adv, "field 'll_adv'");
        target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
        tvCoinView = Utils.findRequiredView(source, R.id.tv_coin, "method 'tv_coin'");
        // The debouncing listener swallows rapid repeat taps, so `tv_coin()` is not fired twice by
        // a double tap.
        tvCoinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_coin();
            }
        });
    }

    @Override
    public void unbind() {
        MarketFragment target = this.target;
        // A second call to `unbind()` throws here instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_content = null;
        target.magic_indicator = null;
        target.refreshLayout = null;
        target.mAppBarLayout = null;
        target.toolbar_title = null;
        target.toolbar = null;
        target.banner = null;
        target.tv_my_all = null;
        target.tv_my = null;
        target.ll_adv = null;
        target.simpleMarqueeView = null;

        // Clearing the listener drops the anonymous class's hold on `target`, so the view no
        // longer refers to the fragment.
        tvCoinView.setOnClickListener(null);
        tvCoinView = null;
    }
}
