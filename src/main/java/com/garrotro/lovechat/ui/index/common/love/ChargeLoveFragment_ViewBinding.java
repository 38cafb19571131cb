/*
 * ButterKnife binding for ChargeLoveFragment. The constructor looks up each required view in the
 * inflated layout, assigns the five @BindView fields and wires the three @OnClick handlers through
 * debounced listeners. unbind reverses all of it and can run only once.
 */
package com.garrotro.lovechat.ui.index.common.love;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.garrotro.lovechat.R;
import com.youth.banner.Banner;

public class ChargeLoveFragment_ViewBinding implements Unbinder {
  private ChargeLoveFragment target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View rflClView;
  private View tvGotoView;
  private View flCoinListView;

  public ChargeLoveFragment_ViewBinding(final ChargeLoveFragment target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // field or method in that error.
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.topBarLayout = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    target.coinContainer = Utils.findRequiredViewAsType(source, R.id.fbl, "field 'fbl'", FlexboxLayout.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rfl_cl, "method 'rfl_cl'");
    rflClView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, before the fragment's
    // method is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rfl_cl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto, "method 'tv_goto'");
    tvGotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_goto();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_coin_list, "method 'fl_coin_list'");
    flCoinListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fl_coin_list();
      }
    });
  }

  @Override
  public void unbind() {
    ChargeLoveFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.topBarLayout = null;
    target.coinContainer = null;
    target.tv_coin = null;
    target.banner = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the fragment.
    rflClView.setOnClickListener(null);
    rflClView = null;
    tvGotoView.setOnClickListener(null);
    tvGotoView = null;
    flCoinListView.setOnClickListener(null);
    flCoinListView = null;
  }
}
