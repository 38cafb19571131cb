/*
 * Base for the app's activities. onCreate sets up screen adaptation and the status bar, inflates
 * the subclass view, binds views, passes the app component to the subclass for injection, then
 * runs the subclass hooks. All instances share one static IM listener. On a new message it parses
 * the custom JSON payload. For a call request it fetches allowances from the service, checks them
 * with Gen2.isKV1 and opens an audio or video call screen on the top activity; other messages go
 * out on EventBus. A forced offline logs out on the server, then locally.
 */
package com.garrotro.lovechat.app.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.domain.b._Chat_Call;
import com.garrotro.lovechat.app.domain.c._Chat_Base;
import com.garrotro.lovechat.app.domain.d.Event_Message_Update;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.AppUtils;
import com.garrotro.lovechat.tools.Gen2;
import com.garrotro.lovechat.tools.ScreenAdapter;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.dialog.CommonDialogFragment;
import com.garrotro.lovechat.tools.dialog.DialogFragmentHelper;
import com.garrotro.lovechat.tuikit.liteav.login.UserModel;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCVideoCallActivity;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IMEventListener;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * P is the presenter type placed into mPresenter; it must implement IPresenter.
 */
public abstract class BaseActivity<P extends IPresenter> extends RxAppCompatActivity {
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    private Unbinder mUnbinder;
    /**
     * Filled only by whatever injection the subclass performs in setupActivityComponent; null
     * before that and after onDestroy.
     */
    @Inject
    protected P mPresenter;
    /**
     * Keeps the last dialog shown by setLoadingIndicator(true) so a later false call can dismiss
     * it.
     */
    protected CommonDialogFragment loadingDialog;
    protected App mApp;
    // im事件监听
    private static IMEventListener mIMEventListener = new IMEventListener() {

        // Runs for each incoming IM message. Any exception while parsing the custom payload leaves
        // platformMsg null, and the message goes straight to posting an event with no businessID.
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            super.onNewMessage(msg);
            _Chat_Base platformMsg = null;
            try {
                platformMsg = App.getApp().getAppComponent().gson().fromJson(new String(msg.getCustomElem().getData()), _Chat_Base.class);
            } catch (Exception e) {
            }
            Event_Message_Update messageEvent = new Event_Message_Update();
            if (platformMsg != null) {
                // A businessID of "call_user" starts the call flow; any other id is copied into
                // the posted event instead.
                if ("call_user".equals(platformMsg.getBusinessID())) {//用户请求语音/视频通话

                    // The same payload is parsed again as _Chat_Call to read the call fields, and
                    // this parse is outside the try.
                    _Chat_Call call_user = App.getApp().getAppComponent().gson().fromJson(new String(msg.getCustomElem().getData()), _Chat_Call.class);
                    // call_type "1" leads to the audio screen and "2" to the video screen; any
                    // other value starts nothing.
                    if ("1".equals(call_user.call_type)) {
                        //用户请求语音通话
                        App.getService()
                                .match_chat_minutes()
                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .doOnError(err -> {
                                    // A request failure is shown as a long toast with the error
                                    // text.
                                    ToastUtils.showLong(err.getMessage());
                                })
                                .subscribe(rs -> {
                                    // Only code 1 goes on; any other code shows the server's msg
                                    // as a toast.
                                    if (rs.getCode() == 1) {
                                        if (rs.getData() != null) {
                                            // The returned data is checked by Gen2.isKV1 against
                                            // its own key_code; on false a fixed toast is shown
                                            // and no call starts.
                                            boolean verify = Gen2.isKV1(rs.getData(), rs.getData().getKey_code());

                                            if (!verify) {
                                                ToastUtils.showLong("数据验签失败");
                                            } else {

                                                // The callee list holds one user built from the
                                                // message's to_im, user_name and head_img, with the
                                                // userSig taken from the TUIKit general config.
                                                List<UserModel> userModels = new ArrayList<>();
                                                UserModel userModel = new UserModel();
                                                userModel.userId = call_user.to_im;
                                                userModel.userName = call_user.user_name;
                                                userModel.userAvatar = call_user.head_img;
                                                userModel.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
                                                userModels.add(userModel);
                                                // Opens on whatever activity is on top, not
                                                // necessarily this one. getAudio() is multiplied by
                                                // 60, so an allowance of 5 passes 300, together with
                                                // getAudio_price().
                                                TRTCAudioCallActivity.startCallSomeoneLimit(ActivityUtils.getTopActivity(), userModels, rs.getData().getAudio() * 60, rs.getData().getAudio_price(), 1);


                                            }
                                        }


                                    } else {
                                        ToastUtils.showLong(rs.getMsg());
                                    }
                                });

                    } else if ("2".equals(call_user.call_type)) {
                        //用户请求视频通话
                        App.getService()
                                .match_chat_minutes()
                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .doOnError(err -> {
                                    ToastUtils.showLong(err.getMessage());
                                })
                                .subscribe(rs -> {
                                    if (rs.getCode() == 1) {
                                        if (rs.getData() != null) {
                                            boolean verify = Gen2.isKV1(rs.getData(), rs.getData().getKey_code());

                                            if (!verify) {
                                                ToastUtils.showLong("数据验签失败");
                                            } else {

                                                List<UserModel> userModels = new ArrayList<>();
                                                UserModel userModel = new UserModel();
                                                userModel.userId = call_user.to_im;
                                                userModel.userName = call_user.user_name;
                                                userModel.userAvatar = call_user.head_img;
                                                userModel.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
                                                userModels.add(userModel);
                                                // Same as the audio path but with getVideo() and
                                                // getVideo_price(); a getVideo() of 3 passes 180.
                                                TRTCVideoCallActivity.startCallSomeoneLimit(ActivityUtils.getTopActivity(), userModels, rs.getData().getVideo() * 60, rs.getData().getVideo_price(), 1);


                                            }
                                        }


                                    } else {
                                        ToastUtils.showLong(rs.getMsg());
                                    }
                                });

                    }
                } else {
                    // Lets subscribers tell message kinds apart by business id; call_user messages
                    // leave it unset.
                    messageEvent.businessID = platformMsg.getBusinessID();
                }
            }
            // Also posted after the call handling, so subscribers see call_user messages too, just
            // without a businessID.
            EventBus.getDefault().post(messageEvent);
        }

