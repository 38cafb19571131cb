/*
 * Binds a ChatMoreFragment's views from its inflated layout and routes clicks on four rows to the
 * fragment's handler methods, which unbind reverses. The constructor fills six view fields on the
 * fragment and keeps each clickable row so that unbind can detach its listener. Construction must
 * come before unbind, and unbind succeeds only once.
 */
package com.garrotro.lovechat.ui.index.message.chatmore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class ChatMoreFragment_ViewBinding implements Unbinder {
  private ChatMoreFragment target;

  private View llRemarkView;

  private View llBlockView;

  private View llJbView;

  private View llEmptyChatView;

  public ChatMoreFragment_ViewBinding(final ChatMoreFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or, for typed lookups, if the view has another type,
    // so the layout must contain all of these ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ll_del_friend = Utils.findRequiredView(source, R.id.ll_del_friend, "field 'll_del_friend'");
    target.tv_del_friend = Utils.findRequiredViewAsType(source, R.id.tv_del_friend, "field 'tv_del_friend'", TextView.class);
    // The same local is reused for each clickable row, and its value is also kept in a field
    // because the fragment holds no reference to these rows.
    View viewsource = Utils.findRequiredView(source, R.id.ll_remark, "method 'll_remark'");
    llRemarkView = viewsource;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap normally reaches
    // ll_remark once.
    viewsource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_remark();
      }
    });
    viewsource = Utils.findRequiredView(source, R.id.ll_block, "method 'll_block'");
    llBlockView = viewsource;
    viewsource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_block();
      }
    });
    viewsource = Utils.findRequiredView(source, R.id.ll_jb, "method 'll_jb'");
    llJbView = viewsource;
    viewsource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_jb();
      }
    });
    viewsource = Utils.findRequiredView(source, R.id.ll_empty_chat, "method 'll_empty_chat'");
    llEmptyChatView = viewsource;
    viewsource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_empty_chat();
      }
    });
  }

  @Override
  public void unbind() {
    ChatMoreFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv = null;
    target.tv_name = null;
    target.tv_remark = null;
    target.ll_del_friend = null;
    target.tv_del_friend = null;

    // Listeners are removed as well as references, so a click after unbind cannot reach the
    // released fragment.
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
    llBlockView.setOnClickListener(null);
    llBlockView = null;
    llJbView.setOnClickListener(null);
    llJbView = null;
    llEmptyChatView.setOnClickListener(null);
    llEmptyChatView = null;
  }
}
