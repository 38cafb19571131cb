/*
 * Drives the entrance screen's sign-in. It asks the backend service to check in with a phone
 * account, code and area, or with a third-party open id and token, and turns the response into a
 * UserInfo. A missing chat id is filled in by a second request. The user is then sent either to
 * profile fill-in or through a TUIKit chat login, and is saved locally only after that login
 * succeeds. The loading indicator is switched on when a login starts and off again in the branches
 * that end it. Token refresh and SMS code requests go through the repository and are bound to the
 * fragment's lifecycle.
 */
package com.garrotro.lovechat.ui.index.entrance;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.domain.a.Token;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.app.domain.c._LoginInfo;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppUtils;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

@FragmentScope
public class EntrancePresenter extends BasePresenter<CommonRepository, EntranceContract.View, EntranceFragment>
        implements EntranceContract.Presenter {

    /**
     * Fills the fields inherited from BasePresenter; EntranceModule passes the same fragment as
     * both the view and the lifecycle host.
     */
    public EntrancePresenter(CommonRepository model, EntranceContract.View view, EntranceFragment fragment) {
        this.mModel = model;
        this.mView = view;
        this.rxFragment = fragment;
    }


    @Override
    public void updateToken() {
        // Binding to the fragment lifecycle ties the token request to the fragment's lifetime.
        mModel.getToken(rxFragment.bindToLifecycle(), new DefaultCallback<Result<Token>>() {
            @Override
            public boolean onResultOk(int what, Result<Token> result) {
                // Stores the new token in UserShared, where opTx later reads it to attach it to
                // the saved user.
                UserShared.with().updateToken(result.getData().getToken());
                return super.onResultOk(what, result);
            }
        });
    }

    @Override
    public void login(String account, String code, String area) {
        // Shown before the request starts; the fill-in branch, opTx and onError each hide it
        // again.
        mView.setLoadingIndicator(true);
        App.getService().check_in(account, code, area, "", "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {
                    // A code of 233 while no token is stored starts a detached token request and
                    // fails this attempt, so a later attempt finds the saved token and skips this
                    // branch.
                    if (result.getCode() == 233 && StringUtils.isEmpty(UserShared.with().getToken())) {
                        // No token stored yet: fetch one in the background, then fail this attempt
                        App.getService().get_token("YOUR_APP_KEY")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(result1 -> {
                                    if (result1.getData() != null) {
                                        UserShared.with().updateToken(result1.getData().getToken());
                                    }
                                });
                        // Thrown inside flatMap, the exception reaches onError below, which shows
                        // the server message as a toast.
                        throw new Exception(result.getMsg());
                    }
                    // Any other response without data also fails with the server message.
                    if (result.getData() == null) {
                        throw new Exception(result.getMsg());
                    }
                    // Copies the login fields into a fresh UserInfo; the phone comes from the
                    // entered account, not from the response.
                    _LoginInfo info = result.getData();
                    UserInfo userInfo = new UserInfo();
                    userInfo.setPhone(account);
                    userInfo.setFill_profile(info.getIs_first());
                    userInfo.setHeadImg(info.getHead_img());
                    userInfo.setUsername(info.getUser_name());
                    userInfo.setTx_im_id(info.getIm_id());
                    userInfo.setTx_im_sig(info.getIm_key());
                    userInfo.setVip(info.getIs_vip());
                    // An empty chat id is fetched with get_im_id and written into the same
                    // UserInfo before it is emitted; otherwise the UserInfo is emitted at once.
                    if (StringUtils.isEmpty(info.getIm_id())) {
                        return App.getService().get_im_id()
                                .subscribeOn(Schedulers.io())
                                .map(result1 -> {
                                    userInfo.setTx_im_id(result1.getData());
                                    return userInfo;
                                })
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                    return Observable.just(userInfo);
                })
                .subscribe(new DefaultObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // A fill_profile of 1, copied from is_first, sends the user to the fill-in
                        // screen with no chat login; any other value goes through opTx, which
                        // hides the indicator itself.
                        if (userInfo.getFill_profile() == 1) {
                            mView.setLoadingIndicator(false);
                            mView.gotoFillIn(userInfo);
                        } else {
                            opTx(userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions show their own message, with an unknown host shown as a
                        // network error; a Throwable that is not an Exception gets a generic
                        // login-failure toast.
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

    /**
     * Same flow as the phone login, but it also forwards the open id, the login type as a decimal
     * string and oauthToken, and has no code-233 token branch.
     */
    @Override
    public void login(String account, String code, String area, String openId, int loginType, String oauthToken) {
        mView.setLoadingIndicator(true);
        App.getService().check_in(account, code, area, openId, loginType + "", oauthToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {
                    // A response without data fails the attempt with the server message, which
                    // onError shows as a toast.
                    if (result.getData() == null) {
                        throw new Exception(result.getMsg());
                    }
                    if (result.getData() == null) {
                        throw new Exception(result.getMsg());
                    }
                    _LoginInfo info = result.getData();
                    UserInfo userInfo = new UserInfo();
                    userInfo.setPhone(account);
                    userInfo.setFill_profile(info.getIs_first());
                    userInfo.setHeadImg(info.getHead_img());
                    userInfo.setUsername(info.getUser_name());
                    userInfo.setTx_im_id(info.getIm_id());
                    userInfo.setTx_im_sig(info.getIm_key());
                    userInfo.setVip(info.getIs_vip());
                    // tx_im_id was just copied from getIm_id, so this is the same empty-id
                    // fallback as in the other overload.
                    if (StringUtils.isEmpty(userInfo.getTx_im_id())) {
                        return App.getService().get_im_id()
                                .subscribeOn(Schedulers.io())
                                .map(result1 -> {
                                    userInfo.setTx_im_id(result1.getData());
                                    return userInfo;
                                })
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                    return Observable.just(userInfo);
                })
                .subscribe(new DefaultObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // Same branch on fill_profile as in the phone login.
                        if (userInfo.getFill_profile() == 1) {
                            mView.setLoadingIndicator(false);
                            mView.gotoFillIn(userInfo);
                        } else {
                            opTx(userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
    public void sendCode(String phone, String area, String type) {
        // Bound to the fragment lifecycle like updateToken; phone, area and type are passed
        // through unchanged.
        mModel.sms_code(rxFragment.bindToLifecycle(), phone, area, type, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int what, Result<Object> result) {
                mView.sendCodeOk();
                return super.onResultOk(what, result);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                // Code 233 logs the user out through AppUtils.logout, showing the server message
                // or a fallback text when the message is empty; the view still gets sendCodeError
                // afterwards.
                if (code == 233) {
                    AppUtils.logout(App.getApp().getApplicationContext(), !StringUtils.isEmpty(error.getMsg()) ? error.getMsg() : "登录失败，请稍后重试");
                }
                mView.sendCodeError(error.getErrorMessage());
                // Returns false rather than delegating to the superclass.
                return false;
            }
        });
    }

    /**
     * Final login step: signs into TUIKit with the chat id and signature gathered during check-in.
     */
    public void opTx(UserInfo userInfo) {
        TUIKit.login(userInfo.getTx_im_id(), userInfo.getTx_im_sig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

                // Attaches the token currently held by UserShared, such as one saved by
                // updateToken, before UserShared.login persists the user.
                userInfo.setToken(UserShared.with().getToken());
                UserShared.with().login(userInfo);
                mView.loginSucceed();
                mView.setLoadingIndicator(false);

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // If the fragment is no longer attached, the UI update is skipped and only the log
                // line below runs.
                final Activity activity = rxFragment.getActivity();
                if (activity != null) activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(() -> {
                            mView.showMsg("聊天系统登录失败");
                            mView.setLoadingIndicator(false);
                            // Signs out of TUIKit so the next attempt starts from a signed-out
                            // chat session; both outcomes are ignored.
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

                // Logged for each chat login failure, whether or not the activity still exists.
                LogUtils.i("imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);

            }
        });
    }
}
