/*
 * Looks up the auth screen's views under a root view, stores them in AuthFragment's fields, and
 * routes clicks on four views to fragment methods through debouncing listeners. The constructor
 * does all lookup and wiring at once. unbind reverses it by nulling the fragment fields and
 * removing the four listeners. It may run only once, because a second call finds target already
 * null and throws.
 */
package com.garrotro.lovechat.ui.index.common.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class AuthFragment_ViewBinding implements Unbinder {
  private AuthFragment target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can remove its listener. For
   * tv_tips this is the only reference, because the fragment has no field for it.
   */
  private View view7f0a0201;

  private View view7f0a037f;

  private View view7f0a0582;

  private View view7f0a05c3;

  public AuthFragment_ViewBinding(final AuthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, so every view looked up here
    // must exist in the inflated layout.
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'iv_head'");
    // castView checks that the found view is an ImageView before the fragment gets it, while the
    // untyped view is still kept for the listener.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    view7f0a0201 = view;
    // The debouncing listener drops a quick repeat tap, so one burst of taps calls iv_head once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_head();
      }
    });
    target.iv_auth_o = Utils.findRequiredViewAsType(source, R.id.iv_auth_o, "field 'iv_auth_o'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_add = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add'");
    view = Utils.findRequiredView(source, R.id.rf_add, "field 'rf_add' and method 'rf_add'");
    target.rf_add = view;
    view7f0a037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rf_add();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'tv_next'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f0a0582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_next();
      }
    });
    // tv_tips is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_tips, "method 'tv_tips'");
    view7f0a05c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_tips();
      }
    });
  }

  @Override
  public void unbind() {
    AuthFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails fast instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll = null;
    target.iv_head = null;
    target.iv_auth_o = null;
    target.tv_title = null;
    target.iv_add = null;
    target.rf_add = null;
    target.tv_next = null;

    // Removing each listener drops the anonymous listener, which holds the fragment through
    // target.
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
    view7f0a037f.setOnClickListener(null);
    view7f0a037f = null;
    view7f0a0582.setOnClickListener(null);
    view7f0a0582 = null;
    view7f0a05c3.setOnClickListener(null);
    view7f0a05c3 = null;
  }
}
