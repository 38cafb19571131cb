/*
 * Hosts PhoneCodeFragment in the fl_content container of a shared layout. Both static starters
 * pack their arguments as intent extras, and initData copies every extra into
 * PhoneCodeFragment.newInstance. Extras that a starter did not set arrive as null. With no openid
 * and no code, the fragment then takes its plain phone-login path.
 */
package com.garrotro.lovechat.ui.index.base.phonecode;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class PhoneCodeActivity extends BaseActivity {
    /**
     * Sets only phone and isSettingPwd. The openid, access_token, qq_id, name, head_image and code
     * extras stay unset.
     */
    public static void startAction(Activity activity, String phone, boolean isSettingPwd) {
        Intent intent = new Intent(activity, PhoneCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("isSettingPwd", isSettingPwd);
        activity.startActivity(intent);
    }

    public static void startActionPhoneBindQQ(Activity activity, String phone, String openid, String access_token, String qq_id,String qq_name,String head_image,String code,boolean isSettingPwd) {
        Intent intent = new Intent(activity, PhoneCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("openid", openid);
        intent.putExtra("access_token", access_token);
        intent.putExtra("qq_id", qq_id);
        // The display name is stored under the key name, which initData reads back as the
        // fragment's name argument.
        intent.putExtra("name", qq_name);
        intent.putExtra("head_image", head_image);
        intent.putExtra("code", code);
        intent.putExtra("isSettingPwd", isSettingPwd);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    /**
     * Left empty because the fragment injects its own component in ComponentInject.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        PhoneCodeFragment phoneCodeFragment = (PhoneCodeFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // A fragment already in fl_content, as after the activity is recreated, is reused, so a
        // second copy is not added on top of it.
        if (phoneCodeFragment == null) {
             phoneCodeFragment = PhoneCodeFragment.newInstance(getIntent().getStringExtra("phone"),
                    getIntent().getStringExtra("openid"),
                    getIntent().getStringExtra("access_token"),
                    getIntent().getStringExtra("qq_id"),
                    getIntent().getStringExtra("name"),
                    getIntent().getStringExtra("head_image"),
                    getIntent().getStringExtra("code"),
                    getIntent().getBooleanExtra("isSettingPwd",false));
            FragmentUtils.add(getSupportFragmentManager(), phoneCodeFragment, R.id.fl_content);
        }

    }
}
