/*
 * First registration step, where the user either picks one of two options or leaves for account
 * login. BaseFragment inflates the layout in initView, the annotated fields are bound to its
 * views, and initData then attaches debounced click listeners to those views.
 */
package com.garrotro.lovechat.ui.index.common.registnew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountActivity;

public class RegistNew1Fragment extends BaseFragment {

    public static RegistNew1Fragment newInstance() {
        return new RegistNew1Fragment();
    }

    @Override
    protected void ComponentInject() {}

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regist_new_1, container, false);
    }

    @BindView(R.id.tv_boy)
    View tv_boy;
    @BindView(R.id.tv_girl)
    View tv_girl;
    @BindView(R.id.ll_login)
    View ll_login;

    @Override
    protected void initData() {
        // Opens the login screen and finishes the host activity, so the registration flow is
        // closed rather than left behind the login screen.
        ll_login.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                LoginAccountActivity.startAction(getActivity());
                getActivity().finish();
            }
        });
        // Casts the host to RegistNewActivity, so this fragment must be shown inside that activity
        // or the click throws ClassCastException. tv_boy passes 1 to go1 and tv_girl passes 2.
        tv_boy.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ((RegistNewActivity) getActivity()).go1(1);
            }
        });
        tv_girl.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ((RegistNewActivity) getActivity()).go1(2);
            }
        });
    }
}
