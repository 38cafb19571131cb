/*
 * Hosts the head-image upload screen: startAction opens it from another activity, initView
 * inflates a shared content layout, and initData puts a single UploadHeadFragment into the
 * fl_content container.
 */
package com.garrotro.lovechat.ui.index.common.uploadhead;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class UploadHeadActivity extends BaseActivity {
    public static void startAction(Activity mActivity) {
        Intent intent = new Intent(mActivity, UploadHeadActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // The container is checked first so that a fragment the fragment manager restored after
        // recreation is not joined by a second copy; a new fragment is added only when none is
        // found.
        UploadHeadFragment fragment = (UploadHeadFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = UploadHeadFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
