/*
 * Finds the introduction fragment's four views by id in the inflated root and stores them in the
 * fragment's fields. unbind clears those fields so the fragment keeps no view references after its
 * layout is gone.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1sig;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;

/**
 * Butter Knife binding: fills the fragment's view fields from the root view.
 */
public class PersonInfo1SigFragment_ViewBinding implements Unbinder {
  private PersonInfo1SigFragment target;

  public PersonInfo1SigFragment_ViewBinding(PersonInfo1SigFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // Looked up as a plain View, so any widget type under v_next is accepted; the other three
    // lookups check the type.
    target.v_next = Utils.findRequiredView(source, R.id.v_next, "field 'v_next'");
  }

  @Override
  public void unbind() {
    PersonInfo1SigFragment target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et = null;
    target.tv_count = null;
    target.v_next = null;
  }
}
