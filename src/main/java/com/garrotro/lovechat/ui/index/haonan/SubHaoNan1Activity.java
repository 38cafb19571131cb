/*
 * Opens a screen whose only content is the swipe-matching fragment, which is added to fl_content
 * just once.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * Hosts the swipe-matching SubHaoNan1FragmentNew in fl_content of activity_base1.
 */
public class SubHaoNan1Activity extends BaseActivity {

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, SubHaoNan1Activity.class));
    }

    /**
     * Refers to whichever instance sits in fl_content, either restored or newly added.
     */
    private SubHaoNan1FragmentNew fragment;

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        // After the activity is recreated, the fragment manager restores the old fragment; reusing
        // it avoids stacking a second one in the same container. The cast throws
        // ClassCastException if fl_content holds a different fragment type.
        fragment = (SubHaoNan1FragmentNew) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = SubHaoNan1FragmentNew.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }
}
