package com.garrotro.lovechat.ui.index.base.postdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * 动态详情. Hosts PostDetailFragment and starts its first load.
 */
public class PostDetailActivity extends BaseActivity {

    private PostDetailFragment postDetailFragment;

    public static void startAction(Activity activity, String id) {
        startAction(activity, id, 0, "");
    }

    /**
     * @param plTime timeline (seconds) of the comment to scroll to, 0 for none
     * @param cid    comment to put first and highlight, "" for none
     */
    public static void startAction(Activity activity, String id, long plTime, String cid) {
        Intent intent = new Intent(activity, PostDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("plTime", plTime);
        intent.putExtra("cid", cid);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // A fragment restored after recreation is reused, so a second copy is never added.
        postDetailFragment = (PostDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (postDetailFragment == null) {
            postDetailFragment = PostDetailFragment.newInstance(getIntent().getStringExtra("id"),
                    getIntent().getLongExtra("plTime", 0),
                    getIntent().getStringExtra("cid"));
            FragmentUtils.add(getSupportFragmentManager(), postDetailFragment, R.id.fl_content);
        }
    }

    /**
     * Runs after onStart, when the fragment has its views and its presenter, so the first
     * get_detail can go out.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        postDetailFragment.loadData();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Comments on the post, as a reply to cid ("" for the post itself). Called by the comment tab.
     */
    public void pl(String cid, String content) {
        postDetailFragment.pl(cid, content);
    }
}
