/*
 * Hosts the login code fragment in a single container. startAction opens the activity, initView
 * inflates a base layout, and initData adds the fragment only when the container holds none.
 */
package com.garrotro.lovechat.ui.index.base.logincode;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class LoginCodeActivity extends BaseActivity {

    public static void startAction(Activity context) {
        Intent intent = new Intent(context, LoginCodeActivity.class);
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
        LoginCodeFragment fragment = (LoginCodeFragment)
                getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = LoginCodeFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }

}
