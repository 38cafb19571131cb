/*
 * Full-screen host that inflates a layout with an fl_content container and places a single
 * SubHaoNan3Fragment in it.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class SubHaoNan3Activity extends BaseActivity {

  private SubHaoNan3Fragment fragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
  }


  @Override
  protected View initView() {

    return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
  }

  @Override
  protected void initData() {
    // Looks for an already attached fragment first, so after recreation the one restored by the
    // FragmentManager is reused instead of a second copy being added on top.
    fragment = (SubHaoNan3Fragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
    if (fragment == null) {
      fragment = SubHaoNan3Fragment.newInstance();
      FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
    }
  }

  @Override
  protected void setupActivityComponent(AppComponent appComponent) {

  }

  /**
   * Starts this screen from the given activity with no extras.
   */
  public static void startAction(Activity act) {

    Intent intent = new Intent(act, SubHaoNan3Activity.class);
    act.startActivity(intent);

  }

}
