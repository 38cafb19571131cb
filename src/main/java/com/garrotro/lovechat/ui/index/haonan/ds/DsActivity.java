/*
 * Screen that hosts a single DsFragment in R.id.fl_content. startAction launches it with an int
 * position under the "index" extra, and initData reads that extra back to create the fragment. No
 * Dagger component is set up here.
 */
package com.garrotro.lovechat.ui.index.haonan.ds;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class DsActivity extends BaseActivity {
    private DsFragment fragment;

    public static void startAction(Activity activity, int position) {
        Intent intent = new Intent(activity, DsActivity.class);
        intent.putExtra("index", position);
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
        // Falls back to 0 when the activity was started without the extra.
        int index = getIntent().getIntExtra("index", 0);
        fragment = (DsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        // After recreation the fragment manager already holds the earlier fragment. Adding one
        // only when none is found avoids stacking a second copy over it.
        if (fragment == null) {
            fragment = DsFragment.newInstance(index);
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }
}
