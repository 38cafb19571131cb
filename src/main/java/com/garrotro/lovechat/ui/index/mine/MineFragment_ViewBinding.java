/*
 * Binds MineFragment's views from a source view hierarchy, wires their clicks, and undoes both in
 * unbind. The constructor looks up each required view by resource ID and stores typed references
 * in fields of the fragment. It attaches debounced listeners that forward clicks to no-argument
 * methods on the fragment. Views that are only click targets are kept in this binding's own
 * fields, because the fragment holds no reference to them, so that unbind can detach their
 * listeners. unbind may run only once, after the views are no longer used; a second call throws.
 */
package com.garrotro.lovechat.ui.index.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives references; unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private MineFragment target;

  /**
   * Views that only carry click listeners are held here so unbind can remove each listener and
   * then drop the reference.
   */
  private View llTopView;
  private View llMineSetting6View;
  private View llMineSetting7View;
  private View llMineSetting5View;
  private View llMineSetting4View;
  private View llMineSetting3View;
  private View llMineSetting10View;
  private View llMineSetting1View;
  private View vCoin1View;
  private View vCoin2View;
  private View ll1_1View;
  private View ll1_2View;
  private View ll1_3View;
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn5View;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if ll_top is missing from source, ButterKnife throws an
    // IllegalStateException whose message includes this description string. ll_top is both a field
    // and a click target, so it is stored on the fragment and also in llTopView.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top' and method 'll_top'");
    target.ll_top = view;
    llTopView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a fast double tap calls ll_top() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_top();
      }
    });
    // findRequiredViewAsType also casts the view, so a view of another class under this ID fails
    // here at bind time rather than later at first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_member = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'iv_member'", ImageView.class);
    target.iv_member_chat = Utils.findRequiredViewAsType(source, R.id.iv_member_chat, "field 'iv_member_chat'", ImageView.class);
    target.iv_real = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'iv_real'", ImageView.class);
    // The layout ID is tv_coin, not tv_coin1; the description string names the field, so an error
    // message points at tv_coin1.
    target.tv_coin1 = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin1'", TextView.class);
    target.tv_coin2 = Utils.findRequiredViewAsType(source, R.id.tv_coin2, "field 'tv_coin2'", TextView.class);
    target.tv_a_1 = Utils.findRequiredViewAsType(source, R.id.tv_a_1, "field 'tv_a_1'", TextView.class);
    target.tv_a_2 = Utils.findRequiredViewAsType(source, R.id.tv_a_2, "field 'tv_a_2'", TextView.class);
    target.tv_a_3 = Utils.findRequiredViewAsType(source, R.id.tv_a_3, "field 'tv_a_3'", TextView.class);
    target.fbl_tag = Utils.findRequiredViewAsType(source, R.id.fbl_tag, "field 'fbl_tag'", FlexboxLayout.class);
    // From here on the views are only click targets: the fragment gets no field, only the
    // forwarded call. Handler names do not follow the IDs (ll_mine_setting_6 calls tv_feedback),
    // so renaming a layout ID or a fragment method means editing this mapping.
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_6, "method 'tv_feedback'");
    llMineSetting6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_7, "method 'tv_setting'");
    llMineSetting7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_5, "method 'tv_auth'");
    llMineSetting5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_auth();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_4, "method 'tv_chat_vip'");
    llMineSetting4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_chat_vip();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_3, "method 'tv_invite'");
    llMineSetting3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_10, "method 'll_mine_setting_10'");
    llMineSetting10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_mine_setting_10();
      }
    });
    // ll_mine_setting_1 forwards to iv_member_now, not to a method named after the ID.
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_1, "method 'iv_member_now'");
    llMineSetting1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_member_now();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_coin_1, "method 'v_coin_1'");
    vCoin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.v_coin_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_coin_2, "method 'v_coin_2'");
    vCoin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.v_coin_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1_1, "method 'll1_1'");
    ll1_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll1_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1_2, "method 'll1_2'");
    ll1_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll1_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1_3, "method 'll1_3'");
    ll1_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll1_3();
      }
    });
    // btn1 through btn5 each forward to the fragment method of the same name.
    view = Utils.findRequiredView(source, R.id.btn1, "method 'btn1'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'btn2'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'btn3'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'btn4'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'btn5'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn5();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the remaining statements can still
    // reach the fragment.
    MineFragment target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view references so the fragment does not keep the old view hierarchy
    // reachable.
    target.ll_top = null;
    target.refreshLayout = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.iv_member = null;
    target.iv_member_chat = null;
    target.iv_real = null;
    target.tv_coin1 = null;
    target.tv_coin2 = null;
    target.tv_a_1 = null;
    target.tv_a_2 = null;
    target.tv_a_3 = null;
    target.fbl_tag = null;

    // Removing each listener drops the anonymous class, which holds the fragment; nulling the
    // field then releases the view itself.
    llTopView.setOnClickListener(null);
    llTopView = null;
    llMineSetting6View.setOnClickListener(null);
    llMineSetting6View = null;
    llMineSetting7View.setOnClickListener(null);
    llMineSetting7View = null;
    llMineSetting5View.setOnClickListener(null);
    llMineSetting5View = null;
    llMineSetting4View.setOnClickListener(null);
    llMineSetting4View = null;
    llMineSetting3View.setOnClickListener(null);
    llMineSetting3View = null;
    llMineSetting10View.setOnClickListener(null);
    llMineSetting10View = null;
    llMineSetting1View.setOnClickListener(null);
    llMineSetting1View = null;
    vCoin1View.setOnClickListener(null);
    vCoin1View = null;
    vCoin2View.setOnClickListener(null);
    vCoin2View = null;
    ll1_1View.setOnClickListener(null);
    ll1_1View = null;
    ll1_2View.setOnClickListener(null);
    ll1_2View = null;
    ll1_3View.setOnClickListener(null);
    ll1_3View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
  }
}
