/*
 * Attaches SubZanFragment's recyclerView field to the RecyclerView with id recyclerView inside
 * source, and detaches it on unbind.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class SubZanFragment_ViewBinding implements Unbinder {
  private SubZanFragment target;

  public SubZanFragment_ViewBinding(SubZanFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubZanFragment target = this.target;
    // Clearing target first makes any second unbind throw here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
