/*
 * ButterKnife binding for LocationActivity. It looks up the toolbar, title, map view and address
 * views by id and wires tv_send to the activity's tv_send through a debouncing listener; unbind
 * nulls all of them again. The one-argument constructor binds against the window's decor view, so
 * the content view must already be set when it runs.
 */
package com.garrotro.lovechat.ui.index.common.baidulocal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garrotro.lovechat.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View tvSendView;

  public LocationActivity_ViewBinding(LocationActivity target) {
    // The decor view holds the inflated content view, so every id in activity_location can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is missing or the view is of another
    // type, so a layout lacking any of these fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'bmapView'", MapView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'tv_send'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_send();
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail on the check above.
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    // Once this is null, MyLocationListener's bmapView check drops late fixes instead of drawing
    // on a released map.
    target.bmapView = null;
    target.tv_address = null;

    // Removing the listener stops the send view from keeping the activity reachable after unbind.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
