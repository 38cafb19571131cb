/*
 * Binds five views of a HaoNanFragmentYK from an inflated root into its fields when constructed,
 * and nulls those fields again in unbind. Each binding can be unbound only once.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds HaoNanFragmentYK's views by id. Each lookup throws if the layout lacks that id or the view has
 * the wrong type.
 */
public class HaoNanFragmentYK_ViewBinding implements Unbinder {
  private HaoNanFragmentYK target;

  public HaoNanFragmentYK_ViewBinding(HaoNanFragmentYK target, View source) {
    this.target = target;

    // main_container, fl_content and iv_matching are read as plain View with no type check. Only
    // the indicator and the pager are checked against a class.
    target.main_container = Utils.findRequiredView(source, R.id.main_container, "field 'main_container'");
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPagerCompatNoScroll.class);
    target.fl_content = Utils.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.iv_matching = Utils.findRequiredView(source, R.id.iv_matching, "field 'iv_matching'");
  }

  @Override
  public void unbind() {
    HaoNanFragmentYK target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.main_container = null;
    target.magic_indicator = null;
    target.vp_content = null;
    target.fl_content = null;
    target.iv_matching = null;
  }
}
