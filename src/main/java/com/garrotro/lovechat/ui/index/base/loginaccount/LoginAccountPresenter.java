/*
 * Logs a user in with phone and password. The service result either ends in an error toast or
 * yields a UserInfo, fetching the IM id first when the response lacks one. A user whose profile is
 * unfilled goes to the fill-in screen; other users are logged into the TUIKit chat system and then
 * stored through UserShared. The view's loading indicator goes on at the start and off at each
 * exit: profile fill-in, request error, and chat success or failure. After a chat failure it goes
 * off only when the fragment still has an activity.
 */
package com.garrotro.lovechat.ui.index.base.loginaccount;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppUtils;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

public class LoginAccountPresenter extends BasePresenter<CommonRepository, LoginAccountContract.View, LoginAccountFragment>
        implements LoginAccountContract.Presenter {

    /**
     * The module passes the same fragment as both mView and rxFragment.
     */
    public LoginAccountPresenter(CommonRepository mModel, LoginAccountContract.View mView, LoginAccountFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    /**
     * phone is kept to stamp onto the returned UserInfo; pwd and code go to the service unchanged,
     * next to literal arguments passed as they stand.
     */
    @Override
    public void login(final String phone, String pwd, String code) {

        mView.setLoadingIndicator(true);

        // subscribeOn runs the request on the io scheduler, while observeOn moves both the flatMap
        // and the observer onto the main thread.
        App.getService().login(phone, "", pwd, code, 1, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Result<UserInfo>, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(Result<UserInfo> result) throws Exception {

                        // For code 233 the app is logged out with the server message, or a fixed
                        // fallback when that is empty, and the throw sends the chain to onError.
                        if (result.getCode()==233){
                            AppUtils.logout(App.getApp().getApplicationContext(), StringUtils.isEmpty(result.getMsg())?"登录失败，请稍后重试":result.getMsg());
                            throw new Exception(result.getMsg());
                        }

                        // A response without data becomes an exception carrying the server
                        // message, which onError shows as a toast.
                        if (result.getData() == null) {
                            throw new Exception(result.getMsg());
                        }

                        final UserInfo info = result.getData();
                        info.setTx_im_id(info.getTx_im_id());
                        info.setPhone(phone);
                        // With an empty IM id, a second request fetches one and writes its data
                        // into the same info before passing it on; otherwise info goes on at once.
                        if (StringUtils.isEmpty(info.getTx_im_id())) {
                            return App.getService().get_im_id()
                                    .subscribeOn(Schedulers.io())
                                    .map(new Function<Result<String>, UserInfo>() {
                                        @Override
                                        public UserInfo apply(Result<String> stringResult) throws Exception {
                                            info.setTx_im_id(stringResult.getData());
                                            return info;
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                        return Observable.just(info);
                    }
                })
                .subscribe(new DefaultObserver<UserInfo>() {
                    @Override
                    public void onNext(@NonNull UserInfo info) {

                        // A fill_profile of 0 stops the flow here, so chat login and saving the
                        // user are skipped. Any other value leaves the indicator on until TUIKit
                        // answers.
                        if (info.getFill_profile() == 0) {
                            mView.setLoadingIndicator(false);
                            mView.gotoFillIn(info);
                            return;
                        }

                        opTx(info);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // The exceptions thrown above carry the server message and are shown as
                        // is. UnknownHostException gets a fixed network-error text, and throwables
                        // that are not Exceptions get a generic failure text.
                        if (e instanceof Exception) {
                            if (e instanceof UnknownHostException)
                                ToastUtils.showLong("网络异常");
                            else
                                ToastUtils.showLong(e.getMessage());
                        } else
                            ToastUtils.showLong("登录失败");
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs into TUIKit with the user's IM id and signature. On success the user is saved and the
     * view is told that login succeeded; on failure the view shows a message.
     */
    public void opTx(final UserInfo info) {

        TUIKit.login(info.getTx_im_id(), info.getTx_im_sig(), new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The UI work is posted to the activity, and the error message and indicator reset
                // are skipped when the fragment has no activity.
                final Activity activity = rxFragment.getActivity();
                if (activity != null) activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(() -> {
                            mView.showMsg("聊天系统登录失败");
                            mView.setLoadingIndicator(false);
                            // After a failed chat login the TUIKit session is logged out, and both
                            // results are ignored.
                            TUIKit.logout(new IUIKitCallBack() {
                                @Override
                                public void onError(String module, int errCode, String errMsg) {

                                }

                                @Override
                                public void onSuccess(Object data) {

                                }
                            });

                        });
                    }
                });
                // This log runs whether or not an activity was found.
                LogUtils.i("imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                // The token is copied from the saved user before login(info) replaces it, so the
                // new record keeps the current token.
                info.setToken(UserShared.with().getToken());
                UserShared.with().login(info);
                mView.loginSucceed();
                mView.setLoadingIndicator(false);

            }
        });


    }

}
