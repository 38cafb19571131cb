/*
 * Connects RegistNew4Fragment's image view, next button and text field to their layout views by
 * id, checking that iv is an ImageView and et an EditText, and nulls all three on unbind.
 */
package com.garrotro.lovechat.ui.index.common.registnew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class RegistNew4Fragment_ViewBinding implements Unbinder {
  private RegistNew4Fragment target;

  public RegistNew4Fragment_ViewBinding(RegistNew4Fragment target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_next = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next'");
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  public void unbind() {
    RegistNew4Fragment target = this.target;
    // Calling unbind twice throws, since the first call has already dropped the reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv_next = null;
    target.et = null;
  }
}
