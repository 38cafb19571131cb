/*
 * Hosts ConfigPWDFragment in the shared activity_base1 layout and passes on the phone and SMS code
 * that startAction put in the intent.
 */
package com.garrotro.lovechat.ui.index.base.configpwd;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * 设置密码（注册）
 */
public class ConfigPWDActivity extends BaseActivity {

    public static void startAction(Activity activity, String phone, String code) {
        Intent intent = new Intent(activity, ConfigPWDActivity.class);
        // The "phone" and "code" keys must match the ones initData reads back.
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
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
    protected void initData() {
        ConfigPWDFragment fragment = (ConfigPWDFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // A fragment already in fl_content was restored by the system with its arguments after
        // recreation, so no second one is added on top.
        if (fragment == null) {
            fragment = ConfigPWDFragment.newInstance(getIntent().getStringExtra("phone"), getIntent().getStringExtra("code"));
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }
}
