/*
 * The constructor binds the fragment's toolbar, refresh layout and recycler view from a root view,
 * and unbind clears them again. Each lookup throws if its id is missing from the root view or
 * names a view of another type.
 */
package com.garrotro.lovechat.ui.index.message.remind;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RemindMessageFragment_ViewBinding implements Unbinder {
  private RemindMessageFragment target;

  public RemindMessageFragment_ViewBinding(RemindMessageFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemindMessageFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws IllegalStateException instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
