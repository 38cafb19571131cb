/*
 * Binds SubHaoNan2Fragment's refresh layout, recycler view and ll_vip panel from the inflated
 * view. It routes debounced clicks on tv_open_1 to the fragment's tv_open_1 method. unbind clears
 * these fields and the click listener, and calling it a second time throws IllegalStateException.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubHaoNan2Fragment_ViewBinding implements Unbinder {
  private SubHaoNan2Fragment target;

  /**
   * The tv_open_1 view is kept so that unbind can remove its click listener.
   */
  private View tvOpenView;

  public SubHaoNan2Fragment_ViewBinding(final SubHaoNan2Fragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_vip = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip'");
    // findRequiredView fails if the layout lacks tv_open_1.
    view = Utils.findRequiredView(source, R.id.tv_open_1, "method 'tv_open_1'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_open_1();
      }
    });
  }

  @Override
  public void unbind() {
    SubHaoNan2Fragment target = this.target;
    // target is set to null below, so this check makes a second unbind fail instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_vip = null;

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
