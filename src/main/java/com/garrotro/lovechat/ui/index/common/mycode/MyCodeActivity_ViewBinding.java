/*
 * Binds MyCodeActivity's seven view fields by looking up each id in a source view and, for the
 * image and text views, checking the type. unbind reverses this by nulling those fields.
 */
package com.garrotro.lovechat.ui.index.common.mycode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class MyCodeActivity_ViewBinding implements Unbinder {
  private MyCodeActivity target;

  public MyCodeActivity_ViewBinding(MyCodeActivity target) {
    // With no source given, the activity's decor view is searched, so the layout must already be
    // attached.
    this(target, target.getWindow().getDecorView());
  }

  public MyCodeActivity_ViewBinding(MyCodeActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the field name in the message.
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.fl = Utils.findRequiredView(source, R.id.fl, "field 'fl'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_down = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down'");
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
  }

  @Override
  public void unbind() {
    MyCodeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_code = null;
    target.fl = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_sn = null;
    target.tv_down = null;
    target.iv_back = null;
  }
}
