/*
 * Opens the report form for one user. startAction stores user_id in the intent, and initData
 * builds a UserReportFragment from it with newInstance inside fl_content of activity_base1.
 */
package com.garrotro.lovechat.ui.index.base.userreport;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * 举报用户. Hosts UserReportFragment for one user.
 */
public class UserReportActivity extends BaseActivity {

    public static void startAction(Activity activity, String userId) {
        Intent intent = new Intent(activity, UserReportActivity.class);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        UserReportFragment fragment = (UserReportFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Only on a fresh start; after recreation the restored fragment already holds the form.
        if (fragment == null) {
            // Without a post_id in its arguments, the fragment titles itself 举报用户 and sends the
            // report through user_report.
            fragment = UserReportFragment.newInstance(getIntent().getStringExtra("user_id"));
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
