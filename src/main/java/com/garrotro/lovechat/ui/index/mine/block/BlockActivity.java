/*
 * Hosts the block list screen: startAction opens it, initView inflates a shared container layout,
 * and initData puts one BlockFragment into its fl_content slot.
 */
package com.garrotro.lovechat.ui.index.mine.block;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class BlockActivity extends BaseActivity {


    public static void startAction(Activity activity){
        activity.startActivity(new Intent(activity, BlockActivity.class));
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // The existing fragment is looked up first because a recreated activity restores its
        // fragments by itself, and adding another would stack a second list on top.
        BlockFragment rxFragment = (BlockFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (rxFragment == null) {
            rxFragment = BlockFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), rxFragment, R.id.fl_content);
        }
    }
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

}
