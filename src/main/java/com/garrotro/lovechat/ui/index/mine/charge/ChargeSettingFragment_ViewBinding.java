/*
 * A ButterKnife binding for ChargeSettingFragment. The constructor finds each view by id in the
 * inflated source, assigns it to the matching field and wires the two price rows to ll_price_1 and
 * ll_price_2. unbind clears those fields and detaches the click listeners, and it may be called
 * only once.
 */
package com.garrotro.lovechat.ui.index.mine.charge;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class ChargeSettingFragment_ViewBinding implements Unbinder {
  private ChargeSettingFragment target;

  /**
   * The two row views are kept so that unbind can remove their click listeners.
   */
  private View view7f0a029d;

  private View view7f0a029e;

  public ChargeSettingFragment_ViewBinding(final ChargeSettingFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is of another type, so the layout
    // must contain every bound id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tv_price_1'", TextView.class);
    target.tv_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price_2'", TextView.class);
    target.s_1 = Utils.findRequiredViewAsType(source, R.id.s_1, "field 's_1'", Switch.class);
    target.s_2 = Utils.findRequiredViewAsType(source, R.id.s_2, "field 's_2'", Switch.class);
    target.s_3 = Utils.findRequiredViewAsType(source, R.id.s_3, "field 's_3'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_price_1, "method 'll_price_1'");
    view7f0a029d = view;
    // A debouncing listener drops a second click that comes before the first one has been handled,
    // so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_price_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_2, "method 'll_price_2'");
    view7f0a029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ll_price_2();
      }
    });
  }

  @Override
  public void unbind() {
    ChargeSettingFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_price_1 = null;
    target.tv_price_2 = null;
    target.s_1 = null;
    target.s_2 = null;
    target.s_3 = null;

    view7f0a029d.setOnClickListener(null);
    view7f0a029d = null;
    view7f0a029e.setOnClickListener(null);
    view7f0a029e = null;
  }
}
