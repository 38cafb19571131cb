/*
 * Binds the fragment's views to its fields by id and wires the add_img view to add_img through a
 * debouncing click listener; unbind reverses this and may run only once.
 */
package com.garrotro.lovechat.ui.index.common.uploadhead;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class UploadHeadFragment_ViewBinding implements Unbinder {
  private UploadHeadFragment target;

  private View addImgView;

  public UploadHeadFragment_ViewBinding(UploadHeadFragment target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.tv_commit = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    target.ll_title = Utils.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    View view;
    // The view is kept in addImgView so unbind can detach its listener later; findRequiredView
    // throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.add_img, "method 'add_img'");
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_img();
      }
    });
  }

  @Override
  public void unbind() {
    UploadHeadFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.iv_back = null;
    target.tv_commit = null;
    target.ll_title = null;

    // Removing the listener drops the reference it holds to the fragment through target.
    addImgView.setOnClickListener(null);
    addImgView = null;
  }
}
