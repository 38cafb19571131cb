/*
 * Connects a PersonInfo1Fragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches click listeners that call the
 * fragment's handler methods. The rows that carry listeners are also kept in this object so unbind
 * can detach them. unbind reverses all of this in one pass and can run only once per binding;
 * afterwards the fragment's view fields are null, so handler code must not touch them.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class PersonInfo1Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private PersonInfo1Fragment target;

  /**
   * Each of these fields keeps one clickable row so unbind can remove its listener and drop the
   * reference.
   */
  private View llAddHeadView;

  private View llNameView;

  private View llContentView;

  private View llHeightView;

  private View llWeightView;

  private View llLoveView;

  private View llRoleView;

  private View llBrithdayView;

  private View llCityView;

  public PersonInfo1Fragment_ViewBinding(final PersonInfo1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_brithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tv_brithday'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_love = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tv_love'", TextView.class);
    // v_next is looked up without a type check, so it binds as a plain View.
    target.v_next = Utils.findRequiredView(source, R.id.v_next, "field 'v_next'");
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.ll_imgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'll_imgs'", LinearLayout.class);
    // Click rows are looked up the same way; the quoted text names the handler method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_add_head, "method 'll_add_head'");
    llAddHeadView = view;
    // DebouncingOnClickListener drops any click on these listeners that arrives before its posted
    // re-enable has run on the main thread, so a quick double tap reaches ll_add_head only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_add_head();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'll_name'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_name();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'll_content'");
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_content();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "method 'll_height'");
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_height();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "method 'll_weight'");
    llWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_weight();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love, "method 'll_love'");
    llLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_love();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role, "method 'll_role'");
    llRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_role();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brithday, "method 'll_brithday'");
    llBrithdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_brithday();
      }
    });
    // A missing id aborts the constructor at that lookup, leaving the fields assigned so far
    // already set on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'll_city'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_city();
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfo1Fragment target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the guard above catches any later call.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment object lives on.
    target.toolbar = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_role = null;
    target.tv_brithday = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_love = null;
    target.v_next = null;
    target.tv_city = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.ll_imgs = null;

    // Listeners are detached before the references are dropped, so a stale view cannot call back
    // into the fragment.
    llAddHeadView.setOnClickListener(null);
    llAddHeadView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llContentView.setOnClickListener(null);
    llContentView = null;
    llHeightView.setOnClickListener(null);
    llHeightView = null;
    llWeightView.setOnClickListener(null);
    llWeightView = null;
    llLoveView.setOnClickListener(null);
    llLoveView = null;
    llRoleView.setOnClickListener(null);
    llRoleView = null;
    llBrithdayView.setOnClickListener(null);
    llBrithdayView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
