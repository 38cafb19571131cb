/*
 * Activity that hosts a MarketFragment in R.id.fl_content of a shared layout. startAction launches
 * it from any activity, and initData adds the fragment only when none is attached to that
 * container yet.
 */
package com.garrotro.lovechat.ui.index.common.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class MarketActivity extends BaseActivity {

    public static void startAction(Activity activity){
        activity.startActivity(new Intent(activity,MarketActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected View initView() {
        // Inflated without a parent, so no container's layout parameters are applied to the root.
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    /**
     * Left empty: the activity takes no injection of its own, and the hosted fragment builds its
     * own component.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    protected void initData() {
        // After a configuration change the fragment manager restores the earlier fragment, so
        // looking it up first keeps a second copy out of the same container.
        MarketFragment fragment = (MarketFragment)getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if(fragment == null){
            fragment = MarketFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(),fragment,R.id.fl_content);
        }
    }
}
