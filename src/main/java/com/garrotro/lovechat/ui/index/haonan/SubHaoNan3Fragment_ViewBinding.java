/*
 * Binds five fragment fields to views found in the inflated layout and clears them again on
 * unbind.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import com.tmall.ultraviewpager.UltraViewPager;

public class SubHaoNan3Fragment_ViewBinding implements Unbinder {
  private SubHaoNan3Fragment target;

  /**
   * Each lookup is a required one, so a view that is missing from the layout or has the wrong type
   * fails at bind time instead of leaving a null field; load_more_loading_view is bound as a plain
   * View with no cast.
   */
  public SubHaoNan3Fragment_ViewBinding(SubHaoNan3Fragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ultra_viewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultra_viewpager'", UltraViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshHorizontal.class);
    target.load_more_loading_view = Utils.findRequiredView(source, R.id.load_more_loading_view, "field 'load_more_loading_view'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubHaoNan3Fragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ultra_viewpager = null;
    target.refreshLayout = null;
    target.load_more_loading_view = null;
    target.header = null;
  }
}
