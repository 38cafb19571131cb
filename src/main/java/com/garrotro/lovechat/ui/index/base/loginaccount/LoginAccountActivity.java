/*
 * Opens the phone-and-password login screen by hosting a single LoginAccountFragment in the shared
 * activity_base1 layout; the activity takes no extras.
 */
package com.garrotro.lovechat.ui.index.base.loginaccount;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * 账号密码登录
 */
public class LoginAccountActivity extends BaseActivity {

    public static void startAction(Activity context) {
        // The calling activity is not finished here, so it stays below the login screen.
        Intent intent = new Intent(context, LoginAccountActivity.class);
        context.startActivity(intent);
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
        LoginAccountFragment fragment = (LoginAccountFragment)
                getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Adds the fragment only when fl_content is empty, so a fragment restored after recreation
        // is not duplicated.
        if (fragment == null) {
            fragment = LoginAccountFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }

}
