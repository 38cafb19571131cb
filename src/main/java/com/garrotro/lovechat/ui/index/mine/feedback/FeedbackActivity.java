/*
 * Hosts the feedback screen: the activity inflates a shared content layout and places one
 * FeedbackFragment into its fl_content container, which then does all the work. Other screens open
 * it through startAction.
 */
package com.garrotro.lovechat.ui.index.mine.feedback;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class FeedbackActivity extends BaseActivity {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Starts this activity from the given activity with a plain explicit intent that carries no
     * extras.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    @Override
    protected View initView() {
        // The inflated layout has to contain the fl_content container, because initData looks up
        // and adds the fragment by that id.
        return LayoutInflater.from(this).inflate(R.layout.activity_base1,null);
    }

    @Override
    protected void initData() {
        // Reuses a fragment already attached to fl_content, for example one the fragment manager
        // restored after recreation, so a second copy is not stacked on top of it.
        FeedbackFragment fragment = (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = FeedbackFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }
}
