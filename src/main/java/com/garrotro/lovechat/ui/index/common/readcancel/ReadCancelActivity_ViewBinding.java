/*
 * Binds ReadCancelActivity's six view fields by finding each id in a source view and checking its
 * type. unbind nulls them again so the activity no longer references those views.
 */
package com.garrotro.lovechat.ui.index.common.readcancel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.garrotro.lovechat.R;

public class ReadCancelActivity_ViewBinding implements Unbinder {
  private ReadCancelActivity target;

  public ReadCancelActivity_ViewBinding(ReadCancelActivity target) {
    // Without an explicit source, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ReadCancelActivity_ViewBinding(ReadCancelActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched type throws, with the field name in the message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tv_0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv_0'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", BGAProgressBar.class);
    target.tv_pb = Utils.findRequiredViewAsType(source, R.id.tv_pb, "field 'tv_pb'", TextView.class);
    target.fl_pb = Utils.findRequiredViewAsType(source, R.id.fl_pb, "field 'fl_pb'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReadCancelActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail fast instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.fl = null;
    target.tv_0 = null;
    target.pb = null;
    target.tv_pb = null;
    target.fl_pb = null;
  }
}
