/*
 * Static screen showing the app's name, version and links. initData adjusts the top container for
 * the status bar, closes the screen from the back arrow, writes the version text, and opens the
 * user agreement or the privacy policy through ShareUtil. No presenter or Dagger component is
 * used, so setupActivityComponent does nothing.
 */
package com.garrotro.lovechat.ui.index.mine.about;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;

/**
 * 关于我们: the app's name and version, and the user agreement and privacy policy pages.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.ll)
    View ll;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.ll_agreement)
    View ll_agreement;
    @BindView(R.id.ll_privacy)
    View ll_privacy;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_about, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        // ll is the container passed to StatusBarUtil, and it must be bound before initData runs.
        StatusBarUtil.setPaddingSmart(this, ll);
        // Back just finishes the activity, with no result set.
        iv_back.setOnClickListener(v -> finish());
        // The package's versionName (AndroidManifest.xml).
        tv_version.setText("版本号 V" + AppUtils.getAppVersionName());
        // gotoMainPage: 1 user agreement, 2 privacy policy, both in the in-app web page.
        ll_agreement.setOnClickListener(v -> ShareUtil.getInstance().gotoMainPage(this, 1));
        ll_privacy.setOnClickListener(v -> ShareUtil.getInstance().gotoMainPage(this, 2));
    }
}
