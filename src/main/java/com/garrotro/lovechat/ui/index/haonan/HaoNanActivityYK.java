package com.garrotro.lovechat.ui.index.haonan;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * The guest home, opened when the first run's agreement is declined: hosts HaoNanFragmentYK (cards
 * from visitor_match, each action offering the login) in fl_content of activity_base1.
 */
public class HaoNanActivityYK extends BaseActivity {

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, HaoNanActivityYK.class));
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
        // Reuses a fragment the manager already holds in fl_content, so a recreated activity does
        // not add a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            FragmentUtils.add(getSupportFragmentManager(), HaoNanFragmentYK.newInstance(0), R.id.fl_content);
        }
    }
}
