/*
 * Activity that hosts a ChatMemberFragment in the fl_content container of its base layout. Callers
 * start it through startAction, optionally passing a flag and a VIP end value as extras, which
 * initData reads to build the fragment.
 */
package com.garrotro.lovechat.ui.index.common.chatmember;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;

public class ChatMemberActivity extends BaseActivity {

    public static void startAction(Activity mContext) {
        Intent intent = new Intent(mContext, ChatMemberActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * Stores the flag under key b and the end value under vip_endline; the plain startAction omits
     * both, so the fragment then receives false and 0.
     */
    public static void startAction(Activity mContext,boolean b,long endline) {
        Intent intent = new Intent(mContext, ChatMemberActivity.class);
        intent.putExtra("b",b);
        intent.putExtra("vip_endline",endline);
        mContext.startActivity(intent);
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
        ChatMemberFragment fragment = (ChatMemberFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // A fragment is added only when none is already in the container, so a recreated activity
        // that restored its fragment does not stack a second one.
        if (fragment == null) {
            fragment = ChatMemberFragment.newInstance(getIntent().getBooleanExtra("b",false),getIntent().getLongExtra("vip_endline",0));
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }
}
