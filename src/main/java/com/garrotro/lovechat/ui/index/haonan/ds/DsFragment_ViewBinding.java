/*
 * Binds DsFragment's view fields and click handlers to views found under a root view, and later
 * clears them. The constructor looks up each id, assigns it to the fragment, and keeps its own
 * reference to each of the six clickable rows so unbind can detach their listeners. unbind may run
 * once; a second call throws.
 */
package com.garrotro.lovechat.ui.index.haonan.ds;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.garrotro.lovechat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which lets a repeated unbind be detected.
   */
  private DsFragment target;

  /**
   * These six references exist so unbind can remove listeners. ll1, ll2 and ll3 have no field on
   * the fragment, so this is the only place they are kept.
   */
  private View ll4View;

  private View ll5View;

  private View ll6View;

  private View ll1View;

  private View ll2View;

  private View ll3View;

  /**
   * Every lookup fails with an exception naming the field if its id is missing from source. The
   * AsType variants also fail when the view has the wrong class, so the layout must contain all of
   * these ids.
   */
  public DsFragment_ViewBinding(final DsFragment target, View source) {
    this.target = target;

    View view;
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.lottieLoadingView = Utils.findRequiredViewAsType(source, R.id.lottieLoadingView, "field 'lottieLoadingView'", LottieAnimationView.class);
    // Plain findRequiredView returns a View, so no class check is made for this field.
    target.tvLottieLoadingView = Utils.findRequiredView(source, R.id.tvLottieLoadingView, "field 'tvLottieLoadingView'");
    target.tvLottieLoadingViewTitle = Utils.findRequiredViewAsType(source, R.id.tvLottieLoadingViewTitle, "field 'tvLottieLoadingViewTitle'", TextView.class);
    target.lottieLoadingView_voice = Utils.findRequiredViewAsType(source, R.id.lottieLoadingView_voice, "field 'lottieLoadingView_voice'", LottieAnimationView.class);
    target.tvLottieLoadingViewTitle_voice = Utils.findRequiredViewAsType(source, R.id.tvLottieLoadingViewTitle_voice, "field 'tvLottieLoadingViewTitle_voice'", TextView.class);
    target.tvLottieLoadingView_voice = Utils.findRequiredView(source, R.id.tvLottieLoadingView_voice, "field 'tvLottieLoadingView_voice'");
    target.lottieLoadingView_video = Utils.findRequiredViewAsType(source, R.id.lottieLoadingView_video, "field 'lottieLoadingView_video'", LottieAnimationView.class);
    target.tvLottieLoadingViewTitle_video = Utils.findRequiredViewAsType(source, R.id.tvLottieLoadingViewTitle_video, "field 'tvLottieLoadingViewTitle_video'", TextView.class);
    target.tvLottieLoadingView_video = Utils.findRequiredView(source, R.id.tvLottieLoadingView_video, "field 'tvLottieLoadingView_video'");
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.ll4, "field 'll4' and method 'll4'");
    target.ll4 = view;
    ll4View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a fast double tap calls ll4() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll4();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll5, "field 'll5' and method 'll5'");
    target.ll5 = view;
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll5();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll6, "field 'll6' and method 'll6'");
    target.ll6 = view;
    ll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll6();
      }
    });
    target.ll_auth_tips = Utils.findRequiredView(source, R.id.ll_auth_tips, "field 'll_auth_tips'");
    target.ll_pp = Utils.findRequiredView(source, R.id.ll_pp, "field 'll_pp'");
    // ll1 to ll3 bind only a click method; the view itself is never written to the fragment.
    view = Utils.findRequiredView(source, R.id.ll1, "method 'll1'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'll2'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'll3'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll3();
      }
    });
  }

  @Override
  public void unbind() {
    DsFragment target = this.target;
    // The first unbind nulls target just below, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old view hierarchy be collected once the
    // fragment's view is gone.
    target.magic_indicator = null;
    target.vp_content = null;
    target.lottieAnimationView = null;
    target.lottieLoadingView = null;
    target.tvLottieLoadingView = null;
    target.tvLottieLoadingViewTitle = null;
    target.lottieLoadingView_voice = null;
    target.tvLottieLoadingViewTitle_voice = null;
    target.tvLottieLoadingView_voice = null;
    target.lottieLoadingView_video = null;
    target.tvLottieLoadingViewTitle_video = null;
    target.tvLottieLoadingView_video = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll_auth_tips = null;
    target.ll_pp = null;

    // Removing each listener releases the anonymous listener's hold on the fragment, and then the
    // local reference is cleared.
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll6View.setOnClickListener(null);
    ll6View = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
  }
}
