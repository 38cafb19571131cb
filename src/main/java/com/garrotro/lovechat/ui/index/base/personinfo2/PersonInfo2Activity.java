/*
 * Hosts PersonInfo2Fragment in the base content layout, carrying a UserInfo from the caller
 * through the intent: startAction stores the user under key "u", and initData reads it back to
 * create the fragment.
 */
package com.garrotro.lovechat.ui.index.base.personinfo2;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.domain.c.UserInfo;

public class PersonInfo2Activity extends BaseActivity {

    public static void startAction(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, PersonInfo2Activity.class);
        intent.putExtra("u", userInfo);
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
        // After recreation the fragment manager may already have restored a fragment in
        // fl_content, so a new one is added only when none is found there; this avoids a second
        // copy.
        PersonInfo2Fragment fragment = (PersonInfo2Fragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = PersonInfo2Fragment.newInstance((UserInfo) getIntent().getParcelableExtra("u"));
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }
}
