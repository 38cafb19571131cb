/*
 * Binds RelationFragment's view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.garrotro.lovechat.ui.index.mine.relation;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RelationFragment_ViewBinding implements Unbinder {
  private RelationFragment target;

  public RelationFragment_ViewBinding(RelationFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout has no view with that id, or
    // if the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.iv_search_close = Utils.findRequiredView(source, R.id.iv_search_close, "field 'iv_search_close'");
  }

  @Override
  public void unbind() {
    RelationFragment target = this.target;
    // Clearing target first lets a second unbind see it is null and throw, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.toolbar = null;
    target.magic_indicator = null;
    target.vp_content = null;
    target.et = null;
    target.iv_search_close = null;
  }
}
