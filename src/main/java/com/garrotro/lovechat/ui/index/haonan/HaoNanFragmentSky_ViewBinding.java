/*
 * Connects a HaoNanFragmentSky to its layout. The constructor looks up each required view by id
 * into the fragment's fields, then attaches debounced click listeners to seven views, each calling
 * the fragment method of the same name. Three of those views, ll4, ll5 and ll6, are also stored in
 * fragment fields, while the other four are held only here. unbind reverses the work: it clears
 * the fragment's fields, detaches every listener and can run only once.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.widget.DragFloatActionButton;
import com.garrotro.lovechat.widget.soulplanet.adapter.TagCloudView;

public class HaoNanFragmentSky_ViewBinding implements Unbinder {
  private HaoNanFragmentSky target;

  /**
   * Each of the seven private view fields keeps one clicked view so unbind can remove its
   * listener; field names differ from ids, for example heartMatchView holds ll1 and tvProvinceView
   * holds tv_province.
   */
  private View voiceLayoutView;

  private View videoLayoutView;

  private View flirtLayoutView;

  private View heartMatchView;

  private View dsView;

  private View chatCallView;

  private View tvProvinceView;

  /**
   * Every lookup here is a required one, so the layout must contain all of these ids or the
   * constructor throws.
   */
  public HaoNanFragmentSky_ViewBinding(final HaoNanFragmentSky target, View source) {
    this.target = target;

    View view;
    target.main_container = Utils.findRequiredView(source, R.id.main_container, "field 'main_container'");
    // The view with id tcv is bound to the soulPlanet field and must be a TagCloudView.
    target.soulPlanet = Utils.findRequiredViewAsType(source, R.id.tcv, "field 'soulPlanet'", TagCloudView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.lottieLoadingView = Utils.findRequiredViewAsType(source, R.id.lottieLoadingView, "field 'lottieLoadingView'", LottieAnimationView.class);
    // Plain findRequiredView is used because these fields are typed as View; the AsType lookups
    // also check the class.
    target.tvLottieLoadingView = Utils.findRequiredView(source, R.id.tvLottieLoadingView, "field 'tvLottieLoadingView'");
    target.tvLottieLoadingViewTitle = Utils.findRequiredViewAsType(source, R.id.tvLottieLoadingViewTitle, "field 'tvLottieLoadingViewTitle'", TextView.class);
    target.lottieLoadingView_voice = Utils.findRequiredViewAsType(source, R.id.lottieLoadingView_voice, "field 'lottieLoadingView_voice'", LottieAnimationView.class);
    target.tvLottieLoadingViewTitle_voice = Utils.findRequiredViewAsType(source, R.id.tvLottieLoadingViewTitle_voice, "field 'tvLottieLoadingViewTitle_voice'", TextView.class);
    target.tvLottieLoadingView_voice = Utils.findRequiredView(source, R.id.tvLottieLoadingView_voice, "field 'tvLottieLoadingView_voice'");
    target.lottieLoadingView_video = Utils.findRequiredViewAsType(source, R.id.lottieLoadingView_video, "field 'lottieLoadingView_video'", LottieAnimationView.class);
    target.tvLottieLoadingViewTitle_video = Utils.findRequiredViewAsType(source, R.id.tvLottieLoadingViewTitle_video, "field 'tvLottieLoadingViewTitle_video'", TextView.class);
    target.tvLottieLoadingView_video = Utils.findRequiredView(source, R.id.tvLottieLoadingView_video, "field 'tvLottieLoadingView_video'");
    target.dfab = Utils.findRequiredViewAsType(source, R.id.dfab, "field 'dfab'", DragFloatActionButton.class);
    // ll4 is both a field and a click target, so the same view goes into voiceLayout and
    // voiceLayoutView before its listener is set; ll5 and ll6 follow the same steps for
    // videoLayout and flirtLayout.
    view = Utils.findRequiredView(source, R.id.ll4, "field 'll4' and method 'll4'");
    target.voiceLayout = view;
    voiceLayoutView = view;
    // Debounced, so taps arriving too close together reach ll4 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll4();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll5, "field 'll5' and method 'll5'");
    target.videoLayout = view;
    videoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll5();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll6, "field 'll6' and method 'll6'");
    target.flirtLayout = view;
    flirtLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll6();
      }
    });
    // From here on the views are click targets only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.ll1, "method 'll1'");
    heartMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'll2'");
    dsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'll3'");
    chatCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "method 'tv_province'");
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_province();
      }
    });
  }

  @Override
  public void unbind() {
    HaoNanFragmentSky target = this.target;
    // Guards against a second unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the fragment holds no views after unbinding.
    target.main_container = null;
    target.soulPlanet = null;
    target.tv_count = null;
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
    target.dfab = null;
    target.voiceLayout = null;
    target.videoLayout = null;
    target.flirtLayout = null;

    // Listeners are removed through the private fields, which is why the four click-only views had
    // to be kept here.
    voiceLayoutView.setOnClickListener(null);
    voiceLayoutView = null;
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    flirtLayoutView.setOnClickListener(null);
    flirtLayoutView = null;
    heartMatchView.setOnClickListener(null);
    heartMatchView = null;
    dsView.setOnClickListener(null);
    dsView = null;
    chatCallView.setOnClickListener(null);
    chatCallView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
  }
}
