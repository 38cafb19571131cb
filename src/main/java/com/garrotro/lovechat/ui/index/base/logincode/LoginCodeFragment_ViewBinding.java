/*
 * Connects a LoginCodeFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and wires the WeChat and QQ login images to
 * iv_wx_login and iv_qq_login. unbind reverses this by clearing the fields and the two click
 * listeners.
 */
package com.garrotro.lovechat.ui.index.base.logincode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginCodeFragment_ViewBinding implements Unbinder {
  private LoginCodeFragment target;

  /**
   * Kept only so unbind can remove the listener, because the fragment has no field for the two
   * login images.
   */
  private View wxLoginView;

  private View qqLoginView;

  public LoginCodeFragment_ViewBinding(final LoginCodeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is absent from the layout
    // or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, com.garrotro.lovechat.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, com.garrotro.lovechat.R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_clear = Utils.findRequiredView(source, com.garrotro.lovechat.R.id.iv_clear, "field 'iv_clear'");
    target.v_next = Utils.findRequiredView(source, com.garrotro.lovechat.R.id.v_next, "field 'v_next'");
    target.tv_login_1 = Utils.findRequiredView(source, com.garrotro.lovechat.R.id.tv_login_1, "field 'tv_login_1'");
    target.iv_auth_ref = Utils.findRequiredViewAsType(source, com.garrotro.lovechat.R.id.iv_auth_ref, "field 'iv_auth_ref'", ImageView.class);
    target.iv_auth = Utils.findRequiredViewAsType(source, com.garrotro.lovechat.R.id.iv_auth, "field 'iv_auth'", ImageView.class);
    target.et_auth = Utils.findRequiredViewAsType(source, com.garrotro.lovechat.R.id.et_auth, "field 'et_auth'", EditText.class);
    target.tv_auth_tips = Utils.findRequiredViewAsType(source, com.garrotro.lovechat.R.id.tv_auth_tips, "field 'tv_auth_tips'", TextView.class);
    target.pb_auth = Utils.findRequiredView(source, com.garrotro.lovechat.R.id.pb_auth, "field 'pb_auth'");
    view = Utils.findRequiredView(source, com.garrotro.lovechat.R.id.iv_wx_login, "method 'iv_wx_login'");
    wxLoginView = view;
    // The debouncing listener filters rapid repeat clicks before the handler runs its own
    // DoubleUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_wx_login();
      }
    });
    view = Utils.findRequiredView(source, com.garrotro.lovechat.R.id.iv_qq_login, "method 'iv_qq_login'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_qq_login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginCodeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_phone = null;
    target.iv_clear = null;
    target.v_next = null;
    target.tv_login_1 = null;
    target.iv_auth_ref = null;
    target.iv_auth = null;
    target.et_auth = null;
    target.tv_auth_tips = null;
    target.pb_auth = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the fragment.
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
  }
}
