/*
 * Opens the report form for a post or for one of its comments. startAction packs post_id and cid
 * into the intent, and initData reads them back to create a UserReportFragment with
 * newInstancePost inside fl_content of the shared activity_base1 layout. Because the fragment is
 * given a post id, it titles itself 举报动态 and sends through report_post.
 */
package com.garrotro.lovechat.ui.index.base.postreport;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportFragment;

/**
 * 举报动态. The same report form as for a user (UserReportFragment), sent as a post report.
 */
public class PostReportActivity extends BaseActivity {

    /**
     * @param cid the reported comment, or "" for the post itself
     */
    public static void startAction(Activity activity, String postId, String cid) {
        Intent intent = new Intent(activity, PostReportActivity.class);
        // Read back in initData under the same keys; renaming one side alone would hand the
        // fragment a null value.
        intent.putExtra("post_id", postId);
        intent.putExtra("cid", cid);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        UserReportFragment fragment = (UserReportFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // A fragment the manager restored after recreation is kept as it is, so the form is not
        // added a second time and its filled-in state survives.
        if (fragment == null) {
            fragment = UserReportFragment.newInstancePost(getIntent().getStringExtra("post_id"), getIntent().getStringExtra("cid"));
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }

    /**
     * Nothing is injected at activity level; the fragment builds its own component in
     * ComponentInject.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
