/*
 * Looks up the fragment's views in an inflated layout, stores them in the fragment's fields, and
 * sends clicks on two views to fragment methods; unbind() undoes all of this. Each lookup uses
 * Butter Knife's required-view helpers, which throw if the id is missing from the layout. The
 * string passed with each lookup names the field or method in that error message. Clicks go
 * through DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind() may be called
 * only once, after which the fragment's fields are null.
 */
package com.garrotro.lovechat.ui.index.common.tixian;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class TiXianFragment_ViewBinding implements Unbinder {
  private TiXianFragment target;

  /**
   * Kept only so unbind() can detach the click listener; the fragment has no field for this view.
   */
  private View cbXyView;

  /**
   * Kept for the same reason as cbXyView, for the tv_p_1 click target.
   */
  private View tvP1View;

  public TiXianFragment_ViewBinding(final TiXianFragment target, View source) {
    this.target = target;

    View view;
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.iv_account_clear = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'iv_account_clear'");
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.iv_name_clear = Utils.findRequiredView(source, R.id.iv_name_clear, "field 'iv_name_clear'");
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_op_tips = Utils.findRequiredView(source, R.id.tv_op_tips, "field 'tv_op_tips'");
    target.v_next = Utils.findRequiredViewAsType(source, R.id.v_next, "field 'v_next'", TextView.class);
    // The "method 'cb_xy'" text is used only in the error if R.id.cb_xy is absent.
    view = Utils.findRequiredView(source, R.id.cb_xy, "method 'cb_xy'");
    cbXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cb_xy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_p_1, "method 'tv_p_1'");
    tvP1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_p_1();
      }
    });
  }

  @Override
  public void unbind() {
    TiXianFragment target = this.target;
    // Nulling target before clearing fields makes a second unbind() throw here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll = null;
    target.tv_tips = null;
    target.cb = null;
    target.et_account = null;
    target.iv_account_clear = null;
    target.et_name = null;
    target.iv_name_clear = null;
    target.tv_count = null;
    target.tv_op_tips = null;
    target.v_next = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so the
    // views no longer keep it reachable.
    cbXyView.setOnClickListener(null);
    cbXyView = null;
    tvP1View.setOnClickListener(null);
    tvP1View = null;
  }
}
