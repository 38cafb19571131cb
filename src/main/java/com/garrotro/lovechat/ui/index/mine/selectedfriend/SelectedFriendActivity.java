package com.garrotro.lovechat.ui.index.mine.selectedfriend;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * 选择好友: picks the friend a post is shared to. The result carries the friend ("title", "im_id")
 * and, unchanged, the post it was started with ("share_intro", "post_id", "share_res").
 */
public class SelectedFriendActivity extends BaseActivity {

    /**
     * @param shareImage the post's picture (or its author's head image)
     * @param shareTitle the post's text
     */
    public static void startAction(Fragment fragment, String shareImage, int requestCode, String shareTitle, String postId) {
        Intent intent = new Intent(fragment.getContext(), SelectedFriendActivity.class);
        intent.putExtra("share_res", shareImage);
        intent.putExtra("share_intro", shareTitle);
        intent.putExtra("post_id", postId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        SelectedFriendFragment fragment = (SelectedFriendFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = SelectedFriendFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Returns the picked friend with the share extras and closes.
     */
    public void selected(String name, String imId) {
        Intent data = new Intent();
        data.putExtra("title", name);
        data.putExtra("im_id", imId);
        data.putExtra("share_intro", getIntent().getStringExtra("share_intro"));
        data.putExtra("post_id", getIntent().getStringExtra("post_id"));
        data.putExtra("share_res", getIntent().getStringExtra("share_res"));
        setResult(RESULT_OK, data);
        finish();
    }
}
