/*
 * Binds DiscoverFragment's three view fields and its two click handlers from an inflated layout,
 * and undoes all of it in unbind.
 */
package com.garrotro.lovechat.ui.index.discover;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  private View viewIvTopic;

  private View viewIvAddPost;

  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from the layout or, for the typed
    // lookups, if the view has the wrong type.
    target.main_container = Utils.findRequiredView(source, R.id.main_container, "field 'main_container'");
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    viewIvTopic = Utils.findRequiredView(source, R.id.iv_topic, "method 'iv_topic'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before it re-enables
    // itself on the next main-thread pass. This comes on top of the fragment's own double-click
    // check.
    viewIvTopic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_topic();
      }
    });
    viewIvAddPost = Utils.findRequiredView(source, R.id.iv_add_post, "method 'iv_add_post'");
    viewIvAddPost.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_add_post();
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind fails here, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_container = null;
    target.magic_indicator = null;
    target.vp_content = null;
    // Removing the listeners drops the anonymous classes' reference to the fragment.
    viewIvTopic.setOnClickListener(null);
    viewIvTopic = null;
    viewIvAddPost.setOnClickListener(null);
    viewIvAddPost = null;
  }
}
