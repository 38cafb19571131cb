package com.garrotro.lovechat.ui.index.common.launch;

import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * The launcher. It only hosts LaunchFragment, which checks the version, fetches the app token and
 * routes to the login or the main screen.
 */
public class LaunchActivity extends BaseActivity {

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        LaunchFragment fragment = (LaunchFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = LaunchFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }
}
