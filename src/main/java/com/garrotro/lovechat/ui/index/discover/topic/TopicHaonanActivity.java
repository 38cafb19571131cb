/*
 * Hosts TopicHaonanFragment in a plain container screen. initView returns the inflated
 * activity_base1 layout, and initData adds the fragment into fl_content unless the fragment
 * manager already holds one there. setupActivityComponent injects nothing, because the fragment
 * builds its own component.
 */
package com.garrotro.lovechat.ui.index.discover.topic;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class TopicHaonanActivity extends BaseActivity {

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, TopicHaonanActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        TopicHaonanFragment topicHaonanFragment = (TopicHaonanFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // When the activity is recreated, the fragment manager restores the earlier fragment.
        // Adding a new one only when none is found keeps a second copy from stacking in
        // fl_content.
        if (topicHaonanFragment == null) {
            topicHaonanFragment = TopicHaonanFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), topicHaonanFragment, R.id.fl_content);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
