/*
 * Connects MemberFragment's view fields to the inflated layout and later releases them. The
 * constructor resolves each id inside the given root view and assigns the matching field, casting
 * where the field has a specific widget type. unbind reverses this once by clearing every field.
 * The fragment's code must not touch these fields after that.
 */
package com.garrotro.lovechat.ui.index.common.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  /**
   * Each lookup throws when the id is absent from source, or when the view has the wrong type. The
   * message names the field, so a layout missing any of these fourteen ids fails at bind time
   * rather than later.
   */
  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.ll_item_1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'll_item_1'", LinearLayout.class);
    target.ll_item_2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'll_item_2'", LinearLayout.class);
    target.ll_item_3 = Utils.findRequiredViewAsType(source, R.id.ll_item_3, "field 'll_item_3'", LinearLayout.class);
    target.tv_sale_tag_1 = Utils.findRequiredView(source, R.id.tv_sale_tag_1, "field 'tv_sale_tag_1'");
    target.tv_sale_tag_2 = Utils.findRequiredView(source, R.id.tv_sale_tag_2, "field 'tv_sale_tag_2'");
    target.tv_sale_tag_3 = Utils.findRequiredView(source, R.id.tv_sale_tag_3, "field 'tv_sale_tag_3'");
    target.iv_open = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open'");
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    // Clearing target marks the binding as used. A second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view reference so the fragment stops holding the old view hierarchy.
    target.iv_back = null;
    target.ll = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.iv_card = null;
    target.ll_item_1 = null;
    target.ll_item_2 = null;
    target.ll_item_3 = null;
    target.tv_sale_tag_1 = null;
    target.tv_sale_tag_2 = null;
    target.tv_sale_tag_3 = null;
    target.iv_open = null;
    target.tv_day = null;
  }
}
