/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up each
 * required view in the source hierarchy and casts it where a typed field needs it. It then
 * attaches debounced click listeners that call the matching fragment method. Views that carry a
 * listener are also kept in this object's own fields so that unbind can detach those listeners
 * later. unbind may run only once; it clears the fragment's view fields and every listener set
 * here.
 */
package com.garrotro.lovechat.ui.index.base.personinfo2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class PersonInfo2Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings were already released.
   */
  private PersonInfo2Fragment target;

  private View ivImgView;

  private View cvWelcomeCodeView;

  private View ivBackView;

  private View llGender1View;

  private View llGender2View;

  private View ivNextView;

  public PersonInfo2Fragment_ViewBinding(final PersonInfo2Fragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view is reported
    // with both uses; the same view is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'iv_img'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    ivImgView = view;
    // The debouncing listener collapses taps that arrive in quick succession before they reach the
    // fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_img();
      }
    });
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.tv_welcome_code = Utils.findRequiredViewAsType(source, R.id.tv_welcome_code, "field 'tv_welcome_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_welcome_code, "field 'cv_welcome_code' and method 'cv_welcome_code'");
    // cv_welcome_code is stored as a plain View, so no cast is needed.
    target.cv_welcome_code = view;
    cvWelcomeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cv_welcome_code();
      }
    });
    target.tv_welcome_code_tips = Utils.findRequiredView(source, R.id.tv_welcome_code_tips, "field 'tv_welcome_code_tips'");
    // iv_back, both gender rows and iv_next have no fragment field; only their click methods are
    // bound, and each view is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender_1, "method 'll_gender_1'");
    llGender1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_gender_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender_2, "method 'll_gender_2'");
    llGender2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_gender_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'iv_next'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_next();
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfo2Fragment target = this.target;
    // A second call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.rb1 = null;
    target.rb2 = null;
    target.tv_welcome_code = null;
    target.cv_welcome_code = null;
    target.tv_welcome_code_tips = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep it reachable.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    cvWelcomeCodeView.setOnClickListener(null);
    cvWelcomeCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llGender1View.setOnClickListener(null);
    llGender1View = null;
    llGender2View.setOnClickListener(null);
    llGender2View = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
