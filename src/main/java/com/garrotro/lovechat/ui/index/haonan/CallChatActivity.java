/*
 * Runs a timed call-matching screen. initData asks the service to start a call and stores the
 * returned role, then startCall counts down sixty seconds on screen and polls call_match with that
 * role at set ticks. The first match with data stops the countdown and the animation, and shows a
 * match popup. That popup leads to the user's profile, to a chat, or to a choice between leaving
 * and restarting the countdown. The shared destroyed flag drops responses that arrive after
 * onDestroy, and isCallStop decides whether onDestroy sends stop_call; leaving through the back
 * dialog's doit path clears it.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.domain.c.CallChat;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.__Role;
import com.garrotro.lovechat.app.domain.d.Event_Chat_Call;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.widget.xpopup.CallChatPopup;
import com.garrotro.lovechat.widget.xpopup.CenterCallChatPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CallChatActivity extends BaseActivity {
    @BindView(R.id.tv_timer)
    TextView tv_timer;

    @BindView(R.id.iv_back)
    View iv_back;

    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;

    /**
     * Holds the match popup last built; it is checked with isShow so that a later match response,
     * or a back press, does nothing while the popup is open.
     */
    private BasePopupView popupView;
    /**
     * Role returned by start_call, passed to call_match and to the back-press event; it stays -1
     * until a code-1 start_call result arrives.
     */
    private int role = -1;

    /**
     * Opens this screen with no extras; initData fetches everything it needs.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, CallChatActivity.class));
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_call_chat, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The black navigation bar is applied only from API 21 up; older devices keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BarUtils.setNavBarColor(this, Color.parseColor("#000000"));
        }
        // The back icon goes through onBackPressed, so it shows the same dialog as the system back
        // key, with debouncing against repeated taps.
        iv_back.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                onBackPressed();
            }
        });
        // Starts the call on an io thread and handles the result on the main thread; a failure
        // shows the error message and closes the screen, so no countdown ever starts.
        App.getService().start_call()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<Result<__Role>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                        finish();
                    }

                    @Override
                    public void onNext(Result<__Role> result) {
                        // The response can arrive after onDestroy; dropping it keeps a destroyed
                        // activity from starting a new timer.
                        if (destroyed) {
                            return;
                        }
                        // Any code other than 1 counts as failure: a toast is shown and the
                        // activity finishes, with role left at -1.
                        if (result.getCode() != 1) {
                            ToastUtils.showShort("呼唤失败，请重试...");
                            finish();
                            return;
                        }
                        role = result.getData().getRole();
                        startCall();
                    }
                });

    }

    /**
     * Countdown subscription; each startCall replaces it, and it is disposed on a match, on
     * timeout and in onDestroy, which also sets it to null.
     */
    private Disposable timer;
    /**
     * Set in onDestroy and read by the network callbacks so that late results are ignored.
     */
    private boolean destroyed;

    /**
     * Emits 0, 1, 2, ... once a second, starting at once; each tick updates the label and may poll
     * for a match. Calling it again from continueR replaces the timer field and restarts the count
     * at 60.
     */
    private void startCall() {
        timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks are ignored while the field is null, as it is after onDestroy
                        // clears it.
                        if (timer == null) {
                            return;
                        }
                        // Tick 61 is the first with aLong > 60. The label reads 60s at tick 0 and
                        // 0s at tick 60, and on the next tick the timer stops, the animation
                        // halts, a toast appears and the activity finishes.
                        if (aLong > 60 || timer.isDisposed()) {
                            timer.dispose();
                            lottieAnimationView.cancelAnimation();
                            ToastUtils.showShort("请稍后呼唤～");
                            finish();
                            return;
                        }
                        tv_timer.setText((60 - aLong) + "s");
                        // Tick 0 never polls. After that a poll runs at tick 3 and at each
                        // multiple of 11, so ticks 3, 11, 22, 33, 44 and 55 poll: six requests per
                        // countdown.
                        if (aLong != 0) {
                            if (aLong == 3 || aLong % 11 == 0) {
                                requestUser();
                            }
                        }
                    }
                });
    }

    /**
     * Polls call_match with the stored role. Errors are ignored and the countdown keeps running,
     * so the next scheduled tick tries again; only a code-1 result with non-null data counts as a
     * match.
     */
    private void requestUser() {
        App.getService().call_match(role)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<Result<CallChat>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Result<CallChat> result) {
                        if (destroyed) {
                            return;
                        }
                        if (result.getCode() == 1) {
                            if (result.getData() != null) {
                                // Several polls can be in flight at once; while a match popup is
                                // showing, later matches are discarded.
                                if (popupView != null && popupView.isShow()) {
                                    return;
                                }
                                // This popup can't be dismissed by tapping outside or by pressing
                                // back, so the user must leave it through one of its callbacks.
                                popupView = new XPopup.Builder(CallChatActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new CallChatPopup(CallChatActivity.this, result.getData(), new CallChatPopup.AAA() {
                                    @Override
                                    public void close() {
                                        // Closing the match popup opens a second popup, also
                                        // undismissable, that either finishes the activity or
                                        // restarts the search.
                                        new XPopup.Builder(CallChatActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new CenterCallChatPopup(CallChatActivity.this, new CenterCallChatPopup.Aaa() {
                                            @Override
                                            public void exit() {
                                                CallChatActivity.this.finish();
                                            }

                                            @Override
                                            public void continueR() {
                                                // startCall builds a fresh interval, so the count
                                                // starts again at 60 and polling resumes; the
                                                // animation that was cancelled on the match plays
                                                // again.
                                                startCall();
                                                lottieAnimationView.playAnimation();
                                            }
                                        })).show();
                                    }

                                    @Override
                                    public void goUser(String userId) {
                                        InfoDetailActivity.startAction(CallChatActivity.this, userId);
                                    }

                                    @Override
                                    public void goChat(CallChat data) {
                                        // Debounces repeated taps so that only one chat activity
                                        // is launched.
                                        if (DoubleUtils.isFastDoubleClick()) {
                                            return;
                                        }
                                        // Without an hx_id there is no chat target, so the user is
                                        // told and nothing opens.
                                        if (StringUtils.isEmpty(data.getHx_id())) {
                                            ToastUtils.showLong("该用户拒绝私聊");
                                            return;
                                        }

                                        // Builds the chat target with type 1, the hx_id as its id,
                                        // and the matched user's name and avatar, then sends it
                                        // under the chatInfo extra.
                                        ChatInfo info = new ChatInfo();
                                        info.setType(1);
                                        info.setId(data.getHx_id());
                                        info.setChatName(data.getUser_name());
                                        info.setHeadImage(data.getHead_img());

                                        Intent intent = new Intent(CallChatActivity.this, ChatActivity.class);
                                        intent.putExtra("chatInfo", info);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                }));
                                popupView.show();
                                // Stops the countdown, so no further polls or timeout run while
                                // the user decides; the label then shows the success text instead
                                // of seconds.
                                timer.dispose();
                                tv_timer.setText("呼唤成功");
                                lottieAnimationView.cancelAnimation();
                            }
                        }

                    }
                });

    }

    @Override
    public void onBackPressed() {
        // While a match popup is showing, back does nothing.
        if (popupView != null && popupView.isShow()) {
            return;
        }
        // Shows a confirm dialog. Both of its callbacks end in the superclass back handling; they
        // differ only in the doit path's extra steps.
        AppStringUtil.showConfirm(this, "持续后台呼唤5分钟？", "后台呼唤", "退出", true, new AppStringUtil.ConfirmCallback() {
            @Override
            public void doit() {
                // Clearing isCallStop makes onDestroy skip stop_call. The posted Event_Chat_Call
                // carries the current role to EventBus subscribers, and that role is -1 if
                // start_call has not yet succeeded.
                isCallStop=false;
                Event_Chat_Call event = new Event_Chat_Call();
                event.setRole(role);
                EventBus.getDefault().post(event);
                CallChatActivity.super.onBackPressed();
            }

            @Override
            public void doClose() {
                CallChatActivity.super.onBackPressed();
            }
        });
    }

    /**
     * True unless the user took doit in the back dialog; it decides whether onDestroy sends
     * stop_call.
     */
    private boolean isCallStop=true;
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Raised here so that callbacks still in flight ignore their results.
        destroyed = true;
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
            timer = null;
        }
        // stop_call is sent without waiting for an outcome, and its result and any error are
        // ignored; it is sent even when start_call never succeeded.
        if (isCallStop) {
            App.getService().stop_call()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DefaultObserver<Result<Object>>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Result<Object> result) {

                        }
                    });
        }
    }
}
