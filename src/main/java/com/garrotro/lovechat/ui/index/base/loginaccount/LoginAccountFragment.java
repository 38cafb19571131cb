/*
 * Wires the form's fields, clear icons, password toggle and links in initView, then sends the
 * checked phone and password with the device's JPush registration id to LoginAccountPresenter,
 * which reports back through loginSucceed or gotoFillIn. QQ login is a round trip: iv_qq_login
 * starts it with iUiListener, the answer comes back through onActivityResult, and
 * Tencent.onActivityResultData routes it to that same listener, which hands the result to
 * ShareUtil. Each login or navigation tap first asks DoubleUtils whether it came too soon after
 * the last one.
 */
package com.garrotro.lovechat.ui.index.base.loginaccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.ui.index.base.findpwd.FindPWDActivity;
import com.garrotro.lovechat.ui.index.base.loginaccount.inject.DaggerLoginAccountComponent;
import com.garrotro.lovechat.ui.index.base.loginaccount.inject.LoginAccountModule;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodeActivity;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Activity;
import com.garrotro.lovechat.ui.index.common.registnew.RegistNewActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Phone number and password login, with SMS-code login, forgotten password, registration, WeChat
 * and QQ as other ways in. The login itself runs in LoginAccountPresenter.
 */
public class LoginAccountFragment extends BaseFragment<LoginAccountPresenter> implements LoginAccountContract.View {

    public static LoginAccountFragment newInstance() {
        // An empty Bundle, so getArguments() is not null even though no values are passed.
        Bundle args = new Bundle();
        LoginAccountFragment fragment = new LoginAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.iv_phone_clear)
    View iv_phone_clear;

    @BindView(R.id.togglePwd)
    ToggleButton togglePwd;

    @BindView(R.id.iv_pwd_clear)
    View iv_pwd_clear;

    @BindView(R.id.tv_code_login)
    View tv_code_login;

    @BindView(R.id.tv_forget_pwd)
    View tv_forget_pwd;

    @BindView(R.id.v_next)
    View v_next;

    @Override
    protected void ComponentInject() {
        DaggerLoginAccountComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .loginAccountModule(new LoginAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_login_account, container, false);
    }

    @Override
    protected void initView() {
        super.initView();

        // Each field gets its own ClearWatcher, so each clear icon follows only its own field's
        // text.
        et_phone.addTextChangedListener(new ClearWatcher(iv_phone_clear));
        et_pwd.addTextChangedListener(new ClearWatcher(iv_pwd_clear));
        iv_phone_clear.setOnClickListener(v -> et_phone.setText(""));
        iv_pwd_clear.setOnClickListener(v -> et_pwd.setText(""));

        // Checked shows the password in clear text.
        togglePwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            et_pwd.setTransformationMethod(isChecked
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the switch.
            et_pwd.setSelection(et_pwd.getText().length());
        });

        // Checks run in this order: double-tap guard, phone format, then a password of at least 6
        // characters.
        v_next.setOnClickListener(v -> {
            // A tap too soon after the last one is dropped silently, before any check or toast.
            if (DoubleUtils.isFastDoubleClick()) return;

            // isMobileSimple accepts 11 digits starting with 1, so "12345" fails here before the
            // password is looked at.
            if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                ToastHaonanUtil.showError("请输入正确的手机号");
                return;
            }
            // Only a lower limit: "12345" is rejected, while 6 characters or a much longer
            // password go through.
            if (et_pwd.getText().toString().length() < 6) {
                ToastHaonanUtil.showError("请输入6位以上的密码");
                return;
            }
            // Both fields are read again when sending, in the same handler, so the presenter gets
            // the text that just passed the checks.
            mPresenter.login(et_phone.getText().toString(), et_pwd.getText().toString(),
                    JPushInterface.getRegistrationID(getContext()));
        });

        // SMS-code login replaces this screen, as LoginCodeFragment's account link does.
        tv_code_login.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) return;
            LoginCodeActivity.startAction(getActivity());
            getActivity().finish();
        });

        tv_forget_pwd.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) return;
            // Unlike the SMS-code and registration links, the forgotten-password screen opens on
            // top and this screen stays to return to.
            FindPWDActivity.startAction(getActivity());
        });

        // Registration's first step links back here the same way.
        mRootView.findViewById(R.id.tv_regist).setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) return;
            RegistNewActivity.startAction(getActivity());
            getActivity().finish();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitle() {
        return "";
    }

    @OnClick(R.id.iv_wx_login)
    public void iv_wx_login() {
        if (DoubleUtils.isFastDoubleClick()) return;

        // Without WeChat installed the flow stops with a long toast and wxLogin is never called;
        // this fragment handles no WeChat result itself.
        if (!ShareUtil.getInstance().isWeixinAvilible(getContext())) {
            ToastUtils.showLong("未检查到微信");
            return;
        }
        //发起微信登录
        ShareUtil.getInstance().wxLogin(getActivity());
    }

    @OnClick(R.id.iv_qq_login)
    public void iv_qq_login() {
        if (DoubleUtils.isFastDoubleClick()) return;

        // Same as the WeChat check: without the QQ client a long toast shows and no login starts.
        if (!ShareUtil.getInstance().isQQClientAvailable(getContext())) {
            ToastUtils.showLong("未检查到QQ");
            return;
        }
        ShareUtil.getInstance().qqLogin(this, iUiListener);
    }

    /**
     * The QQ result goes through ShareUtil's flow: phone binding for a new QQ account, the fill-in
     * screen for an empty profile, otherwise the IM login of the presenter.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // ShareUtil gets the host activity and the raw QQ result; the loading state and the
            // final IM login come back through this callback.
            ShareUtil.getInstance().qqLogin(getActivity(), o, new ShareUtil.IQQLoginListener() {
                @Override
                public void setLoading(boolean flag) {
                    setLoadingIndicator(flag);
                }

                @Override
                public void onHxLogin(UserInfo userInfo) {
                    mPresenter.opTx(userInfo);
                }
            });
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showLong(uiError.errorMessage);
            // The loading indicator is turned off on error and on cancel, so a failed or dropped
            // QQ login does not leave it showing.
            setLoadingIndicator(false);
        }

        @Override
        public void onCancel() {
            setLoadingIndicator(false);
        }

        @Override
        public void onWarning(int i) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only QQ login results go to the Tencent SDK; every request code, REQUEST_LOGIN included,
        // still reaches super.
        if (requestCode == Constants.REQUEST_LOGIN) {
            // Passes the QQ result to iUiListener, whose onComplete, onError or onCancel then
            // runs.
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loginSucceed() {
        IndexHaoNanAppActivity.startAction(getActivity());
    }

    @Override
    public void gotoFillIn(UserInfo userInfo) {
        PersonInfo2Activity.startAction(getActivity(), userInfo);
    }

    /**
     * Shows the clear icon only while its field has text.
     */
    private static class ClearWatcher implements TextWatcher {
        private final View clear;

        ClearWatcher(View clear) {
            this.clear = clear;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Gets the whole new text, so setText("") from the clear icon hides the icon itself.
            clear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
