package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

/**
 * Binds SubInfoDetail2Fragment's post list by id. The lookup throws if the layout lacks the id or
 * the view is not a RecyclerView.
 */
public class SubInfoDetail2Fragment_ViewBinding implements Unbinder {
  private SubInfoDetail2Fragment target;

  public SubInfoDetail2Fragment_ViewBinding(SubInfoDetail2Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubInfoDetail2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
