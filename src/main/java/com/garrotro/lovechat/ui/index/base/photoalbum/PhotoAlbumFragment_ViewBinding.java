/*
 * Attaches the photo album fragment's view fields to views looked up by resource id in an inflated
 * layout, and detaches them later. The constructor fills every field through Butter Knife's
 * required-view lookups, so a missing id fails when binding rather than later. unbind nulls the
 * same fields and can succeed only once.
 */
package com.garrotro.lovechat.ui.index.base.photoalbum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhotoAlbumFragment_ViewBinding implements Unbinder {
  private PhotoAlbumFragment target;

  public PhotoAlbumFragment_ViewBinding(PhotoAlbumFragment target, View source) {
    this.target = target;

    // iv_back and fl are stored as plain View, so no cast is checked for them, unlike the typed
    // lookups around them.
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.tv_menu_op = Utils.findRequiredViewAsType(source, R.id.tv_menu_op, "field 'tv_menu_op'", TextView.class);
    target.fl = Utils.findRequiredView(source, R.id.fl, "field 'fl'");
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.iv_upload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotoAlbumFragment target = this.target;
    // The first unbind nulls target, so a second call lands here and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_menu_op = null;
    target.fl = null;
    target.iv_del = null;
    target.iv_upload = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
