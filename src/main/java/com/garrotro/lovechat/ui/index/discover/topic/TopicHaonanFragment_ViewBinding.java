/*
 * Binds the five views of TopicHaonanFragment by id from the given root view in the constructor
 * and sets them back to null in unbind. Utils.findRequiredViewAsType throws if an id is missing
 * from the layout or points to a view of the wrong class, so the layout must contain all five.
 */
package com.garrotro.lovechat.ui.index.discover.topic;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicHaonanFragment_ViewBinding implements Unbinder {
  private TopicHaonanFragment target;

  public TopicHaonanFragment_ViewBinding(TopicHaonanFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // iv_clear is kept as a plain View, so any view class in the layout works for it.
    target.iv_clear = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicHaonanFragment target = this.target;
    // Unbinding works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et = null;
    target.iv_clear = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
