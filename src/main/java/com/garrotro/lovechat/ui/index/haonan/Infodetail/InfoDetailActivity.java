/*
 * Hosts the profile-detail fragment in a plain container layout. startAction puts the target id in
 * the "id" extra. initData reuses a fragment already in fl_content, or creates one from that
 * extra. loadData forwards to the fragment, so it depends on initData having run first.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class InfoDetailActivity extends BaseActivity {
    private InfoDetailFragment fragment;

    public static void startAction(Activity activity, String id) {
        Intent intent = new Intent(activity, InfoDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false turns status-bar light mode off.
        BarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    protected void initData() {
        // Looking the fragment up first keeps a restored instance from being added a second time
        // after recreation.
        fragment = (InfoDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = InfoDetailFragment.newInstance(getIntent().getStringExtra("id"));
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }

    public void loadData() {
        // fragment is assigned only in initData, so calling this before initData throws
        // NullPointerException.
        fragment.loadData();

    }


}
