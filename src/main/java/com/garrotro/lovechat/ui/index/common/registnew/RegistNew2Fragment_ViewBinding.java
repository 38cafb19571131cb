/*
 * Connects RegistNew2Fragment's add button, image view and next button to their layout views by
 * id, with iv checked to be an ImageView, and releases them on unbind.
 */
package com.garrotro.lovechat.ui.index.common.registnew;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class RegistNew2Fragment_ViewBinding implements Unbinder {
  private RegistNew2Fragment target;

  public RegistNew2Fragment_ViewBinding(RegistNew2Fragment target, View source) {
    this.target = target;

    target.fl_add = Utils.findRequiredView(source, R.id.fl_add, "field 'fl_add'");
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_next = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next'");
  }

  @Override
  public void unbind() {
    RegistNew2Fragment target = this.target;
    // Throws on a repeated unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_add = null;
    target.iv = null;
    target.tv_next = null;
  }
}
