/*
 * Drives the phone verification-code screen: it sends and checks codes and logs the user in,
 * reporting each outcome to the view. Code requests go through the repository and are bound to the
 * fragment's lifecycle. Both login methods call the App service directly and make sure the user
 * has an IM id. They then either route the user to profile filling or continue to opTx, which logs
 * in to the chat kit and saves the user. The loading indicator is switched on at the start of
 * checkCode and of both logins, and switched off where those flows end.
 */
package com.garrotro.lovechat.ui.index.base.phonecode;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

public class PhoneCodePresenter extends BasePresenter<CommonRepository, PhoneCodeContract.View,PhoneCodeFragment>
        implements PhoneCodeContract.Presenter {

    /**
     * Takes the repository, the view, and the fragment whose lifecycle bounds the repository calls
     * and whose view and activity the callbacks use.
     */
    public PhoneCodePresenter(CommonRepository mModel, PhoneCodeContract.View mView,PhoneCodeFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment=rxFragment;
    }

    @Override
    public void checkCode(String phone, String phoneCode) {
        mView.setLoadingIndicator(true);
        mModel.checkCode(rxFragment.bindToLifecycle(), phone, phoneCode, 0, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> objectResult) {
                mView.checkCodeResult(objectResult.getMsg(),true);
                return super.onResultOk(code, objectResult);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // Only onFinish clears the indicator here, so any outcome that reaches onFinish
                // ends the loading state, not just success.
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void sendCode(String phone, String phoneCode) {
        // No loading indicator is shown while sending. On success the view is told through
        // sendCodeOk, and the base handling then runs.
        mModel.sendCode(rxFragment.bindToLifecycle(), phone, phoneCode, 0, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> objectResult) {
                mView.sendCodeOk();
                return super.onResultOk(code, objectResult);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                mView.sendCodeError(error.getErrorMessage());
                // The server's error message goes to sendCodeError, and false is returned instead
                // of calling the base onResultOtherError, so that base handling is skipped.
                return false;
            }
        });

    }
    @Override
    public void login(String phone, String area, String phoneCode) {
        mView.setLoadingIndicator(true);
        // The request is subscribed on the io scheduler, but observeOn comes first, so flatMap and
        // everything after it run on the main thread.
        App.getService().login(phone,area,"",phoneCode,2, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(result-> {
                    // A response without data becomes an error carrying the server's msg, which
                    // onError then shows as a toast.
                    if (result.getData() == null) throw new Exception(result.getMsg());
                    UserInfo userInfo=result.getData();
                    userInfo.setPhone(phone);
                    // When the user has no IM id yet, a second request fetches one and stores it
                    // on the same UserInfo before passing it on. Otherwise the user goes on
                    // unchanged.
                    if(StringUtils.isEmpty(userInfo.getTx_im_id())){
                        return App.getService().get_im_id().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(imIdResult -> {
                            userInfo.setTx_im_id(imIdResult.getData());
                            return userInfo;
                        });

                    }else{
                        return Observable.just(userInfo);
                    }
                })
                .subscribe(new DefaultObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // A fill_profile of 0 sends the user to fill in a profile and stops
                        // loading here. Any other value keeps the indicator on until opTx
                        // finishes.
                        if (userInfo.getFill_profile() == 0) {
                            mView.setLoadingIndicator(false);
                            mView.gotoFillIn(userInfo);
                        }else{
                            opTx(userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unknown-host failures get a fixed network-error toast, and other
                        // exceptions show their own message, such as the msg from the data check.
                        // Throwables that are not Exceptions get a generic login-failure toast.
                        if(e instanceof  Exception){
                            if(e instanceof UnknownHostException){
                                ToastUtils.showLong("网络异常");
                            }else{
                                ToastUtils.showLong(e.getMessage());
                            }
                        } else{
                            ToastUtils.showLong("登录失败");
                        }
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    @Override
    public void login(String phone, String area, String code, String teacherInviteCode,int gender,String nickName) {
        mView.setLoadingIndicator(true);
        App.getService().login(phone,area,"",2,code,teacherInviteCode, gender, nickName,0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(result-> {
                    if (result.getData() == null) throw new Exception(result.getMsg());
                    UserInfo userInfo=result.getData();
                    userInfo.setPhone(phone);
                    if(StringUtils.isEmpty(userInfo.getTx_im_id())){
                        return App.getService().get_im_id().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(imIdResult -> {
                            userInfo.setTx_im_id(imIdResult.getData());
                            return userInfo;
                        });

                    }else{
                        return Observable.just(userInfo);
                    }
                })
                .subscribe(new DefaultObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        if (userInfo.getFill_profile() == 0) {
                            mView.setLoadingIndicator(false);
                            mView.gotoFillIn(userInfo);
                        }else{
                            opTx(userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof  Exception){
                            if(e instanceof UnknownHostException){
                                ToastUtils.showLong("网络异常");
                            }else{
                                ToastUtils.showLong(e.getMessage());
                            }
                        } else{
                            ToastUtils.showLong("登录失败");
                        }
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Logs in to the chat kit with the user's IM id and signature. Only on success is the user
     * saved locally and the login reported to the view.
     */
    public  void opTx(UserInfo userInfo){
        TUIKit.login(userInfo.getTx_im_id(), userInfo.getTx_im_sig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The token already held in UserShared is copied onto userInfo before saving, so
                // the saved record carries that stored token rather than any token from the
                // response.
                userInfo.setToken(UserShared.with().getToken());
                UserShared.with().login(userInfo);
                mView.loginSucceed();
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // The failure message and the indicator reset run on the activity's UI thread. If
                // the fragment has no activity, neither happens and only the log line runs.
                final Activity activity = rxFragment.getActivity();
                if (activity != null) activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(() -> {
                            mView.showMsg("聊天系统登录失败");
                            mView.setLoadingIndicator(false);
                            // After the message, the chat kit is logged out again, and both
                            // outcomes of that logout are ignored.
                            TUIKit.logout(new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {

                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {

                                }
                            });
                        });
                    }
                });
                LogUtils.i("imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }
        });
    }

}
