/*
 * Connects the eight view fields of LoginAndRegisterFragment to the inflated layout and
 * disconnects them again. The constructor looks each view up in the source view and stores it in
 * the target, and unbind sets every field back to null. After unbind the fragment holds no
 * reference to those views.
 */
package com.garrotro.lovechat.ui.index.base.loginandregister;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

/**
 * Butter Knife binding: fills the fragment's view fields from the root view.
 */
public class LoginAndRegisterFragment_ViewBinding implements Unbinder {
  private LoginAndRegisterFragment target;

  public LoginAndRegisterFragment_ViewBinding(LoginAndRegisterFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequired methods throw IllegalStateException when an id is absent from
    // the source view. So all eight ids must exist in the layout the fragment inflates.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_clear = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.v_next = Utils.findRequiredView(source, R.id.v_next, "field 'v_next'");
    target.iv_auth_ref = Utils.findRequiredViewAsType(source, R.id.iv_auth_ref, "field 'iv_auth_ref'", ImageView.class);
    target.iv_auth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'iv_auth'", ImageView.class);
    target.et_auth = Utils.findRequiredViewAsType(source, R.id.et_auth, "field 'et_auth'", EditText.class);
    target.tv_auth_tips = Utils.findRequiredViewAsType(source, R.id.tv_auth_tips, "field 'tv_auth_tips'", TextView.class);
    target.pb_auth = Utils.findRequiredView(source, R.id.pb_auth, "field 'pb_auth'");
  }

  @Override
  public void unbind() {
    LoginAndRegisterFragment target = this.target;
    // A second unbind throws IllegalStateException because the first call already cleared target.
    // Target is cleared before the fields, so the binding also drops its reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.iv_clear = null;
    target.v_next = null;
    target.iv_auth_ref = null;
    target.iv_auth = null;
    target.et_auth = null;
    target.tv_auth_tips = null;
    target.pb_auth = null;
  }
}
