/*
 * Opens the charge settings screen by inflating a shared layout and putting a
 * ChargeSettingFragment into its fl_content container. startAction launches it from another
 * activity.
 */
package com.garrotro.lovechat.ui.index.mine.charge;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * 账户收费的页面，里面是收费设置
 */
public class ChargeSettingActivity extends BaseActivity {

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ChargeSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }


    /**
     * Left empty because the activity injects nothing; ChargeSettingFragment builds its own
     * component.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        ChargeSettingFragment chargeSettingFragment = (ChargeSettingFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        // After recreation the fragment manager restores the earlier fragment into fl_content, so
        // a new one is added only when none is found, which keeps copies from stacking.
        if (chargeSettingFragment == null) {
            chargeSettingFragment = ChargeSettingFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), chargeSettingFragment, R.id.fl_content);
        }
    }

}
