/*
 * Runs two request flows on one screen. The picture code is downloaded on a worker thread into the
 * external cache, then handed to a Handler on the calling looper, which shows it or an error icon
 * and unlocks the refresh controls. The SMS request goes to the presenter only after local checks
 * pass, and its answer comes back through sendCodeOk or sendCodeError. Each failure also loads a
 * new picture code. The isFast argument, read once in initParameter, decides where a success
 * leads.
 */
package com.garrotro.lovechat.ui.index.base.loginandregister;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.tools.DownloadUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.ui.index.base.loginandregister.inject.DaggerLoginAndRegisterComponent;
import com.garrotro.lovechat.ui.index.base.loginandregister.inject.LoginAndRegisterModule;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodeActivity;
import com.garrotro.lovechat.ui.index.common.registnew.RegistNewActivity;

import java.io.File;
import java.util.UUID;

/**
 * Registration's phone step: phone number and picture code, then the SMS code is sent. In fast
 * mode (a step of RegistNewActivity) success moves the registration on with go5(phone); otherwise
 * it opens code entry followed by setting a password.
 */
public class LoginAndRegisterFragment extends BaseFragment<LoginAndRegisterPresenter> implements LoginAndRegisterContract.View {

    /**
     * Sets isFast to true. initParameter calls getArguments() without a null check, so any other
     * way of creating this fragment must also supply a Bundle. A Bundle without the key gives the
     * normal, non-fast flow.
     */
    public static LoginAndRegisterFragment newInstanceFast() {
        Bundle args = new Bundle();
        args.putBoolean("isFast", true);
        LoginAndRegisterFragment fragment = new LoginAndRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.iv_clear)
    View iv_clear;

    @BindView(R.id.v_next)
    View v_next;

    @BindView(R.id.iv_auth_ref)
    ImageView iv_auth_ref;

    @BindView(R.id.iv_auth)
    ImageView iv_auth;

    @BindView(R.id.et_auth)
    EditText et_auth;

    @BindView(R.id.tv_auth_tips)
    TextView tv_auth_tips;

    @BindView(R.id.pb_auth)
    View pb_auth;

    /**
     * Set once from the arguments. True sends success to RegistNewActivity.go5, false to
     * PhoneCodeActivity.
     */
    private boolean isFast;
    /**
     * Created in initData. The download thread posts its results here, so it must exist before
     * loadFileYZM starts a thread.
     */
    private Handler mHandler;

    @Override
    protected void ComponentInject() {
        // Builds the injector with this fragment in the module and fills mPresenter. The
        // next-button handler calls mPresenter, which is null until this inject call has run.
        DaggerLoginAndRegisterComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .loginAndRegisterModule(new LoginAndRegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_login_register, container, false);
    }

    @Override
    protected void initParameter() {
        isFast = getArguments().getBoolean("isFast", false);
    }

    @Override
    protected void initView() {
        super.initView();

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the phone field has text. Clearing through
                // iv_clear fires this same callback, so the icon hides again.
                iv_clear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        iv_clear.setOnClickListener(v -> et_phone.setText(""));

        // Same checks as LoginCodeFragment: double-tap guard, phone format, non-empty picture code.
        v_next.setOnClickListener(v -> {
            // The checks run in order and stop at the first failure. For example, a bad number
            // with an empty picture code shows only the phone error.
            if (DoubleUtils.isFastDoubleClick()) return;

            if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                ToastHaonanUtil.showError("请输入正确的手机号");
                return;
            }

            if (StringUtils.isEmpty(et_auth.getText().toString())) {
                ToastHaonanUtil.showError("请输入图形验证码");
                return;
            }

            // The presenter's result returns through sendCodeOk or sendCodeError.
            mPresenter.sendCode(et_phone.getText().toString(), et_auth.getText().toString());
        });
    }

    @Override
    protected void initData() {
        // what 0 carries the cached file name of a new picture code; what 1 shows the error icon.
        mHandler = new Handler(Looper.myLooper(), message -> {
            // A result that arrives after the fragment lost its activity or view is dropped
            // without touching any view.
            if (getActivity() == null || getView() == null) return false;
            switch (message.what) {
                case 0:
                    GlideApp.with(getActivity()).load(new File(getContext().getExternalCacheDir(), (String) message.obj)).into(iv_auth);
                    break;
                case 1:
                    GlideApp.with(getActivity()).load(R.drawable.icon_toast_error).into(iv_auth);
                    break;
            }
            // Either outcome ends the load. The spinner hides and the two controls disabled by
            // loadFileYZM are enabled again, so another refresh is possible.
            pb_auth.setVisibility(View.GONE);
            iv_auth.setEnabled(true);
            iv_auth_ref.setEnabled(true);
            return false;
        });

        loadFileYZM();

        iv_auth_ref.setOnClickListener(v -> loadFileYZM());
        iv_auth.setOnClickListener(v -> loadFileYZM());
    }

    private void loadFileYZM() {
        // Both tap targets stay disabled until the handler answers, so taps on them cannot start a
        // second download meanwhile.
        pb_auth.setVisibility(View.VISIBLE);
        iv_auth.setEnabled(false);
        iv_auth_ref.setEnabled(false);

        // The context is read here, before the thread starts. The worker uses it only to find the
        // external cache directory.
        Context context = getContext();
        // Starts the download on a new thread. Its result comes back only through mHandler.
        new Thread(() -> downFile(URLConstant.BASE_URL + "/index/sms_yzm", context)).start();
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void sendCodeOk() {
        // In fast mode the host must be a RegistNewActivity, otherwise the cast throws
        // ClassCastException. In both branches the phone is read from the field when the callback
        // runs.
        if (isFast) {
            ((RegistNewActivity) getActivity()).go5(et_phone.getText().toString());
        } else {
            PhoneCodeActivity.startAction(getActivity(), et_phone.getText().toString(), true);
        }
    }

    /**
     * Shows the server error, or a default text, for 3 seconds and loads a new picture code.
     */
    @Override
    public void sendCodeError(String err) {
        if (!StringUtils.isEmpty(err)) {
            tv_auth_tips.setText(err);
        } else {
            tv_auth_tips.setText("获取手机验证码失败～");
        }
        tv_auth_tips.setVisibility(View.VISIBLE);
        // Hides the tip after 3000 ms, but only if the fragment still has an activity.
        tv_auth_tips.postDelayed(() -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> tv_auth_tips.setVisibility(View.GONE));
            }
        }, 3000);
        // A new picture code is loaded after every failure, whatever the message was.
        loadFileYZM();
    }

    private void downFile(final String url, Context context) {
        // Each load gets a fresh random name, so a new picture never reuses an earlier path in the
        // cache directory. Only the name travels in the message; the handler rebuilds the path.
        String tempFile = UUID.randomUUID().toString() + ".png";
        DownloadUtil.get().download(url, context.getExternalCacheDir().getAbsolutePath(), tempFile, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // No view is touched here. The file name is handed to mHandler as what 0.
                Message message = mHandler.obtainMessage();
                message.what = 0;
                message.obj = tempFile;
                mHandler.sendMessage(message);
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                Message message = mHandler.obtainMessage();
                message.what = 1;
                // The exception rides along in obj, but the handler's case 1 reads only what.
                message.obj = e;
                mHandler.sendMessage(message);
            }
        });
    }
}
