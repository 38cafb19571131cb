package com.garrotro.lovechat.ui.index.discover.topicdetail;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

/**
 * 话题详情: the topic and its posts. Hosts TopicDetailFragment.
 */
public class TopicDetailActivity extends BaseActivity {

    public static void startAction(Activity activity, String topicId) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("id", topicId);
        activity.startActivity(intent);
    }

    /**
     * index is handed back unchanged under the "index" extra, so the caller can update the row it
     * opened (TopicHaonanFragment raises its read count).
     */
    public static void startActionForResult(Fragment fragment, String topicId, int index, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
        intent.putExtra("id", topicId);
        intent.putExtra("index", index);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        TopicDetailFragment fragment = (TopicDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = TopicDetailFragment.newInstance(getIntent().getStringExtra("id"));
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
        // Opening the topic counts as one read, so the result is OK whenever this screen closes.
        Intent data = new Intent();
        data.putExtra("index", getIntent().getIntExtra("index", 0));
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
