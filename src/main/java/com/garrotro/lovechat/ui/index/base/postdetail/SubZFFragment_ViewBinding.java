/*
 * Binds a SubZFFragment's recyclerView field to the view with id recyclerView when constructed,
 * and clears it on unbind; the target field doubles as the already-unbound marker.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

public class SubZFFragment_ViewBinding implements Unbinder {
  private SubZFFragment target;

  public SubZFFragment_ViewBinding(SubZFFragment target, View source) {
    this.target = target;

    // Throws when source has no view with that id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubZFFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
