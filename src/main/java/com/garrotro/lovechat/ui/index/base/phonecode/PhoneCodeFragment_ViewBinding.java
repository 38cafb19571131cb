/*
 * Connects a PhoneCodeFragment's view fields to the views in its layout and releases them again.
 * The constructor looks up each required id under the given root and stores the view on the
 * fragment. unbind sets every one of those fields back to null and can run only once per binding.
 */
package com.garrotro.lovechat.ui.index.base.phonecode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.widget.verificationcodeInput.VerificationCodeInput;

public class PhoneCodeFragment_ViewBinding implements Unbinder {
  private PhoneCodeFragment target;

  /**
   * Each lookup fails if the id is missing under source, and the typed variants also fail on a
   * view of the wrong class. The quoted field name is used in that failure message.
   */
  public PhoneCodeFragment_ViewBinding(PhoneCodeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.v_next = Utils.findRequiredViewAsType(source, R.id.v_next, "field 'v_next'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'verificationCodeInput'", VerificationCodeInput.class);
    target.iv_auth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'iv_auth'", ImageView.class);
    target.iv_auth_ref = Utils.findRequiredViewAsType(source, R.id.iv_auth_ref, "field 'iv_auth_ref'", ImageView.class);
    target.et_auth = Utils.findRequiredViewAsType(source, R.id.et_auth, "field 'et_auth'", EditText.class);
    // pb_auth and ll_yzm are stored as plain View, so no type is checked for them.
    target.pb_auth = Utils.findRequiredView(source, R.id.pb_auth, "field 'pb_auth'");
    target.tv_auth_tips = Utils.findRequiredViewAsType(source, R.id.tv_auth_tips, "field 'tv_auth_tips'", TextView.class);
    target.ll_yzm = Utils.findRequiredView(source, R.id.ll_yzm, "field 'll_yzm'");
  }

  @Override
  public void unbind() {
    PhoneCodeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_phone = null;
    target.v_next = null;
    target.tv_next = null;
    target.verificationCodeInput = null;
    target.iv_auth = null;
    target.iv_auth_ref = null;
    target.et_auth = null;
    target.pb_auth = null;
    target.tv_auth_tips = null;
    target.ll_yzm = null;
  }
}
