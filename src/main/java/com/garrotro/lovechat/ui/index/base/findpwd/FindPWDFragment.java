/*
 * Runs the password-recovery form: phone number, image code, SMS code and new password. On setup
 * it fetches an image code on a background thread and passes the result back through mHandler. A
 * tap on the get-code view asks the presenter to send an SMS. Only the presenter's sendCodeOk
 * callback disables that view and starts a 60-step countdown in MyTask. The next view validates
 * the fields and asks the presenter to reset the password. recoverOk then leaves the screen.
 * mHandler, myTask and the bound views are shared between the UI callbacks and the worker threads.
 */
package com.garrotro.lovechat.ui.index.base.findpwd;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.tools.DownloadUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.ui.index.base.findpwd.inject.DaggerFindPWDComponent;
import com.garrotro.lovechat.ui.index.base.findpwd.inject.FindPWDModule;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class FindPWDFragment extends BaseFragment<FindPWDPresenter> implements FindPWDContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_phone_clear)
    View iv_phone_clear;
    @BindView(R.id.iv_pwd_clear)
    View iv_pwd_clear;
    @BindView(R.id.iv_code_clear)
    View iv_code_clear;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.v_next)
    View v_next;
    @BindView(R.id.togglePwd)
    ToggleButton togglePwd;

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
     * Countdown started by sendCode. It is kept so onDestroy can cancel it.
     */
    private MyTask myTask;
    /**
     * Created in initData. Both download callbacks post to it, so it must exist before the first
     * loadFileYZM call.
     */
    private Handler mHandler;

    @Override
    public String getTitle() {
        return "";
    }

    /**
     * The arguments bundle is empty. It is set so the fragment always has non-null arguments.
     */
    public static FindPWDFragment newInstance() {
        Bundle args = new Bundle();
        FindPWDFragment fragment = new FindPWDFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        // The fields start empty, so their clear buttons start hidden. The text watchers below
        // show them again.
        iv_phone_clear.setVisibility(View.GONE);
        iv_pwd_clear.setVisibility(View.GONE);
        iv_code_clear.setVisibility(View.GONE);


        // Checked shows the password as plain text, and unchecked masks it again.
        togglePwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s1, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The clear button is shown only while the field holds at least one character.
                iv_phone_clear.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s1) {

            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s1, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                iv_code_clear.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s1) {

            }
        });
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s1, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                iv_pwd_clear.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s1) {
            }
        });

        // Clearing a field fires its watcher, which hides that clear button again.
        iv_phone_clear.setOnClickListener(v -> et_phone.setText(""));
        iv_pwd_clear.setOnClickListener(v -> et_pwd.setText(""));
        iv_code_clear.setOnClickListener(v -> et_code.setText(""));

        // Sends the SMS code request only when the phone passes RegexUtils.isMobileSimple and the
        // image-code field is not empty. The countdown does not start here but waits for
        // sendCodeOk.
        tv_get_code.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                ToastHaonanUtil.showError("请输入手机号");
                return;
            }
            if (StringUtils.isEmpty(et_auth.getText().toString())) {
                ToastHaonanUtil.showError("请输入图形验证码");
                return;
            }
            mPresenter.sendCode(et_phone.getText().toString(),et_auth.getText().toString());

            KeyboardUtils.hideSoftInput(et_phone);
        });

        // Checks the phone, SMS code and password in that order and stops at the first failure.
        // The image-code field is not checked here.
        v_next.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                showMsg("请输入手机号");
                return;
            }

            if (StringUtils.isEmpty(et_code.getText().toString())) {
                showMsg("请输入验证码");
                return;
            }
            if (StringUtils.isEmpty(et_pwd.getText().toString())) {
                showMsg("请输入新密码");
                return;
            }
            // Length is counted in chars. For example, "12345" has 5 and is rejected, while
            // "123456" passes.
            if (et_pwd.getText().toString().length() < 6) {
                showMsg("新密码至少6位");
                return;
            }
            mPresenter.recover_password(et_phone.getText().toString(),
                    et_code.getText().toString(),
                    et_pwd.getText().toString());
        });

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_find_pwd, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void ComponentInject() {
        // mPresenter is null until this injection has run.
        DaggerFindPWDComponent
                .builder()
                .appComponent(App.getApp().getAppComponent())
                .findPWDModule(new FindPWDModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // Bound to the looper of the thread that calls initData, so the callback and its view
        // changes run on that thread and not on the download thread.
        mHandler = new Handler(Looper.myLooper(), msg -> {
            // Drops results that arrive after the fragment has lost its activity or view.
            if (getActivity() == null || getView() == null) return false;
            switch (msg.what) {
                case 0: {
                    // Only the file name travels in the message. The full path is rebuilt from the
                    // same external cache directory that downFile wrote to.
                    String fileName = (String) msg.obj;
                    GlideApp.with(getActivity())
                            .load(new File(getContext().getExternalCacheDir(), fileName))
                            .into(iv_auth);
                }
                break;
                case 1: {
                    // A failed download puts an error icon in the image slot. The exception in
                    // msg.obj is not read.
                    GlideApp.with(getActivity())
                            .load(R.drawable.icon_toast_error)
                            .into(iv_auth);
                }
                break;
            }
            // Reached for what 0 and 1 alike, so the progress view is hidden and both image views
            // are re-enabled. A message with any other what value skips both cases but still
            // reaches this point.
            pb_auth.setVisibility(View.GONE);
            iv_auth.setEnabled(true);
            iv_auth_ref.setEnabled(true);
            return false;
        });
        // Fetches the first image code as the screen opens. A tap on either image view fetches a
        // new one.
        loadFileYZM();
        iv_auth_ref.setOnClickListener(v -> {
            loadFileYZM();
        });
        iv_auth.setOnClickListener(v -> {
            loadFileYZM();
        });

    }

    private void loadFileYZM() {
        pb_auth.setVisibility(View.VISIBLE);
        // Both image views stay disabled until the handler runs, so taps cannot start overlapping
        // downloads.
        iv_auth.setEnabled(false);
        iv_auth_ref.setEnabled(false);
        // The context is read on the calling thread and passed in, so the worker does not ask the
        // fragment for it.
        Context context = getContext();
        new Thread(() -> {
            downFile(URLConstant.BASE_URL + "/index/sms_yzm", context);
        }).start();
    }

    @Override
    public void sendCodeOk() {
        sendCode();
    }

    @Override
    public void sendCodeError(String codeError) {
        // A non-empty server message is shown as it is. Otherwise a fixed fallback text is used.
        if (!StringUtils.isEmpty(codeError)) {
            tv_auth_tips.setText(codeError);
        } else {
            tv_auth_tips.setText("获取手机验证码失败～");
        }
        tv_auth_tips.setVisibility(View.VISIBLE);
        // Hides the tip after 3000 ms, but only if the fragment still has an activity at that
        // time.
        tv_auth_tips.postDelayed(() -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(()->{
                    tv_auth_tips.setVisibility(View.GONE);
                });
            }
        }, 3000);
        // Fetches a new image code so the user can try again with a new one.
        loadFileYZM();
    }

    @Override
    public void recoverOk() {
        showMsg("修改密码成功，请重新登陆");
        // Leaves the screen once the reset has succeeded.
        onNavigationBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown ticks once the fragment is destroyed.
        if (myTask != null)
            myTask.cancel();
    }

    private void sendCode() {
        // Stays disabled until MyTask's onCancel enables it again.
        tv_get_code.setEnabled(false);
        myTask = new MyTask();
        // ThreadUtils runs the task once per second on its IO pool and delivers each return value
        // to onSuccess.
        ThreadUtils.executeByIoAtFixRate(myTask, 1, TimeUnit.SECONDS);
    }

    class MyTask extends ThreadUtils.Task<Integer> {
        /**
         * Counts down from 60 and is shared across runs of this one task.
         */
        int count = 60;

        @Override
        public Integer doInBackground() throws Throwable {
            // Each run returns count and then lowers it. The first run returns 60, and the
            // sixty-first run sees 0, calls cancel() and returns 0.
            if (count <= 0) {
                cancel();
            }
            LogUtils.iTag("---->" + count);
            return count--;
        }

        @Override
        public void onSuccess(Integer result) {
            // Shows the seconds left, for example "获取(60s)" on the first tick.
            tv_get_code.setText("获取(" + result + "s)");
        }

        @Override
        public void onCancel() {
            // Null-checked because unbind may already have cleared the field by the time the
            // cancel is delivered.
            if (tv_get_code != null) {
                tv_get_code.setText("重新获取");
                tv_get_code.setEnabled(true);
            }
        }

        @Override
        public void onFail(Throwable t) {

        }
    }


    private void downFile(String uri, Context context) {
        // A new random name on each download gives every image code its own file in the external
        // cache directory.
        final String tempFile = UUID.randomUUID().toString() + ".png";
        DownloadUtil.get().download(uri, context.getExternalCacheDir().getAbsolutePath(),
                tempFile,
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;
                        // The success message carries the name and not the File object. The
                        // handler turns the name back into a path.
                        msg.obj = tempFile;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        // The failure message carries the exception, but the handler only reads
                        // what.
                        msg.obj = e;
                        mHandler.sendMessage(msg);
                    }
                });
    }

}
