/*
 * Binds the views of BaiduMapNavActivity: the constructor looks up each view by id, stores it in
 * the activity's matching field and fails if one is missing or of the wrong type. A click on
 * iv_nav is routed through a debouncing listener to the activity's iv_nav method. unbind clears
 * those fields and the listener and may run only once.
 */
package com.garrotro.lovechat.ui.index.common.baidulocal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garrotro.lovechat.R;

public class BaiduMapNavActivity_ViewBinding implements Unbinder {
  private BaiduMapNavActivity target;

  private View ivNavView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public BaiduMapNavActivity_ViewBinding(BaiduMapNavActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaiduMapNavActivity_ViewBinding(final BaiduMapNavActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'bmapView'", MapView.class);
    target.img_location_back_origin = Utils.findRequiredViewAsType(source, R.id.img_location_back_origin, "field 'img_location_back_origin'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_nav, "method 'iv_nav'");
    ivNavView = view;
    // The debouncing listener drops a click that follows another too closely, before the
    // activity's own double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_nav();
      }
    });
  }

  @Override
  public void unbind() {
    BaiduMapNavActivity target = this.target;
    // target is cleared below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.bmapView = null;
    target.img_location_back_origin = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.toolbar = null;

    // The stored view reference lets the click listener be removed after the activity's fields are
    // cleared.
    ivNavView.setOnClickListener(null);
    ivNavView = null;
  }
}
