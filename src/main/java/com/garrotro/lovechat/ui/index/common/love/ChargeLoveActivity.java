/*
 * Hosts ChargeLoveFragment in the shared activity_base1 layout and carries one flag from the
 * caller to it. startAction opens the screen normally, while startActionFirst sets the isFirst
 * extra, which initData reads and hands to the fragment's factory.
 */
package com.garrotro.lovechat.ui.index.common.love;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * 充值爱心
 */
public class ChargeLoveActivity extends BaseActivity {
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, ChargeLoveActivity.class));
    }

    public static void startActionFirst(Activity activity) {
        Intent intent = new Intent(activity, ChargeLoveActivity.class);
        // Read back in initData with false as the default, so startAction behaves as if isFirst
        // were false.
        intent.putExtra("isFirst", true);
        activity.startActivity(intent);
    }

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
        ChargeLoveFragment chargeLoveFragment = (ChargeLoveFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The fragment manager restores an existing fragment after the activity is recreated, so a
        // new one is added only when fl_content holds none; this prevents a second copy from
        // stacking on top.
        if (chargeLoveFragment == null) {
            chargeLoveFragment = ChargeLoveFragment.newInstance(getIntent().getBooleanExtra("isFirst", false));
            FragmentUtils.add(getSupportFragmentManager(), chargeLoveFragment, R.id.fl_content);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
