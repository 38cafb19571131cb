/*
 * Connects SettingFragment to its inflated layout. The constructor looks up every required view,
 * assigns the five field views, and wires each clickable row or button to the matching fragment
 * method through a debouncing listener. Each clickable view is also kept in a private field here
 * so unbind can detach its listener later. unbind may run only once; it clears the fragment's
 * fields and every listener, then drops its own references.
 */
package com.garrotro.lovechat.ui.index.mine.setting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null value marks the binding as already cleared.
   */
  private SettingFragment target;

  /**
   * These kept views serve only unbind; the fragment itself holds just toolbar, tv_cache,
   * tv_update, ll_charge and s_3.
   */
  private View llChargeView;

  private View llAboutView;

  private View llBlockView;

  private View llUpdateView;

  private View llClearCacheView;

  private View llRankView;

  private View llExitView;

  private View llFeedbackView;

  private View llHelpView;

  private View llZxView;

  private View btnTest1View;

  private View btnTest2View;

  private View btnTest4View;

  private View btnTest3View;

  private View btnTest5View;

  private View btnTest6View;

  private View btnTest7View;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type, and its message names the field, for example field 'toolbar'.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    // ll_charge is both a bound field and a click target, so one lookup feeds target.ll_charge and
    // llChargeView, and the description names both.
    view = Utils.findRequiredView(source, R.id.ll_charge, "field 'll_charge' and method 'll_charge'");
    target.ll_charge = view;
    llChargeView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, and
    // that state is shared by all such listeners, so two fast taps on different rows run only the
    // first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_charge();
      }
    });
    target.s_3 = Utils.findRequiredViewAsType(source, R.id.s_3, "field 's_3'", Switch.class);
    // From here on, views that are only click targets are looked up with findRequiredView and are
    // never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'll_about'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_about();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_block, "method 'll_block'");
    llBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_block();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'll_update'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_update();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'll_clear_cache'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_clear_cache();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rank, "method 'll_rank'");
    llRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_rank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'll_exit'");
    llExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'll_feedback'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'll_help'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_help();
      }
    });
    // The fragment's ll_zx has no DoubleUtils check, so this debouncing listener is what stops
    // repeated taps on this row.
    view = Utils.findRequiredView(source, R.id.ll_zx, "method 'll_zx'");
    llZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zx();
      }
    });
    // The test buttons are required views too, so a layout missing any of these ids fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.btn_test_1, "method 'btn_test_1'");
    btnTest1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_test_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_2, "method 'btn_test_2'");
    btnTest2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_test_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_4, "method 'btn_test_4'");
    btnTest4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_test_4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_3, "method 'btn_test_3'");
    btnTest3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_test_3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_5, "method 'btn_test_5'");
    btnTest5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_test_5();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_6, "method 'btn_test_6'");
    btnTest6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_test_6();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_7, "method 'btn_test_7'");
    btnTest7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_test_7();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the method clear the field before it clears the
    // fragment's views.
    SettingFragment target = this.target;
    // A second unbind call stops here instead of reaching the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.toolbar = null;
    target.tv_cache = null;
    target.tv_update = null;
    target.ll_charge = null;
    target.s_3 = null;

    // Removing each listener drops the view's link to the anonymous listener and through it to the
    // fragment; nulling the field then releases the view from this binding.
    llChargeView.setOnClickListener(null);
    llChargeView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llBlockView.setOnClickListener(null);
    llBlockView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llRankView.setOnClickListener(null);
    llRankView = null;
    llExitView.setOnClickListener(null);
    llExitView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llZxView.setOnClickListener(null);
    llZxView = null;
    btnTest1View.setOnClickListener(null);
    btnTest1View = null;
    btnTest2View.setOnClickListener(null);
    btnTest2View = null;
    btnTest4View.setOnClickListener(null);
    btnTest4View = null;
    btnTest3View.setOnClickListener(null);
    btnTest3View = null;
    btnTest5View.setOnClickListener(null);
    btnTest5View = null;
    btnTest6View.setOnClickListener(null);
    btnTest6View = null;
    btnTest7View.setOnClickListener(null);
    btnTest7View = null;
  }
}
