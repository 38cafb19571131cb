/*
 * Drives the SMS-code screen. It downloads an image captcha, asks the presenter to send an SMS
 * once the captcha text is entered, runs a 60-second resend countdown and collects the typed code.
 * The arguments from newInstance or newInstanceFast choose what submitting does: with isSettingPwd
 * the code goes to checkCode and then on to password setup or the registration activity, otherwise
 * login picks a call based on which third-party fields are filled. Captcha downloads run on a
 * plain thread and report through mHandler, which updates the image views on the thread that
 * created it.
 */
package com.garrotro.lovechat.ui.index.base.phonecode;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.tools.DownloadUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.ui.index.base.configpwd.ConfigPWDActivity;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Activity;
import com.garrotro.lovechat.ui.index.base.phonecode.inject.DaggerPhoneCodeComponent;
import com.garrotro.lovechat.ui.index.base.phonecode.inject.PhoneCodeModule;
import com.garrotro.lovechat.ui.index.common.registnew.RegistNewActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.verificationcodeInput.VerificationCodeInput;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneCodeFragment extends BaseFragment<PhoneCodePresenter> implements PhoneCodeContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_auth)
    ImageView iv_auth;
    @BindView(R.id.iv_auth_ref)
    ImageView iv_auth_ref;
    @BindView(R.id.pb_auth)
    View pb_auth;
    @BindView(R.id.v_next)
    TextView v_next;
    @BindView(R.id.ll_yzm)
    View ll_yzm;
    @BindView(R.id.et_auth)
    EditText et_auth;
    @BindView(R.id.verificationCodeInput)
    VerificationCodeInput verificationCodeInput;
    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_auth_tips)
    TextView tv_auth_tips;

    /**
     * Each of these fields is read from the arguments in initParameter. openid, access_token and
     * wx_code decide which login call is made.
     */
    private String phone;
    private String openid;
    private String name;
    private String head_image;
    private String access_token;
    private String qq_id;
    private String wx_code;//微信逻辑走这块

    /**
     * Holds the SMS code from verificationCodeInput. It is set on completion, cleared to empty on
     * undo, and sent as is by checkCode and login.
     */
    private String code;
    private Handler mHandler;
    /**
     * Kept so that onDestroy can cancel the running countdown.
     */
    private MyTask myTask;
    private boolean isSettingPwd;//是直接登录，还是设置密码
    /**
     * Set only by newInstanceFast. It hides the toolbar and sends a verified code to
     * RegistNewActivity.go6 instead of ConfigPWDActivity.
     */
    private boolean isFast;


    /**
     * Forces isSettingPwd to true, so the next button verifies the code. The host activity must be
     * a RegistNewActivity, because checkCodeResult casts to it.
     */
    public static PhoneCodeFragment newInstanceFast(String phone) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFast", true);
        bundle.putString("phone", phone);
        bundle.putBoolean("isSettingPwd",true);
        PhoneCodeFragment fragment = new PhoneCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pass null for unused third-party fields. StringUtils.isEmpty treats null as empty, so a null
     * openid and code lead to a plain phone login.
     */
    public static PhoneCodeFragment newInstance(String phone, String openid, String access_token, String qq_id, String name, String head_image,String code,boolean isSettingPwd) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("openid", openid);
        bundle.putString("access_token", access_token);
        bundle.putString("qq_id", qq_id);
        bundle.putString("name", name);
        bundle.putString("head_image", head_image);
        bundle.putString("code", code);//wx
        bundle.putBoolean("isSettingPwd",isSettingPwd);

        PhoneCodeFragment fragment = new PhoneCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void ComponentInject() {
        // Builds a component from the app graph and a module that holds this fragment, then
        // injects this fragment.
        DaggerPhoneCodeComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .phoneCodeModule(new PhoneCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_phone_code, container, false);
    }

    @Override
    protected void initParameter() {
        phone = getArguments().getString("phone");
        openid = getArguments().getString("openid");
        access_token = getArguments().getString("access_token");
        qq_id = getArguments().getString("qq_id");
        name = getArguments().getString("name");
        head_image = getArguments().getString("head_image");
        wx_code = getArguments().getString("code");
        // A missing isFast key reads as false, so fragments from newInstance never take the fast
        // path.
        isSettingPwd=getArguments().getBoolean("isSettingPwd");
        isFast= getArguments().getBoolean("isFast",false);
    }

    @Override
    protected void initData() {
        if (isFast) toolbar.setVisibility(View.GONE);
        //handler 做切换线程作用,本方法被new 的时候,便将handler绑定到了当前要绑定到的线程
        mHandler = new Handler(Looper.myLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Drops the message when the fragment is detached or its views are unbound,
                // leaving the spinner and the disabled views as they are.
                if (getActivity() == null || getContext() == null || iv_auth == null) return false;
                // With what 0, obj holds the downloaded file name, resolved against the same
                // external cache directory that downFile wrote to. With what 1 the download
                // failed, and an error icon replaces the captcha.
                switch (msg.what) {
                    case 0:
                        GlideApp.with(getActivity())
                                .load(new File(getContext().getExternalCacheDir(), (String)msg.obj))
                                .into(iv_auth);
                        break;

                    case 1:
                        GlideApp.with(getActivity())
                                .load(R.drawable.icon_toast_error)
                                .into(iv_auth);
                        break;
                }
                // Both outcomes end the download started by loadFileYZM, so the spinner is hidden
                // and both captcha views accept taps again.
                pb_auth.setVisibility(View.GONE);
                iv_auth.setEnabled(true);
                iv_auth_ref.setEnabled(true);
                return false;
            }
        });

    }
    /**
     * Changes the number used by later presenter calls and updates the +86 label. It does not
     * request a new SMS.
     */
    public void reload(String phone) {
        this.phone = phone;
        tv_phone.setText("+86 " + phone);
    }
    /**
     * Shows the spinner and disables both captcha views, so a second download cannot start until
     * mHandler re-enables them. The Context is captured before the worker thread starts, because
     * the download needs its external cache directory.
     */
    private void loadFileYZM() {
        pb_auth.setVisibility(View.VISIBLE);
        iv_auth.setEnabled(false);
        iv_auth_ref.setEnabled(false);
        Context context = getContext();
        new Thread(() -> {
            downFile(URLConstant.BASE_URL + "/index/sms_yzm", context);
        }).start();
    }

    @Override
    protected void initView() {
        tv_phone.setText("+86 " + phone);

        // Asks for an SMS only when captcha text has been entered. The presenter answers through
        // sendCodeOk or sendCodeError.
        v_next.setOnClickListener((v) -> {
            if (StringUtils.isEmpty(et_auth.getText().toString())) {
                ToastUtils.showLong("请输入图形验证码");
            } else {
                mPresenter.sendCode(phone, et_auth.getText().toString());

            }
        });
        iv_auth_ref.setOnClickListener((v) -> {
            loadFileYZM();
        });
        iv_auth.setOnClickListener((v) -> {
            loadFileYZM();
        });
        tv_next.setOnClickListener((v) -> {
            // Ignores rapid repeat taps so that one code is not submitted twice.
            if (DoubleUtils.isFastDoubleClick()) return;
            if (isSettingPwd) checkCode(); else  login();
        });

        //初始化获取一次图形验证码
        loadFileYZM();

        // Swaps the buttons: a complete code shows tv_next for submission, and an incomplete one
        // brings back v_next.
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                tv_next.setVisibility(View.VISIBLE);
                v_next.setVisibility(View.GONE);
                code = content;
            }

            @Override
            public void onUndone() {
                code = "";
                tv_next.setVisibility(View.GONE);
                v_next.setVisibility(View.VISIBLE);
            }
        });

        // Starts the countdown and hides the captcha row as soon as the view is set up, before any
        // presenter call.
        sendCode();
    }

    @Override
    public void sendCodeOk() {
        // A sent SMS starts the countdown again, so another resend waits 60 more seconds.
        sendCode();
    }

    @Override
    public void sendCodeError(String msg) {
        // Shows the server message, or a default text when it is empty. The tip is hidden after
        // 3000 ms through runOnUiThread, and the hide is skipped once the fragment has no
        // activity. A fresh captcha image is then requested.
        if (!StringUtils.isEmpty(msg))
            tv_auth_tips.setText(msg);
        else
            tv_auth_tips.setText("获取手机验证码失败～");

        tv_auth_tips.setVisibility(View.VISIBLE);
        tv_auth_tips.postDelayed(()->{
            if(getActivity()!=null)
            getActivity().runOnUiThread(()->tv_auth_tips.setVisibility(View.GONE));
        },3000);
        loadFileYZM();
    }

    /**
     * Disables v_next and hides the captcha row until the countdown cancels itself and onCancel
     * restores them. The task is scheduled on the IO pool at a fixed one-second period.
     */
    private void sendCode() {
        if (v_next != null)
            v_next.setEnabled(false);
        tv_auth_tips.setVisibility(View.INVISIBLE);
        ll_yzm.setVisibility(View.GONE);
        myTask = new MyTask();
        ThreadUtils.executeByIoAtFixRate(myTask, 1, TimeUnit.SECONDS);
    }

    /**
     * Counts down from 60. Each tick returns the current count and then lowers it, so the label
     * reads 60s, then 59s, and so on. Once count is at or below zero the task cancels itself, and
     * onCancel restores the resend text, enables v_next and shows the captcha row.
     */
    class MyTask extends ThreadUtils.Task<Integer> {
        int count = 60;

        @Override
        public Integer doInBackground() throws Throwable {
            if (count <= 0) {
                cancel();
            }

            LogUtils.iTag("---->" + count);
            return count--;
        }

        @Override
        public void onSuccess(Integer result) {
            // Errors while setting the label, such as after the views are unbound, are swallowed.
            try {
                v_next.setText("重新获取（" + result + "s）");
            }catch (Exception e){
            }
        }

        @Override
        public void onCancel() {
            if (v_next != null) {
                v_next.setText("重新获取");
                v_next.setEnabled(true);
                ll_yzm.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFail(Throwable t) {

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that it does not keep running after the fragment is destroyed.
        if (myTask != null) myTask.cancel();
    }

    @Override
    public void loginSucceed() {
        IndexHaoNanAppActivity.startAction(getActivity());
    }

    private void checkCode() {
        mPresenter.checkCode(phone, code);
    }

    /**
     * Handles three cases. With no openid and no wx_code, it makes a plain login with the JPush
     * registration ID. With an openid and no wx_code, it sends openid and access_token joined by a
     * comma (abc and xyz become abc,xyz) with from_type 2. Any non-empty wx_code is sent as the
     * third-party code with from_type 1.
     */
    private void login() {
        if (StringUtils.isEmpty(openid) && StringUtils.isEmpty(wx_code))
            mPresenter.login(phone, code, JPushInterface.getRegistrationID(getContext()));
        else {
            if (StringUtils.isEmpty(wx_code))
                mPresenter.login(phone, code, JPushInterface.getRegistrationID(getContext()), openid + "," + access_token, 2, head_image);
            else
                mPresenter.login(phone, code, JPushInterface.getRegistrationID(getContext()), wx_code, 1, head_image);

        }
    }


    @Override
    public void checkCodeResult(String errormsg,boolean result) {
        // On success, the fast path hands the verified code to the host RegistNewActivity, and the
        // normal path opens ConfigPWDActivity with the phone and the code. On failure, errormsg is
        // shown.
        if (result) {
            if (isFast)
                ((RegistNewActivity)getActivity()).go6(code);
            else
                ConfigPWDActivity.startAction(getActivity(), phone, code);
        } else
            ToastHaonanUtil.showError(errormsg);
    }

    @Override
    public void gotoFillIn(UserInfo userInfo) {
        // Copies the name argument, which is null on the plain path, into the user info before
        // opening the profile screen.
        userInfo.setQq_name(name);
        PersonInfo2Activity.startAction(getActivity(), userInfo);
    }

    @Override
    public String getTitle() {
        return "";
    }

    private void downFile(String url, Context sContext) {
        // Uses a random UUID as the file name, so each download writes a new file in the external
        // cache directory.
        String tempFile = UUID.randomUUID().toString() + ".png";//图片名字
        DownloadUtil.get().download(url, sContext.getExternalCacheDir().getAbsolutePath(), tempFile, new DownloadUtil.OnDownloadListener() {
            // Both callbacks post to mHandler instead of touching views, so they rely on initData
            // having created it. Only the file name travels in the message.
            @Override
            public void onDownloadSuccess(File file) {
                //下载完成进行相关逻辑操作
                Message mm = mHandler.obtainMessage();
                mm.what = 0;
                mm.obj = tempFile;
                mHandler.sendMessage(mm);
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                //下载异常进行相关提示操作
                Message mm = mHandler.obtainMessage();
                mm.what = 1;
                mm.obj = e;
                mHandler.sendMessage(mm);

            }
        });

    }
}
