/*
 * Shows the VIP membership screen by hosting a single MemberFragment in the fl_content container
 * of the shared activity_base1 layout. The static startAction helpers launch it. Any options
 * travel as intent extras, and initData copies them into the fragment's arguments.
 */
package com.garrotro.lovechat.ui.index.common.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class MemberActivity extends BaseActivity {
    /**
     * Passes no extras, so initData falls back to false and 0. The fragment then computes a
     * negative remaining time and shows 0 days.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, MemberActivity.class));
    }

    /**
     * The extra keys "b" and "vip_endline" must match the keys read back in initData. Otherwise
     * the fragment silently receives the defaults.
     */
    public static void startAction(Activity activity, boolean b, long v) {
        Intent intent = new Intent(activity, MemberActivity.class);
        intent.putExtra("b", b);
        intent.putExtra("vip_endline", v);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
        return view;
    }

    @Override
    protected void initData() {
        // Looks for an existing fragment first. When the activity is recreated, the fragment
        // manager has already restored it, so a second copy is not stacked into fl_content.
        MemberFragment memberFragment = (MemberFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (memberFragment == null) {
            memberFragment = MemberFragment.newInstance(getIntent().getBooleanExtra("b", false), getIntent().getLongExtra("vip_endline", 0));
            FragmentUtils.add(getSupportFragmentManager(), memberFragment, R.id.fl_content);
        }
    }
}
