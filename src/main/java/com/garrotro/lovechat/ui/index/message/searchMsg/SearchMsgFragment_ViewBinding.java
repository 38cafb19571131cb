/*
 * Looks up SearchMsgFragment's views under a root view and routes clicks on R.id.tv_close to
 * tv_close(); unbind() releases those references. The constructor fails if any required id is
 * missing. unbind() may run only once, since a second call throws IllegalStateException.
 */
package com.garrotro.lovechat.ui.index.message.searchMsg;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class SearchMsgFragment_ViewBinding implements Unbinder {
  private SearchMsgFragment target;

  /**
   * Kept so unbind() can remove the click listener set on it.
   */
  private View closeView;

  public SearchMsgFragment_ViewBinding(final SearchMsgFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_top = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.iv_search_close = Utils.findRequiredView(source, R.id.iv_search_close, "field 'iv_search_close'");
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'tv_close'");
    closeView = view;
    // The debouncing listener ignores clicks that arrive too close together, so a fast double tap
    // closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_close();
      }
    });
  }

  @Override
  public void unbind() {
    SearchMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind() is caught by the check above.
    this.target = null;

    target.recyclerView = null;
    target.ll_top = null;
    target.et = null;
    target.iv_search_close = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
