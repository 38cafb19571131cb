/*
 * Connects a HaoNanFragmentProvince to its layout: the constructor looks up four required views
 * into the fragment's fields and wires tv_sky to its click method, and unbind undoes both.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HaoNanFragmentProvince_ViewBinding implements Unbinder {
  private HaoNanFragmentProvince target;

  /**
   * Kept only so unbind can remove the click listener from the tv_sky view.
   */
  private View tvSkyView;

  public HaoNanFragmentProvince_ViewBinding(final HaoNanFragmentProvince target, View source) {
    this.target = target;

    View view;
    target.main_container = Utils.findRequiredView(source, R.id.main_container, "field 'main_container'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_ts = Utils.findRequiredView(source, R.id.tv_ts, "field 'tv_ts'");
    view = Utils.findRequiredView(source, R.id.tv_sky, "method 'tv_sky'");
    tvSkyView = view;
    // The debouncing listener drops clicks that arrive too close together before calling tv_sky.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sky();
      }
    });
  }

  @Override
  public void unbind() {
    HaoNanFragmentProvince target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_container = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_ts = null;

    tvSkyView.setOnClickListener(null);
    tvSkyView = null;
  }
}
