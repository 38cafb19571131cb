/*
 * Copies views from the given root into AboutActivity's fields when constructed, and sets them
 * back to null on unbind.
 */
package com.garrotro.lovechat.ui.index.mine.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

/**
 * Binds each annotated field of AboutActivity; findRequiredView throws when an id is absent from
 * the layout.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * The one-argument form searches the activity's whole window, starting from its decor view.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    // The typed lookup also throws when the view under tv_version is not a TextView.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.ll_agreement = Utils.findRequiredView(source, R.id.ll_agreement, "field 'll_agreement'");
    target.ll_privacy = Utils.findRequiredView(source, R.id.ll_privacy, "field 'll_privacy'");
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.iv_back = null;
    target.tv_version = null;
    target.ll_agreement = null;
    target.ll_privacy = null;
  }
}
