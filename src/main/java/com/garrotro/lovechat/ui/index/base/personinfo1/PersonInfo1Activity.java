/*
 * Hosts the personal-info screen: it inflates a layout with a content container and places a
 * PersonInfo1Fragment in it; other screens open it through startAction.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class PersonInfo1Activity extends BaseActivity {
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, PersonInfo1Activity.class));
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // Looks in fl_content for an existing fragment first, so a fragment the manager already
        // restored, for example after rotation, is reused and a second copy is not added.
        PersonInfo1Fragment fragment = (PersonInfo1Fragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = PersonInfo1Fragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