        @Override
        public void onForceOffline() {
            // The local logout runs after the server logout emits a result or fails.
            App.getService()
                    .logout()
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        // Both the success and the error branch run the same local logout with the
                        // same text, so the user ends up logged out whatever the server replies.
                        AppUtils.logout(App.getApp(), "您的帐号已在其它终端登录");
                    }, err -> {
                        AppUtils.logout(App.getApp(), "您的帐号已在其它终端登录");
                    });

        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics library can time each visit to the
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adaptation is chosen before any view is inflated, so layouts created below use it;
        // subclasses opt out through isAdaptScreen.
        if (isAdaptScreen()) {
            ScreenAdapter.adaptScreen4VerticalSlide(this, 375);
        } else {
            ScreenAdapter.cancelAdaptScreen(this);
        }
        StatusBarUtil.darkMode(this);
        mApp = (App) getApplication();
        // A subclass whose initView returns null gets no content view set here.
        if (initView() != null) {
            setContentView(initView());
        }
        if (isAppImmersive())
            StatusBarUtil.immersive(this);
        // Binding comes after setContentView so ButterKnife can find the inflated views.
        mUnbinder = ButterKnife.bind(this);
        // Subclasses get the app component here, before initData, so anything they inject is in
        // place when initData runs.
        setupActivityComponent(mApp.getAppComponent());
        initData();
        onCreateInit();
        // Registers the static listener with TUIKit; it is one object for the whole app, not one
        // per activity.
        TUIKit.addIMEventListener(mIMEventListener);
    }

    /**
     * Optional hook that runs after initData; empty by default.
     */
    protected void onCreateInit() {

    }

    /**
     * Defaults to true; a subclass returns false to skip StatusBarUtil.immersive.
     */
    protected boolean isAppImmersive() {
        return true;
    }

    /**
     * Defaults to true; false makes onCreate call cancelAdaptScreen instead.
     */
    protected boolean isAdaptScreen() {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unbinding when ButterKnife found nothing to bind and returned the shared EMPTY
        // unbinder.
        if (mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        // Clears the references so the destroyed activity no longer holds the presenter or the
        // application.
        this.mUnbinder = null;
        this.mPresenter = null;
        this.mApp = null;
    }


    /**
     * Root view to display; onCreate calls it before view binding and injection.
     */
    protected abstract View initView();


    /**
     * Receives the singleton AppComponent; subclasses use it to inject mPresenter and other
     * fields.
     */
    protected abstract void setupActivityComponent(AppComponent appComponent);


    /**
     * Runs after binding and injection, so bound views and injected fields are ready.
     */
    protected abstract void initData();


    /**
     * Matches IView.setLoadingIndicator, so subclasses implementing IView need no extra code.
     * false dismisses through dismissAllowingStateLoss, which also works after state is saved, and
     * does nothing if no dialog was shown.
     */
    public void setLoadingIndicator(boolean active) {
        if (active) {
            loadingDialog = DialogFragmentHelper.showProgress(getSupportFragmentManager(), false);
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public Resources getResources() {
        // Each getResources call passes through AdaptScreenUtils.adaptWidth with width 375, so
        // dimensions scale to the screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375);
    }

}
