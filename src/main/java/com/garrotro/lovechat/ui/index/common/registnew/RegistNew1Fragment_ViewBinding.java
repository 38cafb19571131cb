/*
 * Connects RegistNew1Fragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.garrotro.lovechat.ui.index.common.registnew;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class RegistNew1Fragment_ViewBinding implements Unbinder {
  private RegistNew1Fragment target;

  public RegistNew1Fragment_ViewBinding(RegistNew1Fragment target, View source) {
    this.target = target;

    target.ll_login = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login'");
    target.tv_boy = Utils.findRequiredView(source, R.id.tv_boy, "field 'tv_boy'");
    target.tv_girl = Utils.findRequiredView(source, R.id.tv_girl, "field 'tv_girl'");
  }

  @Override
  public void unbind() {
    RegistNew1Fragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_login = null;
    target.tv_boy = null;
    target.tv_girl = null;
  }
}
