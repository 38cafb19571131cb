/*
 * Hosts a single SubHaoNan2Fragment in the fl_content container of the activity_base1 layout. It
 * also forwards loadData calls to that fragment.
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

public class SubHaoNan2Activity extends BaseActivity {

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, SubHaoNan2Activity.class));
    }

    private SubHaoNan2Fragment fragment;

    @Override
    protected View initView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
        return inflate;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        // An existing fragment is looked up first, so that a recreated activity reuses the one the
        // fragment manager restored instead of stacking a second copy.
        fragment = (SubHaoNan2Fragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = SubHaoNan2Fragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }

    }


    public void loadData() {
        // fragment is assigned only in initData, so calling this before initData has run throws a
        // NullPointerException.
        fragment.loadData();
    }

}
