/*
 * Collects a phone number and an image code, asks the presenter to send an SMS code, and on
 * success opens PhoneCodeActivity with the login details it received as arguments. The image-code
 * picture is downloaded on a plain background thread into the external cache dir under a random
 * name. The download callbacks post to mHandler, which loads the picture or an error icon into
 * iv_auth and re-enables the controls on the looper of the thread that ran initData. mHandler must
 * therefore exist before a download finishes. A failed send shows a tip for three seconds and
 * downloads a new picture.
 */
package com.garrotro.lovechat.ui.index.base.phonebind;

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

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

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
import com.garrotro.lovechat.ui.index.base.phonebind.inject.DaggerPhoneBindComponent;
import com.garrotro.lovechat.ui.index.base.phonebind.inject.PhoneBindModule;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodeActivity;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneBindFragment extends BaseFragment<PhoneBindPresenter> implements PhoneBindContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_clear)
    View iv_clear;
    @BindView(R.id.v_next)
    TextView v_next;

    @BindView(R.id.iv_auth)
    ImageView iv_auth;
    @BindView(R.id.iv_auth_ref)
    ImageView iv_auth_ref;
    @BindView(R.id.et_auth)
    EditText et_auth;
    @BindView(R.id.pb_auth)
    View pb_auth;

    @BindView(R.id.tv_auth_tips)
    TextView tv_auth_tips;
    @BindView(R.id.ll_yzm)
    View ll_yzm;

    /**
     * Created in initData; message 0 carries the cached file name and message 1 carries the
     * download exception.
     */
    private Handler mHandler;

    /**
     * This and the strings below are filled by initParameter and are only handed on unchanged to
     * PhoneCodeActivity.
     */
    private boolean isConfigPwd;

    private String openid ;
    private String access_token;
    private String qq_id ;
    private String name ;
    private String head_image;


    /**
     * Holds the "code" argument, which the hosting activity fills from its wx_code extra.
     */
    private String code;


    /**
     * The values go in the arguments Bundle so they survive fragment re-creation; initParameter
     * reads them back under the same keys, and null strings are stored as null.
     */
    public static PhoneBindFragment newInstance(String openid,String access_token,String qq_id,String name,String head_image,String code,boolean isConfigPwd){
        Bundle bundle = new Bundle();
        bundle.putString("openid",openid);
        bundle.putString("access_token",access_token);
        bundle.putString("qq_id",qq_id);
        bundle.putString("name",name);
        bundle.putString("head_image",head_image);
        bundle.putString("code",code);
        bundle.putBoolean("isConfigPwd",isConfigPwd);

        PhoneBindFragment phoneBindFragment = new PhoneBindFragment();
        phoneBindFragment.setArguments(bundle);
        return phoneBindFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void initParameter() {
        // getArguments is expected to be non-null, which holds only for instances made by
        // newInstance.
        openid = getArguments().getString("openid");
        access_token = getArguments().getString("access_token");
        qq_id = getArguments().getString("qq_id");
        name = getArguments().getString("name");
        head_image = getArguments().getString("head_image");
        code = getArguments().getString("code");
        isConfigPwd = getArguments().getBoolean("isConfigPwd",false);
    }

    @Override
    protected void ComponentInject() {

        // Builds the component from the app-wide component plus a module holding this fragment as
        // the view, then inject sets mPresenter.
        DaggerPhoneBindComponent.builder().appComponent(App.getApp().getAppComponent()).phoneBindModule(new PhoneBindModule(this)).build().inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_phone_bind,container,false);
    }

    @Override
    protected void initData() {
        // Binds to the current thread's looper, so message handling runs on whichever thread calls
        // initData.
        mHandler = new Handler(Looper.myLooper(), msg -> {
            // If the fragment is detached or the views are unbound, the message is dropped and the
            // spinner and disabled state are left as they are.
            if (getActivity() == null || iv_auth == null) {
                return false;
            }
            switch (msg.what) {
                // msg.obj is the name only; it is resolved against the same external cache dir
                // that downFile wrote into.
                case 0:
                    String fileName = (String) msg.obj;
                    GlideApp.with(getActivity())
                            .load(new File(getContext().getExternalCacheDir(), fileName))
                            .into(iv_auth);
                    break;
                // The exception in msg.obj is ignored; only the error icon is shown.
                case 1:
                    GlideApp.with(getActivity())
                            .load(R.drawable.icon_toast_error)
                            .into(iv_auth);
                    break;
                default:
                    break;
            }
            // Both cases end here and undo what loadFileYZM set: the spinner is hidden and both
            // image views are enabled again.
            pb_auth.setVisibility(View.GONE);
            iv_auth.setEnabled(true);
            iv_auth_ref.setEnabled(true);
            return false;
        });
    }

    @Override
    protected void initView() {
        super.initView();

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is visible only while the phone field holds text.
                iv_clear.setVisibility(charSequence.length()==0?View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        iv_clear.setOnClickListener(view -> et_phone.setText(""));
        v_next.setOnClickListener(view -> {
            // Checks run in order: repeat-tap guard, a simple mobile-number check, then a
            // non-empty image code. Only when all pass is the presenter called.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            if(!RegexUtils.isMobileSimple(et_phone.getText().toString())){
                ToastHaonanUtil.showError("请输入正确的手机号");
                return;
            }
            if(StringUtils.isEmpty(et_auth.getText().toString())){
                ToastHaonanUtil.showError("请输入验证码");
                return;
            }


            mPresenter.sendCode(et_phone.getText().toString(),et_auth.getText().toString());


        });


        // The first image-code picture is requested as soon as the views are set up.
        loadFileYZM();
    }

    /**
     *  发送验证码成功
     */
    @Override
    public void sendCodeOk() {
        // Reads the phone field again at this point, so the number forwarded is whatever the field
        // holds when the reply arrives.
        PhoneCodeActivity.startActionPhoneBindQQ(getActivity(),et_phone.getText().toString(),openid,access_token,qq_id,name,head_image,code,isConfigPwd);
    }




    @Override
    public void sendCodeError(String msg) {
        // A null or empty server message falls back to the built-in failure text.
        if(!StringUtils.isEmpty(msg)){
            tv_auth_tips.setText(msg);
        }else{
            tv_auth_tips.setText("获取手机验证码失败～");
        }
        tv_auth_tips.setVisibility(View.VISIBLE);
        // Hides the tip after 3000 ms; if the fragment has lost its activity by then, the tip is
        // left showing.
        tv_auth_tips.postDelayed(() -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> tv_auth_tips.setVisibility(View.GONE));
        }, 3000);


        // Every failure also starts a new picture download, which disables the image views again
        // until it completes.
        loadFileYZM();
    }

    /**
     * Holds the countdown task started by sendCode().
     */
    private MyTask myTask ;
    /**
     *  倒计时
     */
    private void sendCode(){
        if (v_next != null) {
            v_next.setEnabled(false);
        }
        tv_auth_tips.setVisibility(View.INVISIBLE);
        ll_yzm.setVisibility(View.GONE);

        ThreadUtils.executeByIoAtFixRate(myTask = new MyTask(),1L, TimeUnit.SECONDS);


    }

    class MyTask extends ThreadUtils.Task<Integer>{

        /**
         * doInBackground returns the count and then decrements it, so onSuccess sees 60, 59 and so
         * on. Once the count reaches 0 the task cancels itself, and onCancel restores the label,
         * enables v_next and shows ll_yzm again.
         */
        int count = 60;



        @Override
        public Integer doInBackground() throws Throwable {
            if(count<=0){
                cancel();
            }
            LogUtils.iTag("---->" +count);
            return count--;
        }

        @Override
        public void onSuccess(Integer result) {

            // Any exception while setting the label, such as v_next being null after unbind, is
            // swallowed.
            try{
                v_next.setText("重新获取（"+result+"s）");
            }catch (Exception e){

            }



        }

        @Override
        public void onCancel() {
            // When the views are already unbound, nothing is restored.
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

    /**
     * Shows the spinner and disables both image views until mHandler receives a result. The
     * context is taken on the calling thread before the worker thread starts.
     */
    private void loadFileYZM() {
        pb_auth.setVisibility(View.VISIBLE);
        iv_auth.setEnabled(false);
        iv_auth_ref.setEnabled(false);
        Context context = getContext();
        new Thread(() -> downFile(URLConstant.BASE_URL+"/index/sms_yzm", context)).start();
    }
    private void downFile(String url, Context context) {
        // Every download gets a fresh UUID file name, and that name is what message 0 carries to
        // the handler.
        String tempFile = UUID.randomUUID().toString() + ".png";
        DownloadUtil.get().download(url, context.getExternalCacheDir().getAbsolutePath(), tempFile, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Both callbacks only post to mHandler, so all view work happens on the handler's
                // looper rather than the download thread.
                Message msgSucc = mHandler.obtainMessage();
                msgSucc.what = 0;
                msgSucc.obj = tempFile;
                mHandler.sendMessage(msgSucc);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                Message msgFail = mHandler.obtainMessage();
                msgFail.what = 1;
                msgFail.obj = e;
                mHandler.sendMessage(msgFail);
            }

            @Override
            public void onDownloading(int progress) {

            }
        });
    }

    @Override
    public String getTitle() {
        // Returns an empty title.
        return "";
    }
}
