/*
 * The constructor finds six views by id in the source view and writes them into the fragment's
 * package-visible fields, and unbind() sets the same fields to null so the fragment keeps no views
 * once its view is gone. Each binding object can be unbound once, because unbind clears its target
 * reference.
 */
package com.garrotro.lovechat.ui.index.base.configpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

/**
 * Butter Knife binding: fills the fragment's view fields from the root view.
 */
public class ConfigPWDFragment_ViewBinding implements Unbinder {
  private ConfigPWDFragment target;

  public ConfigPWDFragment_ViewBinding(ConfigPWDFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or, for typed lookups, if the view has another
    // class; the quoted field name goes into that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.togglePwd, "field 'togglePwd'", ToggleButton.class);
    target.iv_pwd_clear = Utils.findRequiredView(source, R.id.iv_pwd_clear, "field 'iv_pwd_clear'");
    target.v_next = Utils.findRequiredView(source, R.id.v_next, "field 'v_next'");
  }

  @Override
  public void unbind() {
    ConfigPWDFragment target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_phone = null;
    target.et_pwd = null;
    target.togglePwd = null;
    target.iv_pwd_clear = null;
    target.v_next = null;
  }
}
