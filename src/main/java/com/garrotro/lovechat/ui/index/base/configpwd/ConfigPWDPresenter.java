/*
 * Registers a phone account through the app service and then either sends the new user to fill in
 * a profile or logs them into the TUIKit chat system. Both regist overloads show the loading
 * indicator, call register, put the phone number on the returned UserInfo, and fetch a chat id
 * with get_im_id when the server sent none. The finished user reaches onNext. There, a
 * fill_profile of 0 goes to the view's gotoFillIn, and any other value goes to opTx. opTx logs
 * into TUIKit with the user's chat id and signature. On success it saves the user through
 * UserShared before telling the view.
 */
package com.garrotro.lovechat.ui.index.base.configpwd;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

public class ConfigPWDPresenter extends BasePresenter<CommonRepository, ConfigPWDContract.View, ConfigPWDFragment>
        implements ConfigPWDContract.Presenter {

    /**
     * Fills the base-class fields. The fragment is kept so that opTx can reach its Activity and
     * post UI work on failure.
     */
    public ConfigPWDPresenter(CommonRepository mModel, ConfigPWDContract.View mView, ConfigPWDFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void regist(String phone, String password, String smsCode, String inviteCode) {
        mView.setLoadingIndicator(true);
        // register takes the SMS code before the password, which is the reverse of this method's
        // parameter order, and ends with a fixed 0.
        App.getService()
                .register(phone, smsCode, password, inviteCode, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {
                    // A response without data becomes an Exception that carries the server
                    // message. onError then shows that message as a toast.
                    if (result.getData() == null) {
                        throw new Exception(result.getMsg());
                    }
                    UserInfo data = result.getData();
                    data.setPhone(phone);
                    // When the server gave no chat id, a second request fetches one and writes it
                    // into the same UserInfo. Otherwise Observable.just passes the user on
                    // unchanged, so one user reaches onNext either way.
                    if (StringUtils.isEmpty(data.getTx_im_id())) {
                        return App.getService().get_im_id()
                                .subscribeOn(Schedulers.io())
                                .map(result1 -> {
                                    data.setTx_im_id(result1.getData());
                                    return data;
                                })
                                .observeOn(AndroidSchedulers.mainThread());
                    } else {
                        return Observable.just(data);
                    }
                })
                .subscribe(new DefaultObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        if (userInfo.getFill_profile() == 0) {
                            //注册成功却没有填写信息的,需要去填写信息
                            mView.setLoadingIndicator(false);
                            mView.gotoFillIn(userInfo);
                        } else {

                            // The loading indicator stays on here. opTx turns it off once the chat
                            // login returns.
                            opTx(userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are grouped by type. An UnknownHostException shows the
                        // network-error toast. Any other Exception shows its own message, for
                        // example the server text thrown above. A Throwable that is not an
                        // Exception shows the generic login-failed toast.
                        if (e instanceof Exception) {
                            if (e instanceof UnknownHostException) {
                                ToastUtils.showLong("网络异常");
                            } else {
                                ToastUtils.showLong(e.getMessage());
                            }
                        } else {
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
    public void regist(String phone, String password, String smsCode, String inviteCode, String nickname, int sex, String birthday) {
        mView.setLoadingIndicator(true);
        App.getService()
                .register(phone, smsCode, password, inviteCode, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

                .flatMap(result -> {
                    // The same flow as the first overload: add the phone number, fetch a chat id
                    // if it is missing, then route on fill_profile.
                    UserInfo data = result.getData();
                    data.setPhone(phone);
                    if (StringUtils.isEmpty(data.getTx_im_id())) {
                        return App.getService().get_im_id()
                                .subscribeOn(Schedulers.io())
                                .map(result1 -> {
                                    data.setTx_im_id(result1.getData());
                                    return data;
                                })
                                .observeOn(AndroidSchedulers.mainThread());
                    } else {
                        return Observable.just(data);
                    }
                })
                .subscribe(new DefaultObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        if (userInfo.getFill_profile() == 0) {
                            //注册成功却没有填写信息的,需要去填写信息
                            mView.setLoadingIndicator(false);
                            mView.gotoFillIn(userInfo);
                        } else {
                            opTx(userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the same generic login-failed toast, whatever its
                        // cause.
                        ToastUtils.showLong("登录失败");
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Ends both registration flows when the profile is already filled. It relies on the user
     * carrying both the chat id and its signature from the server.
     */
    public void opTx(UserInfo userInfo) {
        TUIKit.login(userInfo.getTx_im_id(), userInfo.getTx_im_sig(), new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The callback is not assumed to be on the main thread, so view updates are posted
                // through the fragment's Activity. If the fragment has no Activity, nothing on
                // screen changes, and only the log line below runs.
                final Activity activity = rxFragment.getActivity();
                if (activity != null) activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(() -> {
                            mView.showMsg("聊天系统登录失败");
                            mView.setLoadingIndicator(false);
                            // After a failed chat login, TUIKit is logged out. Both outcomes of
                            // that logout are ignored.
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

            @Override
            public void onSuccess(Object data) {
                // The token already held in UserShared is put on the user before login stores the
                // user, so it is saved together with the rest of the user data.
                userInfo.setToken(UserShared.with().getToken());
                UserShared.with().login(userInfo);
                mView.loginSucceed();
                mView.setLoadingIndicator(false);
            }
        });
    }
}
