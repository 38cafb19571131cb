/*
 * Binds the list page's refresh layout and list to views found by id in the inflated layout; a
 * missing or mistyped view throws an exception naming the field.
 */
package com.garrotro.lovechat.ui.index.mine.relation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubRelationFragment_ViewBinding implements Unbinder {
  private SubRelationFragment target;

  public SubRelationFragment_ViewBinding(SubRelationFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubRelationFragment target = this.target;
    // Clearing target first lets a second unbind see it is null and throw, so each binding is
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
