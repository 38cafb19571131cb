/*
 * Binds the fragment's annotated fields to views in the inflated layout by id and attaches click
 * listeners that call iv_refresh and next. The constructor does all the binding at once. unbind
 * clears those fields and listeners and may be called only once.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.widget.cardslidepanel.CardSlidePanel;

public class SubHaoNan1FragmentNewYK_ViewBinding implements Unbinder {
  private SubHaoNan1FragmentNewYK target;

  private View viewRefresh;

  private View viewNext;

  public SubHaoNan1FragmentNewYK_ViewBinding(final SubHaoNan1FragmentNewYK target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.iv_dislike = Utils.findRequiredViewAsType(source, R.id.iv_dislike, "field 'iv_dislike'", ImageView.class);
    target.iv_empty = Utils.findRequiredView(source, R.id.cv_empty, "field 'iv_empty'");
    target.ll_vip = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip'");
    target.tv_open_1 = Utils.findRequiredView(source, R.id.tv_open_1, "field 'tv_open_1'");
    target.iv_vip_close = Utils.findRequiredView(source, R.id.iv_vip_close, "field 'iv_vip_close'");
    target.slidePanel = Utils.findRequiredViewAsType(source, R.id.image_slide_panel, "field 'slidePanel'", CardSlidePanel.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'iv_refresh'");
    viewRefresh = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens one prompt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    SubHaoNan1FragmentNewYK target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_like = null;
    target.iv_dislike = null;
    target.iv_empty = null;
    target.ll_vip = null;
    target.tv_open_1 = null;
    target.iv_vip_close = null;
    target.slidePanel = null;

    // Removing the listeners drops their references to the fragment, which they call through.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
