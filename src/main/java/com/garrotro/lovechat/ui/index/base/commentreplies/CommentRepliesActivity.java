/*
 * Hosts the comment-replies screen. startAction packs the comment id, reply count, post id and
 * like flag into Intent extras, and initData turns those extras into a CommentRepliesFragment
 * placed in the fl_content container. The fragment is added only when none is found there already,
 * so a recreated activity keeps the restored fragment instead of stacking a second one.
 */
package com.garrotro.lovechat.ui.index.base.commentreplies;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * 评论回复列表
 */
public class CommentRepliesActivity extends BaseActivity {

    /**
     * The keys written here are the ones initData reads back. A missing count becomes 0 and a
     * missing isLike becomes false.
     */
    public static void startAction(Activity activity, String id,int count,String PostId,boolean isLike) {
        Intent intent = new Intent(activity, CommentRepliesActivity.class);
        intent.putExtra("id" ,id);
        intent.putExtra("count" ,count);
        intent.putExtra("postId" ,PostId);
        intent.putExtra("isLike" ,isLike);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        CommentRepliesFragment CommentRepliesFragment =
                (CommentRepliesFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (CommentRepliesFragment == null) {
            CommentRepliesFragment = CommentRepliesFragment.newInstance(getIntent().getStringExtra("id"),
                    getIntent().getIntExtra("count",0),
                    getIntent().getStringExtra("postId"),
                    getIntent().getBooleanExtra("isLike",false));
            FragmentUtils.add(getSupportFragmentManager(), CommentRepliesFragment, R.id.fl_content);
        }
    }

    /**
     * Left empty because this screen injects nothing at activity level; the fragment builds its
     * own component in ComponentInject.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

}
