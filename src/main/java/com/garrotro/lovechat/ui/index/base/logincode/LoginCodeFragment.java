/*
 * Drives a phone-number login screen that needs a picture code. The picture is fetched from the
 * server on a background thread and shown through mHandler. On "next", the phone number and the
 * typed picture code are checked before the presenter is asked to send a code to that phone. The
 * presenter answers through sendCodeOk, which opens PhoneCodeActivity, or sendCodeError, which
 * shows the error for three seconds and fetches a new picture. WeChat and QQ login are also
 * offered; the QQ result comes back through onActivityResult into iUiListener, which asks the
 * server whether that QQ account is registered and then opens phone binding, the profile form or
 * the main screen.
 */
package com.garrotro.lovechat.ui.index.base.logincode;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlideApp;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.DownloadUtil;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ToastHaonanUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountActivity;
import com.garrotro.lovechat.ui.index.base.logincode.inject.DaggerLoginCodeComponent;
import com.garrotro.lovechat.ui.index.base.logincode.inject.LoginCodeModule;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Activity;
import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindActivity;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodeActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.UnknownHostException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCodeFragment extends BaseFragment<LoginCodePresenter> implements LoginCodeContract.View {

    /**
     * The arguments bundle is empty but attached, so getArguments() returns a Bundle rather than
     * null.
     */
    public static LoginCodeFragment newInstance() {
        Bundle args = new Bundle();
        LoginCodeFragment fragment = new LoginCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.iv_clear)
    View iv_clear;


    @BindView(R.id.v_next)
    View v_next;

    @BindView(R.id.tv_login_1)
    View tv_login_1;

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
     * Bound in initData to the looper of the thread running it, so messages posted from the
     * download in downFile are handled there and may touch the views. A message with what 0
     * carries the cached file name in obj; what 1 carries the failure exception.
     */
    private Handler mHandler;



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds the component from the app-wide component and a module given this fragment; inject is
     * what fills mPresenter, which the next button's handler calls into.
     */
    @Override
    protected void ComponentInject() {

        DaggerLoginCodeComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .loginCodeModule(new LoginCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater1, ViewGroup container, Bundle savedInstanceState) {
        return inflater1.inflate(R.layout.fragment_haonan_login_code, container, false);
    }

    @Override
    protected void initData() {


        // Both getActivity and getView are checked first, since a download can finish after the
        // fragment has lost its activity or view, and Glide and the bound views would then be
        // unusable.
        mHandler = new Handler(Looper.myLooper(),message -> {
            if (getActivity() == null || getView() == null) return false;
            switch (message.what) {
                case 0:
                    // obj holds only the file name, so it is resolved again against the external
                    // cache dir, the same directory downFile saved into.
                    GlideApp.with(getActivity()).load(new File(getContext().getExternalCacheDir(), (String) message.obj)).into(iv_auth);
                    break;
                case 1:
                    GlideApp.with(getActivity()).load(R.drawable.icon_toast_error).into(iv_auth);
                    break;
            }
            // Runs for both outcomes, hiding the progress view and re-enabling the two images that
            // loadFileYZM disabled, so another refresh can start.
            pb_auth.setVisibility(View.GONE);
            iv_auth.setEnabled(true);
            iv_auth_ref.setEnabled(true);
            return false;
        });


        loadFileYZM();


        iv_auth_ref.setOnClickListener(v -> {
            loadFileYZM();
        });


        iv_auth.setOnClickListener(v -> {
            loadFileYZM();
        });



    }

    /**
     * Shows the progress view and disables both the picture and its refresh icon, so a tap cannot
     * start a second download until the handler re-enables them.
     */
    private void loadFileYZM() {
        pb_auth.setVisibility(View.VISIBLE);
        iv_auth.setEnabled(false);
        iv_auth_ref.setEnabled(false);

        // Runs on a plain thread; the context is read here, at this call, and handed to it.
        final Context context = getContext();
        if (context == null) return;
        // The context is captured before the thread starts, so the worker never calls getContext
        // itself.
        new Thread(() -> downFile(URLConstant.BASE_URL+"/index/sms_yzm",context)).start();
    }

    @Override
    protected void initView() {
        super.initView();

        // Only onTextChanged does work: the clear icon shows whenever the field holds text and
        // hides when it is empty, including after iv_clear sets the text to "".
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_clear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        iv_clear.setOnClickListener(v -> {
            et_phone.setText("");
        });



        // Checks run in order, phone format first and then a non-empty picture code. The first
        // failure shows an error and stops, so sendCode is reached only with both present; the
        // picture code itself is judged by the server.
        v_next.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) return;

            if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                ToastHaonanUtil.showError("请输入正确的手机号");
                return;
            }

            if(StringUtils.isEmpty(et_auth.getText().toString())){
                ToastHaonanUtil.showError("请输入图形验证码");
                return;
            }

            mPresenter.sendCode(et_phone.getText().toString(),et_auth.getText().toString());
        });

        // Opens account login and finishes the host activity, so going back does not return to
        // this screen.
        tv_login_1.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) return;

            LoginAccountActivity.startAction(getActivity());
            getActivity().finish();
        });
    }

    @OnClick(R.id.iv_wx_login)
    public void iv_wx_login() {
        // Stops with a toast when the WeChat client is not detected; otherwise the loading
        // indicator is turned on before the login is handed to ShareUtil.
        if (DoubleUtils.isFastDoubleClick()) return;

        if (!ShareUtil.getInstance().isWeixinAvilible(getContext())) {
            ToastUtils.showLong("未检查到微信");
            return;
        }

        setLoadingIndicator(true);
        //发起微信登录
        ShareUtil.getInstance().wxLogin(getActivity());

    }

    /***
     *  =============================QQ登录
     */

    @OnClick(R.id.iv_qq_login)
    public void iv_qq_login() {
        // The login result arrives later through onActivityResult, which forwards it to
        // iUiListener.
        if (DoubleUtils.isFastDoubleClick()) return;

        if (!ShareUtil.getInstance().isQQClientAvailable(getContext())) {
            ToastUtils.showLong("未检查到QQ");
            return;
        }

        ShareUtil.getInstance().qqLogin(this, iUiListener);
    }

    /**
     * onComplete expects a JSONObject with openid and access_token. If getString throws for a
     * missing key, the value stays "", and the empty checks below then end the call silently.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {


            if (o instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) o;

                String openId = "";
                String accessToken = "";
                try {
                    openId = jsonObject.getString("openid");
                    accessToken = jsonObject.getString("access_token");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (StringUtils.isEmpty(openId)) return;
                if (StringUtils.isEmpty(accessToken)) return;
                // Final copies are needed because the flatMap lambda and the observer below
                // capture them.
                String finalOpenId = openId;
                String finalAccess_token = accessToken;
                // flatMap branches on is_reg. When it is 1, the real qq_login call is chained.
                // Otherwise a local Result is built with code 99 and the QQ id, name and head
                // image, so both branches reach onNext as the same type. For example, is_reg 0
                // leads to code 99 and then PhoneBindActivity.
                App.getService().qq_info(openId, accessToken, "YOUR_QQ_APP_ID")
                        .flatMap(thirdInfoResult -> {
                            if (thirdInfoResult.getData().getIs_reg() == 1) {
                                return App.getService().qq_login(finalOpenId, finalAccess_token, 0);
                            } else {
                                UserInfo userInfo = new UserInfo();
                                userInfo.setQq_id(thirdInfoResult.getData().getId());
                                userInfo.setQq_name(thirdInfoResult.getData().getName());
                                userInfo.setHeadImg(thirdInfoResult.getData().getHead_image());
                                Result<UserInfo> result = new Result<>();
                                // 99 is the marker onNext checks to send an unregistered QQ user
                                // to phone binding.
                                result.setCode(99);
                                result.setData(userInfo);
                                return Observable.just(result);
                            }


                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new DefaultObserver<Result<UserInfo>>() {
                            @Override
                            public void onNext(Result<UserInfo> qqloginResult) {
                                // Null data shows the server's message and stops. This check comes
                                // before the 99 check, so the locally built result, which always
                                // has data, passes through.
                                if (qqloginResult.getData() == null) {
                                    ToastUtils.showLong(qqloginResult.getMsg());
                                    return;
                                }

                                if (qqloginResult.getCode() == 99) {
                                    PhoneBindActivity.startAction(getActivity(), finalOpenId, finalAccess_token, qqloginResult.getData().getQq_id(), qqloginResult.getData().getQq_name(), qqloginResult.getData().getHeadImg(), false);
                                    return;
                                }

                                // A fill_profile of 0 sends the user to the profile form. Any
                                // other value first logs into the chat system with the returned IM
                                // id and signature, and only on its success stores the user and
                                // opens the main screen.
                                if (qqloginResult.getData().getFill_profile() == 0) {
                                    // 需要填写个人信息
                                    gotoFillIn(qqloginResult.getData());
                                } else {
                                    // 已填写: IM login, store the user, then the main screen, as the other logins do
                                    UserInfo info = qqloginResult.getData();
                                    TUIKit.login(info.getTx_im_id(), info.getTx_im_sig(), new IUIKitCallBack() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            // The token is taken from what UserShared already
                                            // holds and set on the response object before
                                            // login(info) saves it, so the stored user carries
                                            // that token.
                                            info.setToken(UserShared.with().getToken());
                                            UserShared.with().login(info);
                                            loginSucceed();
                                        }

                                        @Override
                                        public void onError(String module, int errCode, String errMsg) {
                                            ToastHaonanUtil.showError("聊天系统登录失败");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An UnknownHostException gets a fixed network message; any other
                                // error shows its own message.
                                if (e instanceof UnknownHostException) {
                                    ToastUtils.showLong("网络异常");
                                } else {
                                    ToastUtils.showLong(e.getMessage());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showLong(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            setLoadingIndicator(false);
        }


        @Override
        public void onWarning(int i) {

        }
    };

    /**
     * Opens the profile form with the user returned by login, for accounts whose fill_profile is
     * 0.
     */
    public void gotoFillIn(UserInfo userInfo) {
        PersonInfo2Activity.startAction(getActivity(), userInfo);
    }


    @Override
    public void loginSucceed() {
        IndexHaoNanAppActivity.startAction(getActivity());
    }

    @Override
    public void sendCodeOk() {
        // The phone number is read from the field at the moment of success, so any edit made while
        // the request was running is what PhoneCodeActivity receives.
        PhoneCodeActivity.startAction(getActivity(), et_phone.getText().toString(),false);
    }

    /**
     * An empty err falls back to a fixed message. The tip shows for 3000 ms and is hidden only if
     * the fragment still has an activity. A new picture is then requested so the next attempt uses
     * a fresh one.
     */
    @Override
    public void sendCodeError(String err) {
        if(!StringUtils.isEmpty(err)){
            tv_auth_tips.setText(err);
        }else{
            tv_auth_tips.setText("获取手机验证码失败～");
        }
        tv_auth_tips.setVisibility(View.VISIBLE);
        tv_auth_tips.postDelayed(() -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> tv_auth_tips.setVisibility(View.GONE));
            }
        },3000);
        loadFileYZM();

    }

    @Override
    public String getTitle() {
        return "";
    }

    /**
     * Only the QQ login request code is forwarded to the SDK with iUiListener; every request still
     * reaches super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ login request code
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }




    /**
     * Runs on the thread started by loadFileYZM. The picture is saved in the external cache dir
     * under a random UUID name ending in .png, so each fetch writes its own file. The outcome goes
     * through mHandler so the view work happens on its looper.
     */
    private void downFile(final String url, Context context) {
        String tempFile = UUID.randomUUID().toString() + ".png";
        DownloadUtil.get().download(url, context.getExternalCacheDir().getAbsolutePath(), tempFile, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {


                Message message = mHandler.obtainMessage();
                message.what = 0;
                // Only the name is sent; the handler rebuilds the full path from
                // getExternalCacheDir.
                message.obj=tempFile;
                mHandler.sendMessage(message);
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                Message message = mHandler.obtainMessage();
                message.what = 1;
                message.obj=e;
                mHandler.sendMessage(message);

            }
        });
    }


}
