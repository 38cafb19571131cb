/*
 * Hosts SettingFragment inside the fl_content container of a shared base layout. startAction
 * launches the screen, initView supplies the inflated layout, and initData attaches the fragment
 * once.
 */
package com.garrotro.lovechat.ui.index.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class SettingActivity extends BaseActivity {

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected View initView() {
        // The layout is inflated with no parent, so the layout parameters on its root element are
        // not applied here.
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // Looking up the container first keeps a fragment that the fragment manager restored after
        // recreation from being added a second time on top of it.
        SettingFragment homeFragment = (SettingFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (homeFragment == null) {
            homeFragment = SettingFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), homeFragment, R.id.fl_content);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
