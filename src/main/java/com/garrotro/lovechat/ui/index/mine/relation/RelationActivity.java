/*
 * Screen that hosts one RelationFragment in its fl_content container, built from the index and id
 * extras that startAction puts on the launch intent. initData reuses a fragment already attached
 * to that container, so a recreated activity does not add a second copy.
 */
package com.garrotro.lovechat.ui.index.mine.relation;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class RelationActivity extends BaseActivity {
    private RelationFragment fragment;

    /**
     * Launches this screen. index picks the starting tab of the hosted fragment, and id is passed
     * on unchanged.
     */
    public static void startAction(Activity activity, int index,String id) {
        Intent intent = new Intent(activity, RelationActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        fragment = (RelationFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            // A missing index extra reads as 0, which selects the first tab.
            fragment = RelationFragment.newInstance(getIntent().getIntExtra("index",0),getIntent().getStringExtra("id"));
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }

    }
}
