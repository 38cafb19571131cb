/*
 * Connects EntranceFragment to its inflated layout. The constructor looks up each required view by
 * id, fills the fields tv_send_code, et_phone, et_auth, cb and ll_cb, and attaches click listeners
 * that call the fragment's handlers. The clickable views are also kept here so unbind can detach
 * their listeners. unbind may run once, and it clears both the fragment's fields and its own
 * references.
 */
package com.garrotro.lovechat.ui.index.entrance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class EntranceFragment_ViewBinding implements Unbinder {
  private EntranceFragment target;

  private View tvSendCodeView;

  private View vNextView;

  private View ivWxLoginView;

  private View ivQqLoginView;

  private View tvXy1View;

  private View tvXy2View;

  private View mainContainerView;

  public EntranceFragment_ViewBinding(final EntranceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, so a
    // missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'tv_send_code'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    tvSendCodeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's re-enable post has run, on top of the fragment's own DoubleUtils checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_send_code();
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_auth = Utils.findRequiredViewAsType(source, R.id.et_auth, "field 'et_auth'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.ll_cb = Utils.findRequiredViewAsType(source, R.id.ll_cb, "field 'll_cb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_next, "method 'v_next'");
    vNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.v_next();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'iv_wx_login'");
    ivWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_wx_login();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'iv_qq_login'");
    ivQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_qq_login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy_1, "method 'tv_xy_1'");
    tvXy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_xy_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy_2, "method 'tv_xy_2'");
    tvXy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_xy_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_container, "method 'main_container'");
    mainContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // main_container is the one handler given the clicked view, which it needs to hide the
        // keyboard.
        target.main_container(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EntranceFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_send_code = null;
    target.et_phone = null;
    target.et_auth = null;
    target.cb = null;
    target.ll_cb = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // into the fragment.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    vNextView.setOnClickListener(null);
    vNextView = null;
    ivWxLoginView.setOnClickListener(null);
    ivWxLoginView = null;
    ivQqLoginView.setOnClickListener(null);
    ivQqLoginView = null;
    tvXy1View.setOnClickListener(null);
    tvXy1View = null;
    tvXy2View.setOnClickListener(null);
    tvXy2View = null;
    mainContainerView.setOnClickListener(null);
    mainContainerView = null;
  }
}
