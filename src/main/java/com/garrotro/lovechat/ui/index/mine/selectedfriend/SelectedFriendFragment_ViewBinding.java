/*
 * Fills the fragment's four view fields from the inflated layout and later clears them. The
 * constructor looks up each view by id and throws if one is missing or of the wrong type. unbind
 * nulls the fields and may run only once per binding; a second call throws IllegalStateException.
 */
package com.garrotro.lovechat.ui.index.mine.selectedfriend;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectedFriendFragment_ViewBinding implements Unbinder {
  private SelectedFriendFragment target;

  public SelectedFriendFragment_ViewBinding(SelectedFriendFragment target, View source) {
    this.target = target;

    // The field name in each message identifies which view failed to bind.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.iv_clear = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectedFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.et = null;
    target.iv_clear = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
