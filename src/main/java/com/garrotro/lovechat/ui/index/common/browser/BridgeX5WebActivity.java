package com.garrotro.lovechat.ui.index.common.browser;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * In-app web page: hosts BridgeX5WebFragment in fl_content. The address travels as extra "strUrl"
 * (the name the push click routing uses too), the optional fixed title as "title".
 */
public class BridgeX5WebActivity extends BaseActivity {

    private BridgeX5WebFragment fragment;

    public static void startAction(Activity activity, String url) {
        startAction(activity, url, "");
    }

    /**
     * An empty title lets the page's own title show in the toolbar.
     */
    public static void startAction(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, BridgeX5WebActivity.class);
        intent.putExtra("strUrl", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // Reuses a fragment the manager already restored, so a recreated activity does not stack a
        // second page.
        fragment = (BridgeX5WebFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = BridgeX5WebFragment.newInstance(getIntent().getStringExtra("strUrl"), getIntent().getStringExtra("title"));
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the screen closes once there is none left.
        if (fragment != null && fragment.goBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
