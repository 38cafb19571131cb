/*
 * Binds each annotated field of FindPWDFragment to its view and clears the bindings again. The
 * constructor looks up every field's id in the given root view and stores the matches on the
 * fragment. unbind sets all those fields back to null and may run only once.
 */
package com.garrotro.lovechat.ui.index.base.findpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class FindPWDFragment_ViewBinding implements Unbinder {
  private FindPWDFragment target;

  /**
   * source must be the fragment's inflated root. A missing id or a view of the wrong type makes
   * the lookup throw, and the field description string names the field in that error.
   */
  public FindPWDFragment_ViewBinding(FindPWDFragment target, View source) {
    this.target = target;

    // The AsType lookups also cast to the declared field type, for example TextView here.
    target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Fields declared as plain View use findRequiredView, which only needs the id to exist.
    target.iv_phone_clear = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'iv_phone_clear'");
    target.iv_pwd_clear = Utils.findRequiredView(source, R.id.iv_pwd_clear, "field 'iv_pwd_clear'");
    target.iv_code_clear = Utils.findRequiredView(source, R.id.iv_code_clear, "field 'iv_code_clear'");
    target.v_next = Utils.findRequiredView(source, R.id.v_next, "field 'v_next'");
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.togglePwd, "field 'togglePwd'", ToggleButton.class);
    target.iv_auth_ref = Utils.findRequiredViewAsType(source, R.id.iv_auth_ref, "field 'iv_auth_ref'", ImageView.class);
    target.iv_auth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'iv_auth'", ImageView.class);
    target.et_auth = Utils.findRequiredViewAsType(source, R.id.et_auth, "field 'et_auth'", EditText.class);
    target.tv_auth_tips = Utils.findRequiredViewAsType(source, R.id.tv_auth_tips, "field 'tv_auth_tips'", TextView.class);
    target.pb_auth = Utils.findRequiredView(source, R.id.pb_auth, "field 'pb_auth'");
  }

  @Override
  public void unbind() {
    FindPWDFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // fragment once unbind returns.
    this.target = null;

    target.tv_get_code = null;
    target.toolbar = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.et_code = null;
    target.iv_phone_clear = null;
    target.iv_pwd_clear = null;
    target.iv_code_clear = null;
    target.v_next = null;
    target.togglePwd = null;
    target.iv_auth_ref = null;
    target.iv_auth = null;
    target.et_auth = null;
    target.tv_auth_tips = null;
    target.pb_auth = null;
  }
}
