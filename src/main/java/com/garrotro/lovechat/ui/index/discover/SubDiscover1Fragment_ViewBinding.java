/*
 * Binds the fragment's refresh layout and RecyclerView from the inflated root by id and expected
 * type, and clears both on unbind. unbind may run only once per binding, because it nulls the
 * target and a second call throws IllegalStateException.
 */
package com.garrotro.lovechat.ui.index.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubDiscover1Fragment_ViewBinding implements Unbinder {
  private SubDiscover1Fragment target;

  public SubDiscover1Fragment_ViewBinding(SubDiscover1Fragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view has another type, naming the field in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubDiscover1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
