package com.garrotro.lovechat.ui.index.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotro.lovechat.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

/**
 * Binds the main screen's bottom navigation by id. The lookup throws if activity_index lacks the
 * id or the view is not a BottomNavigationViewEx.
 */
public class IndexHaoNanAppActivity_ViewBinding implements Unbinder {
  private IndexHaoNanAppActivity target;

  public IndexHaoNanAppActivity_ViewBinding(IndexHaoNanAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndexHaoNanAppActivity_ViewBinding(IndexHaoNanAppActivity target, View source) {
    this.target = target;

    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationViewEx.class);
  }

  @Override
  public void unbind() {
    IndexHaoNanAppActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
  }
}
