/*
 * Binds CoinListFragment's six view fields. The constructor looks up each id in the given root
 * view, casting where the field type needs it, and unbind() clears every field and drops the
 * fragment reference.
 */
package com.garrotro.lovechat.ui.index.common.coinlist;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoinListFragment_ViewBinding implements Unbinder {
  private CoinListFragment target;

  public CoinListFragment_ViewBinding(CoinListFragment target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is not in the layout, so a missing
    // view fails at bind time rather than at first use.
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_m, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoinListFragment target = this.target;
    // A second unbind() throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll = null;
    target.tv_title = null;
    target.rg_type = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
