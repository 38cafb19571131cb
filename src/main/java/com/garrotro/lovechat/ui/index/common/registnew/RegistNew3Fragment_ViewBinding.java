/*
 * Connects RegistNew3Fragment's date picker, checked to be a DatePicker, and its next button to
 * the layout views with those ids, and nulls both fields on unbind.
 */
package com.garrotro.lovechat.ui.index.common.registnew;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class RegistNew3Fragment_ViewBinding implements Unbinder {
  private RegistNew3Fragment target;

  public RegistNew3Fragment_ViewBinding(RegistNew3Fragment target, View source) {
    this.target = target;

    target.dp = Utils.findRequiredViewAsType(source, R.id.dp, "field 'dp'", DatePicker.class);
    target.tv_next = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next'");
  }

  @Override
  public void unbind() {
    RegistNew3Fragment target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dp = null;
    target.tv_next = null;
  }
}
