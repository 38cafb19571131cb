/*
 * ButterKnife binding for UserReportFragment. The constructor looks up the three fields and the
 * two clickable views in source, failing at once if an id is missing, and routes clicks to iv_add
 * and commit through debouncing listeners. unbind clears the fields and the listeners again, and a
 * second unbind throws, so each binding can be released only once.
 */
package com.garrotro.lovechat.ui.index.base.userreport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class UserReportFragment_ViewBinding implements Unbinder {
  private UserReportFragment target;

  private View viewIvAdd;

  private View viewCommit;

  public UserReportFragment_ViewBinding(final UserReportFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout or the view has another type.
    target.rg_reason = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'rg_reason'", RadioGroup.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.ll_imgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'll_imgs'", LinearLayout.class);
    viewIvAdd = Utils.findRequiredView(source, R.id.iv_add, "method 'iv_add'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which works alongside commit's own DoubleUtils check.
    viewIvAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_add();
      }
    });
    viewCommit = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
    viewCommit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    UserReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail on the check above.
    this.target = null;

    target.rg_reason = null;
    target.et = null;
    target.ll_imgs = null;
    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
