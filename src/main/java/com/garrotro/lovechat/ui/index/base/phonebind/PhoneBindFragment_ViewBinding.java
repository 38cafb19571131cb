/*
 * Connects the fragment's view fields to views in the inflated layout by id and disconnects them
 * again. The constructor looks up each id under source. A missing id fails with a message naming
 * the field, and a view of the wrong class fails the typed lookup. unbind nulls every field, so
 * later code in the fragment that touches these views must check for null, as onCancel does.
 */
package com.garrotro.lovechat.ui.index.base.phonebind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class PhoneBindFragment_ViewBinding implements Unbinder {
  private PhoneBindFragment target;

  @UiThread
  public PhoneBindFragment_ViewBinding(PhoneBindFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // iv_clear, pb_auth and ll_yzm are bound as plain View, so no class check applies to them.
    target.iv_clear = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.v_next = Utils.findRequiredViewAsType(source, R.id.v_next, "field 'v_next'", TextView.class);
    target.iv_auth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'iv_auth'", ImageView.class);
    target.iv_auth_ref = Utils.findRequiredViewAsType(source, R.id.iv_auth_ref, "field 'iv_auth_ref'", ImageView.class);
    target.et_auth = Utils.findRequiredViewAsType(source, R.id.et_auth, "field 'et_auth'", EditText.class);
    target.pb_auth = Utils.findRequiredView(source, R.id.pb_auth, "field 'pb_auth'");
    target.tv_auth_tips = Utils.findRequiredViewAsType(source, R.id.tv_auth_tips, "field 'tv_auth_tips'", TextView.class);
    target.ll_yzm = Utils.findRequiredView(source, R.id.ll_yzm, "field 'll_yzm'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBindFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_phone = null;
    target.iv_clear = null;
    target.v_next = null;
    target.iv_auth = null;
    target.iv_auth_ref = null;
    target.et_auth = null;
    target.pb_auth = null;
    target.tv_auth_tips = null;
    target.ll_yzm = null;
  }
}
