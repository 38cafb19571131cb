/*
 * ButterKnife binding for the message fragment. The constructor looks up each bound view in the
 * inflated layout, assigns it to the matching field and wires the friend button to tv_friend
 * through a debouncing listener. unbind clears those fields and the click listener, and may run
 * only once.
 */
package com.garrotro.lovechat.ui.index.message;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.widget.DragFloatActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View tvFriendView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, and the AsType variants also
    // check the view's class, so a layout change fails here instead of later with a null field.
    target.main_container = Utils.findRequiredView(source, R.id.main_container, "field 'main_container'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_m, "field 'recyclerView'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.iv_search_close = Utils.findRequiredView(source, R.id.iv_search_close, "field 'iv_search_close'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.dfab = Utils.findRequiredViewAsType(source, R.id.dfab, "field 'dfab'", DragFloatActionButton.class);
    view = Utils.findRequiredView(source, R.id.tv_friend, "method 'tv_friend'");
    tvFriendView = view;
    // The debouncing listener drops quick repeated clicks before they reach tv_friend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_friend();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_container = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.et = null;
    target.iv_search_close = null;
    target.banner = null;
    target.dfab = null;

    tvFriendView.setOnClickListener(null);
    tvFriendView = null;
  }
}
