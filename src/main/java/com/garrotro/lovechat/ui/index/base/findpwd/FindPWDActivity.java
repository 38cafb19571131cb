/*
 * Hosts the password-recovery screen. The static launcher starts this activity, which inflates a
 * layout with a content container and puts one FindPWDFragment into it.
 */
package com.garrotro.lovechat.ui.index.base.findpwd;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * 描    述：忘记密码
 */
public class FindPWDActivity extends BaseActivity {


    /**
     * Starts this screen from any activity without extras.
     */
    public static void startAction(Activity context) {
        context.startActivity(new Intent(context, FindPWDActivity.class));
    }


    @Override
    protected View initView() {
        // Inflated with a null parent, so the root's own layout params are not resolved against a
        // container.
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        // After a recreation the fragment manager restores the fragment held in fl_content, so a
        // new one is added only when none is found there.
        FindPWDFragment welcomeFragment = (FindPWDFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (welcomeFragment == null) {
            welcomeFragment = FindPWDFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), welcomeFragment, R.id.fl_content);
        }
    }

}
