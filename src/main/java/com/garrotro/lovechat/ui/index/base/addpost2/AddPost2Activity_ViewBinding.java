/*
 * Wires AddPost2Activity's annotated fields and click methods to views in its layout. The
 * constructor looks up each required view, failing if it is absent or of the wrong type, and
 * assigns it to the target. It then attaches debouncing listeners that call tv_topic and
 * tv_publish; unbind undoes all of this and may run only once.
 */
package com.garrotro.lovechat.ui.index.base.addpost2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.garrotro.lovechat.R;

public class AddPost2Activity_ViewBinding implements Unbinder {
  private AddPost2Activity target;

  private View viewTvTopic;

  private View viewTvPublish;

  public AddPost2Activity_ViewBinding(AddPost2Activity target) {
    // With no source given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddPost2Activity_ViewBinding(final AddPost2Activity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.fbl_imgs = Utils.findRequiredViewAsType(source, R.id.fbl_imgs, "field 'fbl_imgs'", FlexboxLayout.class);
    target.ll_share_ = Utils.findRequiredView(source, R.id.ll_share_, "field 'll_share_'");
    target.iv_share_head = Utils.findRequiredViewAsType(source, R.id.iv_share_head, "field 'iv_share_head'", ImageView.class);
    target.tv_share_name = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tv_share_name'", TextView.class);
    target.tv_share_content = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tv_share_content'", TextView.class);
    // tv_topic serves as both a field and a click target, so it is looked up once and reused for
    // both.
    viewTvTopic = Utils.findRequiredView(source, R.id.tv_topic, "field 'tv_topic' and method 'tv_topic'");
    target.tv_topic = Utils.castView(viewTvTopic, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    // DebouncingOnClickListener drops a click that arrives right after another, on top of the
    // activity's own fast-click checks.
    viewTvTopic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_topic();
      }
    });
    // tv_publish has no field, only the click method, so just the view reference is kept for
    // unbind.
    viewTvPublish = Utils.findRequiredView(source, R.id.tv_publish, "method 'tv_publish'");
    viewTvPublish.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_publish();
      }
    });
  }

  @Override
  public void unbind() {
    AddPost2Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_content = null;
    target.fbl_imgs = null;
    target.tv_topic = null;
    target.ll_share_ = null;
    target.iv_share_head = null;
    target.tv_share_name = null;
    target.tv_share_content = null;
    // Listeners are removed so the views no longer reach the activity through them.
    viewTvTopic.setOnClickListener(null);
    viewTvTopic = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
  }
}
