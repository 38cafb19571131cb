/*
 * Opens a screen that hosts an AuthFragment in the fl_content container. It adds the fragment only
 * when the container does not already hold one, and it performs no dependency injection.
 */
package com.garrotro.lovechat.ui.index.common.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class AuthActivity extends BaseActivity {
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, AuthActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initView() {
        // Inflating with a null parent means the layout's root layout parameters are not applied
        // from any parent. BaseActivity decides how the returned view is attached.
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // After the activity is recreated, the fragment manager may already hold the fragment.
        // Reusing it here keeps a second copy from being added.
        AuthFragment authFragment = (AuthFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (authFragment == null) {
            authFragment = AuthFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), authFragment, R.id.fl_content);
        }
    }

    /**
     * Left empty, so nothing is injected into this activity.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
