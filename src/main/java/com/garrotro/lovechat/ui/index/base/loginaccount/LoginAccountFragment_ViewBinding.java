/*
 * Binds the login fragment's fields to the views in its inflated layout and wires the WeChat and
 * QQ icons to the fragment's click methods. unbind undoes this. Construct it only after the layout
 * exists, because every lookup throws when its id is missing. unbind works once: it clears target,
 * and a second call throws.
 */
package com.garrotro.lovechat.ui.index.base.loginaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class LoginAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private LoginAccountFragment target;

  /**
   * Kept only so unbind can detach this icon's listener, since the fragment has no field for the
   * view.
   */
  private View viewIvWxLogin;

  private View viewIvQqLogin;

  public LoginAccountFragment_ViewBinding(final LoginAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a Toolbar; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.iv_phone_clear = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'iv_phone_clear'");
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.togglePwd, "field 'togglePwd'", ToggleButton.class);
    target.iv_pwd_clear = Utils.findRequiredView(source, R.id.iv_pwd_clear, "field 'iv_pwd_clear'");
    target.tv_code_login = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tv_code_login'");
    target.tv_forget_pwd = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'");
    target.v_next = Utils.findRequiredView(source, R.id.v_next, "field 'v_next'");
    // The local view is reused for both icons, and each is also saved in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'iv_wx_login'");
    viewIvWxLogin = view;
    // ButterKnife's debouncing listener ignores taps that come in quick succession, so a double
    // tap calls iv_wx_login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_wx_login();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'iv_qq_login'");
    viewIvQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_qq_login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginAccountFragment target = this.target;
    // This guard makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.iv_phone_clear = null;
    target.togglePwd = null;
    target.iv_pwd_clear = null;
    target.tv_code_login = null;
    target.tv_forget_pwd = null;
    target.v_next = null;

    // Detaching the listeners drops the anonymous classes, which hold a reference to the fragment.
    viewIvWxLogin.setOnClickListener(null);
    viewIvWxLogin = null;
    viewIvQqLogin.setOnClickListener(null);
    viewIvQqLogin = null;
  }
}
