/*
 * Reads the phone, SMS code and fast flag from its arguments, shows the number and checks the
 * password length before asking ConfigPWDPresenter to register; mPresenter is filled by
 * ComponentInject through DaggerConfigPWDComponent. The presenter answers through one of two
 * callbacks: gotoFillIn when a profile is still needed, loginSucceed when the account is ready.
 * The isFast flag, set only by newInstanceFast, hides the toolbar, picks where gotoFillIn goes and
 * decides whether loginSucceed closes the host.
 */
package com.garrotro.lovechat.ui.index.base.configpwd;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ClickUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.ui.index.base.configpwd.inject.ConfigPWDModule;
import com.garrotro.lovechat.ui.index.base.configpwd.inject.DaggerConfigPWDComponent;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Activity;
import com.garrotro.lovechat.ui.index.common.registnew.RegistNewActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

/**
 * Last registration step: set a password for the checked phone and SMS code, then register. In
 * fast mode (a step of RegistNewActivity) the new account goes back to the activity with go7,
 * which saves the profile collected in the earlier steps.
 */
public class ConfigPWDFragment extends BaseFragment<ConfigPWDPresenter> implements ConfigPWDContract.View {

    public static ConfigPWDFragment newInstance(String phone, String code) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("code", code);
        ConfigPWDFragment fragment = new ConfigPWDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ConfigPWDFragment newInstanceFast(String phone, String code) {
        ConfigPWDFragment fragment = newInstance(phone, code);
        // getArguments() is the Bundle that newInstance just set, so the flag joins phone and code
        // in the same arguments.
        fragment.getArguments().putBoolean("isFast", true);
        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.togglePwd)
    ToggleButton togglePwd;

    @BindView(R.id.iv_pwd_clear)
    View iv_pwd_clear;

    @BindView(R.id.v_next)
    View v_next;

    /**
     * Filled from the arguments in initParameter; reload overwrites phone and code, and the
     * register click reads these fields.
     */
    private String phone;
    private String code;
    private boolean isFast;

    @Override
    protected void ComponentInject() {
        DaggerConfigPWDComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .configPWDModule(new ConfigPWDModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_config_pwd, container, false);
    }

    @Override
    protected void initParameter() {
        phone = getArguments().getString("phone");
        code = getArguments().getString("code");
        // Defaults to false, so fragments built with plain newInstance run the standalone flow.
        isFast = getArguments().getBoolean("isFast", false);
    }

    /**
     * RegistNewActivity keeps this step and refreshes it when the phone or code changed.
     */
    public void reload(String phone, String code) {
        this.phone = phone;
        this.code = code;
        // tv_phone is set by the view binding, so reload needs the view to exist.
        tv_phone.setText("+86 " + phone);
    }

    @Override
    protected void initView() {
        // Hidden only in fast mode; under ConfigPWDActivity the toolbar stays visible.
        if (isFast) toolbar.setVisibility(View.GONE);
        tv_phone.setText("+86 " + phone);

        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the whole text after the edit, so the clear icon goes away when the last
                // character is deleted and also when the icon's own setText("") empties the field.
                iv_pwd_clear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_pwd_clear.setOnClickListener(v -> et_pwd.setText(""));

        togglePwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            et_pwd.setTransformationMethod(isChecked
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the switch.
            et_pwd.setSelection(et_pwd.getText().length());
        });

        // Debounced like the other registration steps, not by DoubleUtils: go7 checks DoubleUtils
        // itself, and a register reply within its 500 ms would stop the registration there.
        v_next.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                String pwd = et_pwd.getText().toString();
                // Only 6 to 20 characters pass: a 5-character password gets the error toast, 20 is
                // accepted, 21 is rejected.
                if (pwd.length() < 6 || pwd.length() > 20) {
                    ToastHaonanUtil.showError("请输入6-20位密码");
                    return;
                }
                // Phone and code come from the fields, not the Bundle, so a reload before the tap
                // takes effect; the fourth argument is this device's JPush registration id.
                mPresenter.regist(phone, pwd, code, JPushInterface.getRegistrationID(getContext()));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitle() {
        return "设置密码";
    }

    @Override
    public void gotoFillIn(UserInfo userInfo) {
        // The cast needs a RegistNewActivity host whenever isFast is true; any other host throws
        // ClassCastException.
        if (isFast) {
            ((RegistNewActivity) getActivity()).go7(userInfo);
        } else {
            PersonInfo2Activity.startAction(getActivity(), userInfo);
        }
    }

    @Override
    public void loginSucceed() {
        IndexHaoNanAppActivity.startAction(getActivity());
        // Only in fast mode is the host activity finished after the index screen starts.
        if (isFast) getActivity().finish();
    }
}
