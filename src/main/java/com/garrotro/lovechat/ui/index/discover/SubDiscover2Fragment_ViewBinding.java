/*
 * Binds the fragment's refresh layout, list and sliding button from the given root view when
 * constructed, failing if any id is missing or has the wrong type. unbind clears those three
 * fields and drops the fragment reference, so the fragment no longer holds the views; a second
 * unbind throws IllegalStateException.
 */
package com.garrotro.lovechat.ui.index.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.widget.SlidingAroundFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubDiscover2Fragment_ViewBinding implements Unbinder {
  private SubDiscover2Fragment target;

  public SubDiscover2Fragment_ViewBinding(SubDiscover2Fragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSlidingAround = Utils.findRequiredViewAsType(source, R.id.mSlidingAround, "field 'mSlidingAround'", SlidingAroundFrameLayout.class);
  }

  @Override
  public void unbind() {
    SubDiscover2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mSlidingAround = null;
  }
}
