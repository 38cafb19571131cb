/*
 * Runs a voice or video matching screen, chosen by the "isVideo" extra, that asks the server to
 * pair this user with someone and opens a time-limited call on success. initData loads the coin
 * balance, then start() asks the server to begin matching and stores the returned role, and
 * startCall() runs a one-second timer that calls requestUser() on set ticks for about five
 * minutes. requestUser() fetches the matched user, combines it with two minute and price lookups,
 * then shows a recharge popup or opens the call screen. The fields role, isPause, isCallStop and
 * timer link these steps, and onDestroy tells the server to stop matching unless background
 * matching was chosen.
 */
package com.garrotro.lovechat.ui.index.common.voicematching;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.domain.b.MatchedUser;
import com.garrotro.lovechat.app.domain.b._My_Price2;
import com.garrotro.lovechat.app.domain.b.ChatCheckResult;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.__Role;
import com.garrotro.lovechat.app.domain.d.Event_Market;
import com.garrotro.lovechat.app.domain.d.Event_Video_Call;
import com.garrotro.lovechat.app.domain.d.Event_Voice_Call;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.service.PlayingMusicServices;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.Gen2;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tuikit.liteav.login.UserModel;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCVideoCallActivity;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveActivity;
import com.garrotro.lovechat.widget.WaveView;
import com.garrotro.lovechat.widget.xpopup.KuaiAiTipsPopup;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceMatchingActivity extends BaseActivity {
    /**
     * Values sent as the "type" extra to PlayingMusicServices; only PLAT_MUSIC and STOP_MUSIC are
     * sent from this class.
     */
    public static final int PAUSE_MUSIC = 2;
    public static final int PLAT_MUSIC = 1;
    public static final int STOP_MUSIC = 3;

    /**
     * Read from the "isVideo" extra in initData; it picks the endpoints, the title, the posted
     * event type and which call screen opens.
     */
    private boolean isVideo;
    /**
     * While true, timer ticks skip requestUser; it is set when the recharge popup opens and
     * cleared by the popup's close button or by onResume.
     */
    boolean isPause;

    /**
     * Opens in voice mode, because the extra is absent and isVideo defaults to false.
     */
    public static void startAction(Activity act) {
        Intent intent = new Intent(act, VoiceMatchingActivity.class);
        act.startActivity(intent);
    }

    public static void startActionVideo(Activity act) {
        Intent intent = new Intent(act, VoiceMatchingActivity.class);
        intent.putExtra("isVideo",true);
        act.startActivity(intent);
    }

    /**
     * 播放音乐
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Starts the music service whenever the screen becomes visible; onStop sends STOP_MUSIC.
        playingmusic(PLAT_MUSIC);
    }

    /**
     * 停止播放音乐
     */
    @Override
    protected void onStop() {
        super.onStop();
        playingmusic(STOP_MUSIC);
    }
    /**
     * 音乐播放
     */
    private void playingmusic(int type) {
        // Every state change is delivered as a new startService intent carrying only the type
        // code.
        Intent intent=new Intent(this, PlayingMusicServices.class);
        intent.putExtra("type",type);
        startService(intent);
    }
    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_voice_matching, null);
    }

    /**
     * Role returned by the start-match call; it is sent with every poll and with the posted call
     * events, and role 2 disables polling in startCall.
     */
    private int role;
    /**
     * Per-second tick subscription created in startCall; it stays null unless start-match succeeds
     * with a role other than 2.
     */
    private Disposable timer;
    /**
     * Balance request, disposed in onDestroy so its callbacks cannot run after the screen is gone.
     */
    private Disposable coinRequest;
    private WaveView mWaveView;
    private ImageView iv;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_voice_matching);
        adaptedSkyCloud();
        tv_price = (TextView) findViewById(R.id.tv_price);
        ll_price = findViewById(R.id.ll_price);
        // Opens the recharge screen; the DoubleUtils guard drops rapid repeated taps so only one
        // screen is opened.
        ll_price.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            ChargeLoveActivity.startAction(this);
        });

        isVideo = getIntent().getBooleanExtra("isVideo",false);
        ((TextView) findViewById(R.id.tv_title)).setText(isVideo ? "视频匹配" : "语音匹配");
        // Calls the base back handling directly, skipping the confirm dialog, so isCallStop stays
        // true and onDestroy asks the server to stop matching.
        findViewById(R.id.tv_stop).setOnClickListener(view -> {
            super.onBackPressed();
        });
        // Same as the dialog's background choice: clearing isCallStop keeps onDestroy from calling
        // the stop endpoint, and the event carries the current role to its subscribers.
        findViewById(R.id.tv_wait).setOnClickListener(view -> {
            isCallStop = false;
            if(isVideo) {
                Event_Video_Call v = new Event_Video_Call();
                v.setRole(role);
                EventBus.getDefault().post(v);
            }else
            {
                Event_Voice_Call m = new Event_Voice_Call();
                m.setRole(role);
                EventBus.getDefault().post(m);
            }
            finish();
        });


        // Matching starts only after the balance loads with code 1; on an error or any other code
        // a toast is shown and the screen closes, so start() never runs.
        coinRequest = App.getService().my_coin().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnError(throwable -> {
            ToastUtils.showLong("获取爱币信息失败");
            finish();
        }).subscribe(result -> {
            if (result.getCode() == 1) {
                tv_price.setText(result.getData().getRest()+"爱币");
                start();
            } else {
                ToastUtils.showLong("获取爱币信息失败");
                finish();
            }
        }, throwable -> {
            // 错误已在 doOnError 中处理
        });
        // Paired with unregister in onDestroy; this also delivers the Event_Voice_Call that this
        // screen posts itself.
        EventBus.getDefault().register(this);
        iv = (ImageView) findViewById(R.id.iv);
        ImageUtil.loadHeadImg(this,UserShared.with().getUserInfo().getHeadImg(), iv);

        mWaveView = (WaveView) findViewById(R.id.mWaveView);
        // Five-second wave cycle that runs until onDestroy stops it.
        mWaveView.setDuration(5000L);
        mWaveView.setStyle(Paint.Style.FILL);
        mWaveView.setColor(Color.GRAY);
        mWaveView.setInterpolator(new LinearOutSlowInInterpolator());
        mWaveView.start();

    }

    /**
     * Defaults to true so any exit stops the match on the server; only the two background-matching
     * paths set it false.
     */
    private boolean isCallStop = true;

    @Override
    public void onBackPressed() {
        // Both dialog choices leave through the base back handling, but only the first clears
        // isCallStop and posts the call event.
        AppStringUtil.showConfirm(this, "持续后台匹配5分钟", "后台匹配", "退出", true, new AppStringUtil.ConfirmCallback() {
            @Override
            public void doit() {
                isCallStop = false;
                if(isVideo) {
                    Event_Video_Call v = new Event_Video_Call();
                    v.setRole(role);
                    EventBus.getDefault().post(v);
                }else
                {
                    Event_Voice_Call m = new Event_Voice_Call();
                    m.setRole(role);
                    EventBus.getDefault().post(m);
                }

                // Qualified super call reaches the base handler, avoiding this override and a
                // second dialog.
                VoiceMatchingActivity.super.onBackPressed();
            }

            @Override
            public void doClose() {
                VoiceMatchingActivity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the recharge screen lands here, so polling resumes even though the
        // popup's close button was never pressed.
        isPause = false;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the app-wide call flag that startCall sets.
        App.getApp().setCall(false);
        mWaveView.stop();
        // Disposing the timer ends both the polling and the 300-second timeout.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
            timer = null;
        }
        if (coinRequest != null && !coinRequest.isDisposed()) {
            coinRequest.dispose();
        }
        // The stop request's result and errors are ignored; it is skipped when the user chose to
        // keep matching in the background.
        if (isCallStop) {
            if(isVideo) {
                App.getService().stop_video_match().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new DefaultObserver<Result<Object>>() {
                            @Override
                            public void onNext(Result<Object> result) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }else {
                App.getService().stop_voice_match()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new DefaultObserver<Result<Object>>() {
                            @Override
                            public void onNext(Result<Object> result) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        }
    }


    /**
     * 导航栏适配
     */
    private void adaptedSkyCloud() {
        BarUtils.setNavBarLightMode(this, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BarUtils.setNavBarColor(this, Color.parseColor("#000000"));
        }
    }


    private TextView tv_price;
    private View ll_price;


    /**
     * Calls the video or voice start endpoint with argument 1; a code other than 1 shows the
     * server message and closes, otherwise the role is stored before startCall runs.
     */
    private void start() {
        if(isVideo) {
            App.getService().start_video_match(1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new DefaultObserver<Result<__Role>>() {
                        @Override
                        public void onNext(Result<__Role> result) {
                            if (result.getCode() != 1) {
                                ToastUtils.showShort(result.getMsg());
                                finish();
                                return;
                            }
                            role = result.getData().getRole();
                            startCall();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                            finish();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }else {
            App.getService().start_voice_match(1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new DefaultObserver<Result<__Role>>() {
                        @Override
                        public void onNext(Result<__Role> result) {
                            if (result.getCode() != 1) {
                                ToastUtils.showShort(result.getMsg());
                                finish();
                                return;
                            }
                            role = result.getData().getRole();
                            startCall();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                            finish();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }


    }

    private void startCall() {
        // The response can arrive after the screen is destroyed; returning here avoids setting the
        // call flag and starting a timer that nothing would dispose.
        if (isDestroyed()) {
            return;
        }
        // The flag is set before the role check, so it is true for role 2 as well until onDestroy
        // clears it.
        App.getApp().setCall(true);
        // With role 2 no timer runs, so this screen neither polls nor times out and stays open
        // until the user leaves or an Event_Voice_Call with role -1 arrives.
        if (role == 2) {
            return;
        }
        // 每秒计时，最多匹配5分钟，第3秒及每11秒请求一次匹配
        timer = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks that arrive while the field is null are ignored.
                        if (timer == null) {
                            return;
                        }
                        // Ticks count from 0, so tick 301 comes about 301 seconds after start; it
                        // shows the no-match toast and closes the screen.
                        if (aLong > 300 || timer.isDisposed()) {
                            timer.dispose();
                            ToastUtils.showShort("暂时匹配不到用户，请稍后匹配～");

                            finish();
                        } else {
                            // Polls fall on ticks 3, 11, 22, 33 and so on up to 297, which is 28
                            // at most; tick 0 is excluded even though 0 % 11 is 0.
                            if (aLong != 0 && (aLong == 3 || aLong % 11 == 0 )) {
                                if(!isPause)
                                {
                                    requestUser();
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Looks up a matched user for the current role, adds minute and price data, then either opens
     * the call, shows the recharge popup or toasts a message, leaving the timer running in the
     * last two cases.
     */
    private void requestUser() {
        Observable<Result<MatchedUser>> observable;
        if(isVideo) {
            observable = App.getService().video_match(role);
        }else{
            observable = App.getService().voice_match(role);
        }
        observable.map(new Function<Result<MatchedUser>, ChatCheckResult>() {
            @Override
            public ChatCheckResult apply(Result<MatchedUser> resultResult) {
                ChatCheckResult check = new ChatCheckResult();
                // With no data the result skips copying the server code and message, so the
                // subscriber acts on the result's default values.
                if (resultResult.getData() == null) {
                    return check;
                }
                check.code = resultResult.getCode();
                check.code_msg = resultResult.getMsg();
                check.hx_id = resultResult.getData().getHx_id();
                check.user_name = resultResult.getData().getUser_name();
                check.url = resultResult.getData().getHead_img();
                check.user_id = resultResult.getData().getUser_id();
                return check;
            }
        }).flatMap(new Function<ChatCheckResult, ObservableSource<ChatCheckResult>>() {
            @Override
            public ObservableSource<ChatCheckResult> apply(ChatCheckResult checkResult) {
                // zip waits for both lookups: dataResult comes from match_chat_minutes and
                // keyDataResult from get_chat_minutes for the matched user's id.
                return Observable.zip(App.getService().match_chat_minutes(), App.getService().get_chat_minutes(checkResult.user_id), new BiFunction<Result<_My_Price2>, Result<_My_Price2>, ChatCheckResult>() {

                    @Override
                    public ChatCheckResult apply(Result<_My_Price2> dataResult, Result<_My_Price2> keyDataResult) {
                        if (dataResult.getData() != null && keyDataResult.getData() != null) {
                            // The limit comes from the first lookup and falls back to the second
                            // only when it is 0; for example, audio 0 then audio 5 gives a limit
                            // of 5. The price always comes from the first.
                            checkResult.limit = isVideo?dataResult.getData().getVideo():dataResult.getData().getAudio();
                            if(checkResult.limit==0){
                                checkResult.limit = isVideo?keyDataResult.getData().getVideo():keyDataResult.getData().getAudio();
                            }
                            checkResult.price = isVideo?dataResult.getData().getVideo_price():dataResult.getData().getAudio_price();
                            // Both Gen2 checks must pass; a failure sets code 0 and a message, so
                            // the subscriber only shows a toast. When either lookup has no data,
                            // the checks are skipped and the match result's code stands.
                            if (Gen2.isKV1(dataResult.getData(),dataResult.getData().getKey_code())) {
                                if(!Gen2.isKV2(keyDataResult.getData(),keyDataResult.getData().getKey_code())){
                                    checkResult.code = 0;
                                    checkResult.code_msg = "验签失败";
                                }
                            } else {
                                checkResult.code = 0;
                                checkResult.code_msg = "验签失败";
                            }
                        }
                        return checkResult;
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    ToastUtils.showLong(throwable.getMessage());
                }).subscribe(new Consumer<ChatCheckResult>() {
            @Override
            public void accept(ChatCheckResult checkResult) throws Exception {
                if (checkResult.code == 1) {
                    // The limit is in minutes and times 60 gives the seconds passed to the call
                    // screen. Zero minutes with a positive price opens the popup and pauses
                    // polling; zero minutes with a zero price still opens a call with a 0-second
                    // limit.
                    if (checkResult.limit*60 == 0 && checkResult.price>0) {
                        //爱币余额不足，提升爱币
                        isPause = true;
                        new XPopup.Builder(VoiceMatchingActivity.this)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .moveUpToKeyboard(false)
                                .asCustom(new KuaiAiTipsPopup(VoiceMatchingActivity.this, new KuaiAiTipsPopup.Aaa() {
                                    @Override
                                    public void doit() {
                                        ChargeLoveActivity.startAction(VoiceMatchingActivity.this);
                                    }

                                    @Override
                                    public void doClose() {
                                        isPause=false;
                                    }
                                }, "已为您匹配到:"+checkResult.user_name+"，因账户余额不足，本次匹配失败。", "去充值", "取消"))
                                .show();
                    } else {
                        // The timer is disposed before leaving, so no further poll or timeout
                        // fires while the call screen opens.
                        timer.dispose();
                        finish();
                        List<UserModel> callUserModels = new ArrayList<>();
                        UserModel userModel = new UserModel();
                        userModel.userId = checkResult.hx_id;
                        userModel.userName = checkResult.user_name;
                        userModel.userAvatar = checkResult.url;
                        // The callee is a one-element list whose userId is the matched hx_id, with
                        // the signature taken from the TUIKit general config.
                        userModel.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
                        callUserModels.add(userModel);
                        if(isVideo) {
                            // Passes the limit in seconds, the price and the constant 1.
                            TRTCVideoCallActivity.startCallSomeoneLimit(VoiceMatchingActivity.this, callUserModels, checkResult.limit*60, checkResult.price, 1);
                        }else{
                            TRTCAudioCallActivity.startCallSomeoneLimit(VoiceMatchingActivity.this, callUserModels, checkResult.limit*60, checkResult.price, 1);
                        }

                    }
                } else {
                    // A code other than 1 only shows a toast when there is a message; the next
                    // scheduled tick polls again.
                    if (!StringUtils.isEmpty(checkResult.code_msg)) {
                        ToastUtils.showLong(checkResult.code_msg);
                    }
                }

            }
        }, throwable -> {
            // 错误已在 doOnError 中处理
        });

    }

    /**
     * Sends the voice stop request without handling its result.
     */
    private void stop() {
        App.getService().stop_voice_match()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Role -1 closes the screen, and onDestroy then stops the match unless isCallStop was cleared.
     * This screen's own posts carry the start-match role, so they close it only when that role is
     * -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Voice_Call(Event_Voice_Call v) {
        if (v.getRole() == -1) {
            finish();
        }
    }
    /**
     * Subscribed to Event_Market but takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Market(Event_Market v) {
    }
}
