/*
 * Hosts a single TiXianFragment in fl_content and passes along the id, count and type that
 * startAction puts in the launching intent.
 */
package com.garrotro.lovechat.ui.index.common.tixian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class TiXianActivity extends BaseActivity {
    /**
     * Callers supply all three values. initData reads them back with defaults of 0 for count and 1
     * for type if they are absent.
     */
    public static void startAction(Activity activity, String id, int count, int type) {
        Intent intent = new Intent(activity, TiXianActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("count", count);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override protected void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Only defers to the base class; layout and fragment setup happen in initView and initData.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override protected void initData() {
        TiXianFragment tiXianFragment =
                (TiXianFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The fragment is created only when the container is empty. After the activity is
        // recreated, the restored fragment is reused instead of a second one being added.
        if (tiXianFragment == null) {
            // Create the fragment
            tiXianFragment = TiXianFragment.newInstance(getIntent().getStringExtra("id"),
                    getIntent().getIntExtra("count", 0), getIntent().getIntExtra("type", 1));
            FragmentUtils.add(getSupportFragmentManager(), tiXianFragment, R.id.fl_content);
        }
    }
}
