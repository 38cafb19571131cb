/*
 * A home-screen fragment that hosts three tabbed list pages and a row of matching and calling
 * entry points. Each entry point first checks its Lottie view: if that view is animating, a match
 * or call is already running, so a tap asks whether to stop it and posts a stop event. Otherwise
 * the tap checks permissions, the profile's verification flag, role and coin balance before
 * opening the next screen. A one-second timer, active only while isWorking is true, fetches a
 * voice or video candidate in turn and slides in a card with a four-second countdown. A once-a-day
 * banner prompts unverified users to verify. The EventBus registration and the two timers are
 * released in onDestroy.
 */
package com.garrotro.lovechat.ui.index.haonan.ds;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.b._MyInfo_Coin;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c._MyCoin;
import com.garrotro.lovechat.app.domain.d.Event_Chat_Call;
import com.garrotro.lovechat.app.domain.d.Event_Info_Update;
import com.garrotro.lovechat.app.domain.d.Event_Video_Call;
import com.garrotro.lovechat.app.domain.d.Event_Voice_Call;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.AppUtils;
import com.garrotro.lovechat.tools.DialogHelper;
import com.garrotro.lovechat.tools.Gen2;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.MagicIndicatorUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.pagestate.my.MyPageListener;
import com.garrotro.lovechat.tuikit.liteav.login.UserModel;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCVideoCallActivity;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.garrotro.lovechat.ui.index.common.auth.AuthActivity;
import com.garrotro.lovechat.ui.index.common.voicematching.VoiceMatchingActivity;
import com.garrotro.lovechat.ui.index.haonan.CallChatActivity;
import com.garrotro.lovechat.ui.index.haonan.HaoNanFragmentProvince;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1Activity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.xpopup.KuaiAiTipsPopup;
import com.garrotro.lovechat.widget.xpopup.PMatchPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class DsFragment extends BaseFragment {


    @BindView(R.id.vp_content)
    ViewPager vp_content;

    /**
     * Holds the three HaoNanFragmentProvince pages in tab order. It is created in onCreate, so it
     * exists before initFragments fills it.
     */
    private List<BaseFragment> signFragmentOnes;

    /**
     * The tab to select first. initParameter reads it from the arguments that newInstance wrote,
     * and initView passes it to the pager.
     */
    private int index;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    /**
     * This trio of views, the loading animation, the idle label block and the title, form the
     * call-chat button's two display states, which setPlayAnim switches between.
     */
    @BindView(R.id.lottieLoadingView)
    LottieAnimationView lottieLoadingView;

    @BindView(R.id.tvLottieLoadingView)
    View tvLottieLoadingView;

    @BindView(R.id.tvLottieLoadingViewTitle)
    TextView tvLottieLoadingViewTitle;

    /**
     * Display state for the video match button, switched by setVideoPlayAnim. Its animating flag
     * is what gotoPlayVideo reads to tell whether a match is already running.
     */
    @BindView(R.id.lottieLoadingView_video)
    LottieAnimationView lottieLoadingView_video;

    @BindView(R.id.tvLottieLoadingView_video)
    View tvLottieLoadingView_video;

    @BindView(R.id.tvLottieLoadingViewTitle_video)
    TextView tvLottieLoadingViewTitle_video;

    /**
     * Display state for the voice match button, switched by setVoicePlayAnim. Its animating flag
     * is what gotoPlayVoice reads.
     */
    @BindView(R.id.lottieLoadingView_voice)
    LottieAnimationView lottieLoadingView_voice;

    @BindView(R.id.tvLottieLoadingView_voice)
    View tvLottieLoadingView_voice;


    @BindView(R.id.tvLottieLoadingViewTitle_voice)
    TextView tvLottieLoadingViewTitle_voice;


    /**
     * The verification banner. It is hidden until loadAuthTipsShow finds an unverified profile,
     * and it slides out when its close button is tapped.
     */
    @BindView(R.id.ll_auth_tips)
    View ll_auth_tips;

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    protected void ComponentInject() {

    }

    /**
     * The page index goes into the arguments under the key "index". It therefore survives
     * re-creation and is read back in initParameter.
     */
    public static DsFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        DsFragment fragment = new DsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signFragmentOnes = new ArrayList<>();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_ds, container, false);
    }


    @Override
    protected void initParameter() {
        // This must run before initView. Otherwise setCurrentItem would see the field's default of
        // 0 rather than the requested tab.
        index = getArguments().getInt("index");
    }

    @Override
    protected void initData() {
        // Location is refreshed only when the host is the home activity. Any other host skips it.
        if (getActivity() instanceof IndexHaoNanAppActivity) {
            ((IndexHaoNanAppActivity) getActivity()).updateLocation(getContext());
        }

        // When App reports isBlockS, the voice, video and location entry rows (ll4, ll5, ll6) are
        // hidden. Otherwise all three are shown again.
        if (App.getApp().isBlockS()) {
            ll4.setVisibility(View.GONE);
            ll5.setVisibility(View.GONE);
            ll6.setVisibility(View.GONE);
        } else {
            ll4.setVisibility(View.VISIBLE);
            ll5.setVisibility(View.VISIBLE);
            ll6.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initView() {
        // This registration is paired with the unregister call in onDestroy. It lets
        // Event_Info_Update re-run the banner check.
        EventBus.getDefault().register(this);
        // The pages and the tab strip must be attached before setCurrentItem. Otherwise the pager
        // has no adapter to select from.
        initFragments();
        vp_content.setCurrentItem(index);

        loadAuthTipsShow();
        // Starts the repeating candidate timer. Each tick only acts while isWorking is true.
        loadPP();
    }

    private void loadAuthTipsShow() {
        // Formats today's date as yyyy-MM-dd from the stored server time. It falls back to the
        // device clock when the stored time is 0, so the daily check follows server days when one
        // is known.
        String s = new DateTime(UserShared.with().getRealServerTime() == 0 ? System.currentTimeMillis() : UserShared.with().getRealServerTime()).toString("yyyy-MM-dd");
        // The banner may appear if nothing has been stored yet, or if the stored date is not
        // today. For example, a stored "2000-01-01" checked on another day qualifies, while the
        // same date as today does not.
        if (StringUtils.isEmpty(UserShared.with().getAuthTipsShow()) || !UserShared.with().getAuthTipsShow().equals(s)) {
            ll_auth_tips.findViewById(R.id.tv_go_auth).setOnClickListener(v -> AuthActivity.startAction(getActivity()));
            // Closing the banner slides it out and stores today's date. The check above then skips
            // the banner for the rest of that day.
            ll_auth_tips.findViewById(R.id.iv_go_auth_close).setOnClickListener(v -> {
                clickToTranslate(ll_auth_tips, false);
                UserShared.with().setAuthTipsShow(s);
            });


            // Waits 3000 ms after setup, then fetches the profile. The banner is shown and slid in
            // only when the reply has code 1, carries data, and is_real is anything other than 1.
            vp_content.postDelayed(() -> App.getService().my_profile()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Result<PersonInfoDetail>>() {
                        @Override
                        public void accept(Result<PersonInfoDetail> result) {
                            if (result.getCode() == 1 && result.getData() != null) {
                                if (result.getData().getIs_real() != 1) {
                                    ll_auth_tips.setVisibility(View.VISIBLE);
                                    clickToTranslate(ll_auth_tips, true);
                                }
                            }
                        }
                    }), 3000);
        }
    }


    // 实现点击平移
    private void clickToTranslate(View view, boolean in) {
        TranslateAnimation animation;
        // Slides the view horizontally by its own width for 800 ms. Sliding in starts one width to
        // the left (-1) and ends in place (0). Sliding out starts in place and ends one width to
        // the right (+1). The Y offsets stay 0.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, in ? -1f : 0f, Animation.RELATIVE_TO_SELF, in ? 0f : 1f
                ,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(800);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only a slide-out hides the view at the end. A slide-in leaves visibility to the
                // caller, which sets VISIBLE before animating.
                if (!in) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    @Override
    protected MyPageListener getMyPageListener() {


        return new MyPageListener() {
            @Override
            protected void onReallyRetry() {
                // The page-state retry is routed to the base fragment's reallyRetry.
                DsFragment.this.reallyRetry();
            }

            @Override
            public int generateEmptyLayoutId() {
                // The empty state uses a scrollable layout.
                return R.layout.view_haonan_page_empty_scroll;
            }
        };
    }

    private void initFragments() {

        // The arguments 0, 1 and 2 give the three page variants. Their order must match the three
        // tab titles below.
        signFragmentOnes.add(HaoNanFragmentProvince.newInstance(0));
        signFragmentOnes.add(HaoNanFragmentProvince.newInstance(1));
        signFragmentOnes.add(HaoNanFragmentProvince.newInstance(2));


        // One title per page, in the same order as signFragmentOnes.
        String[] strings = {"推荐", "同省", "新人"};

        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Hands the pager, child fragment manager, indicator, titles and pages to
        // MagicIndicatorUtil, which binds tabs and pages together.
        MagicIndicatorUtil.initMagicIndicatorContacts2(vp_content, getContext(), getChildFragmentManager(), magic_indicator, vp_content, Arrays.asList(strings), signFragmentOnes, 20);
    }


    /**
     * Heart-match entry. It fetches the profile and opens SubHaoNan1Activity only for a verified
     * account. Otherwise it offers a popup that leads to AuthActivity.
     */
    @OnClick(2131362384)
    public void ll1() {
        // Repeated taps in quick succession are dropped here, so only one request goes out.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }


        // The indicator is cleared both in the error path and at the start of the success path. It
        // never stays on after the request ends.
        setLoadingIndicator(true);

        App.getService().my_profile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showLong("心动匹配失败");
                        setLoadingIndicator(false);
                    }
                }).subscribe(new Consumer<Result<PersonInfoDetail>>() {
            @Override
            public void accept(Result<PersonInfoDetail> result) {
                setLoadingIndicator(false);
                // Code 0 means failure, and the server message is shown as is. Any other code goes
                // on to the data checks.
                if (result.getCode() == 0) {
                    AppStringUtil.showError(result.getMsg());
                } else {
                    // With no profile data there is nothing to verify, so an error is shown and
                    // the flow stops.
                    if (result.getData() == null) {
                        AppStringUtil.showError("数据出错了，请稍后再试");
                        return;
                    }

                    if (result.getData() != null) {
                        // The profile must pass isKV3 against its key_code. Otherwise it is
                        // rejected and no screen opens.
                        if (!Gen2.isKV3(result.getData(), result.getData().getKey_code())) {
                            AppStringUtil.showError("验签失败");
                            return;
                        }
                    }

                    // Only is_real equal to 1 counts as verified. Every other value leads to the
                    // verification popup.
                    if (result.getData().getIs_real() == 1) {
                        SubHaoNan1Activity.startAction(getActivity());
                    } else {
                        new XPopup.Builder(getContext()).moveUpToKeyboard(false)
                                .asCustom(
                                        new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
                                            @Override
                                            public void doit() {
                                                AuthActivity.startAction(getActivity());
                                            }

                                            @Override
                                            public void doClose() {
                                            }
                                        }, "为了保证交友质量\n心动喜欢功能需要真人认证通过后\n才能使用哦",
                                                "前往认证", "狠心拒绝")
                                ).show();
                    }
                }

            }
        });


    }


    @OnClick(2131362388)
    public void ll2() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        // Opens DsActivity with the argument 0. No checks are made before that.
        DsActivity.startAction(getActivity(), 0);
    }


    @OnClick(2131362389)
    public void ll3() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }


        // The button's own animation running means a call-chat is in progress. The tap then
        // becomes a confirm-to-stop dialog instead of starting another call.
        if (lottieAnimationView.isAnimating()) {
            new XPopup.Builder(getContext()).moveUpToKeyboard(false)
                    .asCustom(
                            new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
                                @Override
                                public void doit() {
                                    setPlayAnim(false);


                                    // After stopping the local animation, the stop is announced by
                                    // posting Event_Chat_Call with role -1 on the default
                                    // EventBus.
                                    Event_Chat_Call eventChatCall = new Event_Chat_Call();
                                    eventChatCall.setRole(-1);
                                    EventBus.getDefault().post(eventChatCall);

                                }

                                @Override
                                public void doClose() {
                                }
                            }, "确定停止呼叫？",
                                    "停止", "取消")
                    ).show();
            return;
        }


        // No call is running, so the call-chat screen is opened.
        CallChatActivity.startAction(getActivity());

    }


    @OnClick(2131362390)
    public void ll4() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        // Requests microphone access. The voice match flow continues only from onGranted.
        PermissionUtils.permission("MICROPHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Whenever a rationale is due, the request is asked again straight away,
                        // with no explanation screen.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // Only one permission was requested, so a granted list of size 1 means the
                        // microphone is held.
                        if (granted.size() == 1) {
                            gotoPlayVoice();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // A permanent denial sends the user toward app settings with an
                        // explanation. A plain denial only shows a hint to enable the permission
                        // by hand.
                        if (!deniedForever.isEmpty()) {
                            AppUtils.opPermissionUtils(getActivity(), "该功能为语音聊天，需要开通[麦克风]权限才能正常使用");
                        } else {
                            AppStringUtil.showError("请手动打开[麦克风]权限");
                        }
                        LogUtils.i("-----------> deniedForever", deniedForever);
                        LogUtils.i("-----------> denied", denied);
                    }
                })
                .request();


    }

    private void gotoPlayVoice() {
        // A voice match is already running, so confirming stops the animation and posts
        // Event_Voice_Call with role -1. Otherwise the account is checked first.
        if (lottieLoadingView_voice.isAnimating()) {
            new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(
                            new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
                                @Override
                                public void doit() {
                                    setVoicePlayAnim(false);

                                    Event_Voice_Call event_chat_call = new Event_Voice_Call();
                                    event_chat_call.setRole(-1);
                                    EventBus.getDefault().post(event_chat_call);
                                }

                                @Override
                                public void doClose() {
                                }
                            }, "确定停止语音匹配？",
                                    "停止", "取消")
                    ).show();
            return;
        }

        // The loading popup is dismissed in both the error path and the success path.
        LoadingPopupView asLoading = new XPopup.Builder(getContext()).asLoading();
        asLoading.show();
        // Runs the profile and coin requests together and merges the two replies into one
        // _MyInfo_Coin. The result code comes from the profile reply, and the coin count from the
        // coin reply's rest value.
        Observable.zip(App.getService().my_profile(), App.getService().my_coin(), new BiFunction<Result<PersonInfoDetail>, Result<_MyCoin>, _MyInfo_Coin>() {
            @Override
            public _MyInfo_Coin apply(Result<PersonInfoDetail> result, Result<_MyCoin> coinResult) {

                _MyInfo_Coin infoCoin = new _MyInfo_Coin();
                // If the profile has no data, real and role keep whatever a fresh _MyInfo_Coin
                // holds. Only the code and the coin count are set.
                infoCoin.code = result.getCode();

                if (result.getData() != null) {
                    infoCoin.real = result.getData().getIs_real();
                    infoCoin.role = result.getData().getRole();
                    //验签
                    if (!Gen2.isKV3(result.getData(), result.getData().getKey_code())) {
                        // A failed isKV3 check forces code 0. The subscriber then treats the reply
                        // as a failed role lookup, even though the server reported success.
                        infoCoin.code = 0;
                    }
                }

                // Reads the remaining coins for the threshold check that runs on role 1.
                infoCoin.coin = coinResult.getData().getRest();
                return infoCoin;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showLong("语音匹配失败");
                asLoading.dismiss();
            }
        })
                .subscribe(new Consumer<_MyInfo_Coin>() {
                    @Override
                    public void accept(_MyInfo_Coin result) {
                        asLoading.dismiss();
                        // Anything but code 1, including a failed check, ends with the role-lookup
                        // failure toast.
                        if (result.code == 1) {
                            // Role 1 is gated by balance rather than by verification. All other
                            // roles are gated by is_real instead.
                            if (result.role == 1) {
                                // Role 1 needs at least 10 coins, the per-minute voice price that
                                // requestUser displays. For example, a balance of 9 shows the
                                // low-balance tip, while 10 opens matching.
                                if (result.coin < 10) {
                                    AppStringUtil.priceLessTips(getActivity());
                                    return;
                                }
                                VoiceMatchingActivity.startAction(getActivity());

                            } else {
                                // Accounts that are not role 1 must be verified (real == 1).
                                // Otherwise the verification popup is shown.
                                if (result.real == 1) {
                                    VoiceMatchingActivity.startAction(getActivity());
                                } else {
                                    showAuthTips();
                                }
                            }
                        } else {
                            ToastUtils.showLong("角色信息获取失败~");
                        }
                    }
                });
    }


    @OnClick(2131362391)
    public void ll5() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        // Requests microphone and camera together for video matching.
        PermissionUtils.permission("MICROPHONE", "CAMERA")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // onGranted can be reached while only part of the request was granted.
                        // Checking both permissions again ensures video starts only when the
                        // camera and the microphone are both held.
                        if (PermissionUtils.isGranted("MICROPHONE", "CAMERA")) {
                            gotoPlayVideo();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // The denial handling mirrors the voice path, with wording that covers
                        // both permissions.
                        if (!deniedForever.isEmpty()) {
                            AppUtils.opPermissionUtils(getActivity(), "该功能为视频聊天，需要开通[摄像头]和[麦克风]权限才能正常使用");
                        } else {
                            AppStringUtil.showError("请手动打开[摄像头]和[麦克风]权限");
                        }
                        LogUtils.i("-----------> deniedForever", deniedForever);
                        LogUtils.i("-----------> denied", denied);
                    }
                })
                .request();

    }

    private void gotoPlayVideo() {
        // Same structure as gotoPlayVoice, but it uses the video animation, the video stop event,
        // and a higher coin threshold.
        if (lottieLoadingView_video.isAnimating()) {
            new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(
                            new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
                                @Override
                                public void doit() {
                                    setVideoPlayAnim(false);

                                    Event_Video_Call event_chat_call = new Event_Video_Call();
                                    event_chat_call.setRole(-1);
                                    EventBus.getDefault().post(event_chat_call);
                                }

                                @Override
                                public void doClose() {

                                }
                            }, "确定停止视频匹配？",
                                    "停止", "取消")
                    ).show();
            return;
        }


        LoadingPopupView asLoading = new XPopup.Builder(getContext()).asLoading();
        asLoading.show();
        // The merge step matches the voice path exactly. Only the threshold and the screen that
        // opens differ.
        Observable.zip(App.getService().my_profile(), App.getService().my_coin(), new BiFunction<Result<PersonInfoDetail>, Result<_MyCoin>, _MyInfo_Coin>() {
            @Override
            public _MyInfo_Coin apply(Result<PersonInfoDetail> result, Result<_MyCoin> coinResult) {

                _MyInfo_Coin infoCoin = new _MyInfo_Coin();
                infoCoin.code = result.getCode();


                if (result.getData() != null) {
                    infoCoin.real = result.getData().getIs_real();
                    infoCoin.role = result.getData().getRole();
                    //验签
                    if (!Gen2.isKV3(result.getData(), result.getData().getKey_code())) {
                        infoCoin.code = 0;
                    }
                }

                infoCoin.coin = coinResult.getData().getRest();
                return infoCoin;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showLong("视频匹配失败");
                asLoading.dismiss();

            }
        })
                .subscribe(new Consumer<_MyInfo_Coin>() {
                    @Override
                    public void accept(_MyInfo_Coin result) {
                        asLoading.dismiss();
                        if (result.code == 1) {
                            if (result.role == 1) {
                                // Video needs at least 20 coins on role 1, matching the displayed
                                // video price. A balance of 19 shows the low-balance tip.
                                if (result.coin < 20) {
                                    AppStringUtil.priceLessTips(getActivity());
                                    return;
                                }
                                // Opens the matching screen in video mode rather than the voice
                                // mode used by ll4.
                                VoiceMatchingActivity.startActionVideo(getActivity());

                            } else {
                                if (result.real == 1) {
                                    VoiceMatchingActivity.startActionVideo(getActivity());
                                } else {
                                    showAuthTips();
                                }
                            }
                        } else {
                            ToastUtils.showLong("角色信息获取失败~");
                        }

                    }
                });
    }


    @OnClick(2131362392)
    public void ll6() {
        // When location is already granted, the popup opens at once and no permission screen
        // appears.
        if (PermissionUtils.isGranted("LOCATION")) {
            showHookUpPopup();
            return;
        }

        // Asks for location, then opens the same popup on success. A permanent denial leads to the
        // app-settings dialog.
        PermissionUtils.permission("LOCATION")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        showHookUpPopup();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        if (!deniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                        } else {
                            AppStringUtil.showError("请手动打开定位权限");
                        }
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the permission helper's transient activity full-screen while the
                        // request is on screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();

    }


    /**
     * Shows PMatchPopup. When the user submits, it sends the entered text and the check value to
     * hook_up and shows a message based on the reply.
     */
    private void showHookUpPopup() {
        new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(
                new PMatchPopup(getContext(), new PMatchPopup.HookUpCallback() {
                    @Override
                    public void onHookUp(String text, int check) {
                        // The popup returns text before check, but the service call takes them in
                        // the reverse order.
                        App.getService().hook_up(check, text)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        AppStringUtil.showError("出错了，请稍后再试");
                                    }
                                }).subscribe(objectResult -> {
                                    // Code 0 is the failure branch, and its message text decides
                                    // which tip appears. Any non-zero code is reported as success.
                                    if (objectResult.getCode() == 0) {
                                        // A message containing "搭讪" gets the limit tip. VIP levels
                                        // 1 and 2 get the dsLimitTips2 variant, and every other
                                        // level gets dsLimitTips1.
                                        if (objectResult.getMsg().contains("搭讪")) {
                                            if (UserShared.with().getUserInfo().getVip() == 1 || UserShared.with().getUserInfo().getVip() == 2) {
                                                AppStringUtil.dsLimitTips2(getActivity(), 0);
                                            } else {
                                                AppStringUtil.dsLimitTips1(getActivity(), 0);
                                            }
                                        } else {
                                            // A message containing "爱币" is treated as a low
                                            // balance and shows the price tip. Any other message
                                            // is shown verbatim.
                                            if (objectResult.getMsg().contains("爱币")) {
                                                AppStringUtil.priceLessTips(getActivity());
                                            } else {
                                                AppStringUtil.showError(objectResult.getMsg());
                                            }
                                        }
                                    } else {
                                        AppStringUtil.showMsg("操作成功");
                                    }
                                });
                    }
                })
        ).show();
    }


    /**
     * Shared verification prompt for the voice and video paths. Its confirm button opens
     * AuthActivity, and closing it does nothing.
     */
    private void showAuthTips() {
        new XPopup.Builder(getContext()).moveUpToKeyboard(false)
                .asCustom(
                        new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
                            @Override
                            public void doit() {
                                AuthActivity.startAction(getActivity());
                            }

                            @Override
                            public void doClose() {
                            }
                        }, "匹配功能需要真人认证\n才能使用哦",
                                "前往认证", "狠心拒绝")
                ).show();
    }


    /**
     * The candidate card. requestUser fills it and slides it in, delayHide counts it down and
     * slides it out, and tapping its call image hides it.
     */
    @BindView(R.id.ll_pp)
    View ll_pp;
    /**
     * The voice, video and location rows are kept only so initData can hide or show them under
     * isBlockS.
     */
    @BindView(R.id.ll4)
    View ll4;
    @BindView(R.id.ll5)
    View ll5;

    @BindView(R.id.ll6)
    View ll6;


    /**
     * Public switch for the video button's state. Playing shows the animation with the "matching"
     * title, and stopping restores the idle view and label. gotoPlayVideo reads isAnimating from
     * it.
     */
    public void setVideoPlayAnim(boolean isPlay) {
        if (isPlay) {
            lottieLoadingView_video.setVisibility(View.VISIBLE);
            lottieLoadingView_video.playAnimation();

            tvLottieLoadingView_video.setVisibility(View.GONE);
            tvLottieLoadingViewTitle_video.setText("匹配中...");
        } else {
            lottieLoadingView_video.setVisibility(View.GONE);
            lottieLoadingView_video.cancelAnimation();


            tvLottieLoadingView_video.setVisibility(View.VISIBLE);
            tvLottieLoadingViewTitle_video.setText("视频更真实");
        }
    }

    /**
     * Voice counterpart of setVideoPlayAnim. Its animating state is what makes a voice tap offer
     * to stop instead of start.
     */
    public void setVoicePlayAnim(boolean isPlay) {
        if (isPlay) {
            lottieLoadingView_voice.setVisibility(View.VISIBLE);
            lottieLoadingView_voice.playAnimation();

            tvLottieLoadingView_voice.setVisibility(View.GONE);
            tvLottieLoadingViewTitle_voice.setText("匹配中...");
        } else {
            lottieLoadingView_voice.setVisibility(View.GONE);
            lottieLoadingView_voice.cancelAnimation();


            tvLottieLoadingView_voice.setVisibility(View.VISIBLE);
            tvLottieLoadingViewTitle_voice.setText("听听ta的声音");
        }
    }

    /**
     * The call-chat button's own animation. While it plays, ll3 treats a call as in progress.
     */
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;


    /**
     * Public switch for the call-chat state. ll3 calls it with false when the user confirms a
     * stop.
     */
    public void setPlayAnim(boolean isPlay) {
        if (isPlay) {
            lottieAnimationView.playAnimation();
            lottieLoadingView.setVisibility(View.VISIBLE);
            lottieLoadingView.playAnimation();

            tvLottieLoadingView.setVisibility(View.GONE);
            tvLottieLoadingViewTitle.setText("呼叫中...");
        } else {
            lottieAnimationView.cancelAnimation();
            // After cancelling, the button animation is parked on frame 35, so the idle button
            // shows that frame rather than wherever it stopped.
            lottieAnimationView.setFrame(35);
            lottieLoadingView.setVisibility(View.GONE);
            lottieLoadingView.cancelAnimation();

            tvLottieLoadingView.setVisibility(View.VISIBLE);
            tvLottieLoadingViewTitle.setText("呼叫聊天");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isWorking gates both candidate fetching and auto-hide. They happen only while the
        // fragment is resumed, unless setWorking overrides it.
        isWorking = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops new candidate fetches and holds any card already showing until the
        // fragment resumes.
        isWorking = false;
    }

    /**
     * Alternates the candidate type. false makes the next fetch a video match, true a voice match.
     */
    private boolean ppSwitch;
    /**
     * The one-second candidate timer started by loadPP and disposed in onDestroy.
     */
    private Disposable timerVoice;

    private boolean isWorking;

    /**
     * Lets the host force the working flag, for example while this page is not the one on screen.
     */
    public void setWorking(boolean working) {
        isWorking = working;
    }

    private void loadPP() {

        // Ticks every second from 0. At each tick the checks below decide whether a candidate is
        // fetched.
        timerVoice = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Guards a tick delivered before subscribe has returned and assigned
                        // timerVoice.
                        if (timerVoice == null) {
                            return;
                        }

                        // With the stored pop-up switch off, ticks do nothing but keep the timer
                        // alive.
                        if (!UserShared.with().getPPSwitch()) {
                            return;
                        }


                        // Role 2 accounts that are not yet verified (real == 0) get no candidate
                        // pop-ups.
                        if (UserShared.with().getUserInfo().getRole() == 2) {
                            if (UserShared.with().getUserInfo().getReal() == 0) {
                                return;
                            }
                        }

                        if (!timerVoice.isDisposed()) {

                            // Fires at tick 3 and then at each multiple of 11, skipping tick 0,
                            // while working. With ppSwitch starting false, tick 3 fetches video,
                            // tick 11 voice, tick 22 video, and so on.
                            if (isWorking && aLong != 0 && (aLong == 3 || aLong % 11 == 0)) {
                                requestUser(!ppSwitch ? 1 : 0);
                                ppSwitch = !ppSwitch;
                            }
                        } else {
                            timerVoice.dispose();
                        }
                    }
                });
    }

    /**
     * ppType 0 asks voice_match and 1 asks video_match, each with the user's own role. A card is
     * shown only when the reply has code 1. Other replies are ignored.
     */
    private void requestUser(int ppType) {
        (ppType == 0
                ? App.getService().voice_match(UserShared.with().getUserInfo().getRole())
                : App.getService().video_match(UserShared.with().getUserInfo().getRole()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        ImageUtil.loadHeadImg(
                                getContext(),
                                result.getData().getHead_img(),
                                (ImageView) ll_pp.findViewById(R.id.iv_call_1));
                        ((TextView) ll_pp.findViewById(R.id.tv_name)).setText(result.getData().getUser_name());

                        // The call-type icon follows ppType: a phone for voice, a camera for
                        // video.
                        ImageUtil.loadImgRes(
                                getContext(),
                                ppType == 0 ? R.drawable.icon_phone_222 : R.drawable.icon_video_222,
                                (ImageView) ll_pp.findViewById(R.id.iv_call_3));


                        // The action image depends on the user's own role. Role 1 gets one image,
                        // every other role another, matching the two click behaviours below.
                        ImageUtil.loadImgRes(
                                getContext(),
                                UserShared.with().getUserInfo().getRole() == 1 ? R.drawable.image_call_jie_1 : R.drawable.image_call_qiang_1,
                                (ImageView) ll_pp.findViewById(R.id.iv_call_2));


                        ll_pp.findViewById(R.id.iv_call_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Role 2 users grab the chat through call_user with type 1 for
                                // voice and 2 for video, and only see a success or failure toast.
                                // All other roles place the call themselves.
                                if (UserShared.with().getUserInfo().getRole() == 2) {

                                    App.getService().call_user(result.getData().getHx_id(), ppType == 0 ? 1 : 2)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(objectResult -> {
                                                if (objectResult.getCode() == 1) {
                                                    ToastUtils.showLong("抢聊成功");
                                                } else {
                                                    ToastUtils.showLong("抢聊失败");
                                                }
                                            });

                                } else {
                                    if (ppType == 0) {
                                        startAudio(result.getData().getHx_id(), result.getData().getUser_name(), result.getData().getHead_img());
                                    } else {
                                        startVideo(result.getData().getHx_id(), result.getData().getUser_name(), result.getData().getHead_img());
                                    }
                                }


                                // The card is hidden on every tap, whichever branch ran. delayHide
                                // sees GONE on its next tick and stops its timer.
                                ll_pp.setVisibility(View.GONE);
                            }
                        });

                        // The price line depends on the candidate's role. A role 1 candidate shows
                        // the per-minute price, 10 for voice and 20 for video. Any other role gets
                        // an encouraging line instead.
                        if (result.getData().getRole() == 1) {
                            ((TextView) ll_pp.findViewById(R.id.tv_price)).setText(ppType == 0 ? "10爱币/分钟" : "20爱币/分钟");
                        } else {
                            ((TextView) ll_pp.findViewById(R.id.tv_price)).setText("抢不到也可以找ta哦");
                        }

                        ll_pp.setVisibility(View.VISIBLE);
                        clickToTranslate(ll_pp, true);
                        // Restarts the countdown for the new card. Any earlier countdown is
                        // disposed first, so only one timer drives the card.
                        delayHide();
                    }
                });
    }

    /**
     * Asks match_chat_minutes for the allowance. After the checks below, it starts a limited audio
     * call with the candidate.
     */
    private void startAudio(String id, String name, String headImg) {
        App.getService().match_chat_minutes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong(throwable.getMessage());
                    }
                })
                .subscribe(result -> {
                    // A non-1 code shows the server message. A code 1 reply with no data returns
                    // without any message.
                    if (result.getCode() == 1) {

                        if (result.getData() == null) {
                            return;
                        }
                        //验签
                        if (!Gen2.isKV1(result.getData(), result.getData().getKey_code())) {
                            // Data that fails isKV1 against its key_code is rejected before any
                            // call starts.
                            ToastUtils.showLong("数据验签失败");
                            return;
                        }


                        // An audio allowance of 0 or below shows the low-balance tip instead of
                        // calling.
                        if (result.getData().getAudio() <= 0) {
                            AppStringUtil.priceLessTips(getActivity());
                            return;
                        }

                        // The callee is wrapped in a one-element list. Its signature comes from
                        // the general configuration.
                        List<UserModel> userIdList = new ArrayList<>();
                        UserModel model = new UserModel();

                        model.userId = id;
                        model.userName = name;
                        model.userAvatar = headImg;
                        model.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
                        userIdList.add(model);
                        // The call is launched from the top activity rather than this fragment's
                        // host. The audio value is multiplied by 60 before passing, so 3 becomes
                        // 180, followed by the audio price and the final argument 1.
                        TRTCAudioCallActivity.startCallSomeoneLimit(ActivityUtils.getTopActivity(), userIdList, result.getData().getAudio() * 60, result.getData().getAudio_price(), 1);
                    } else {
                        ToastUtils.showLong(result.getMsg());
                    }
                });
    }


    /**
     * Video twin of startAudio. It reads the video allowance and price, and it launches
     * TRTCVideoCallActivity.
     */
    private void startVideo(String id, String name, String headImg) {

        App.getService().match_chat_minutes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong(throwable.getMessage());
                    }
                })
                .subscribe(result -> {

                    if (result.getCode() == 1) {

                        if (result.getData() == null) {
                            return;
                        }
                        //验签
                        if (!Gen2.isKV1(result.getData(), result.getData().getKey_code())) {
                            ToastUtils.showLong("数据验签失败");
                            return;
                        }


                        // A video allowance of 0 or below shows the low-balance tip and stops.
                        if (result.getData().getVideo() <= 0) {
                            AppStringUtil.priceLessTips(getActivity());
                            return;
                        }


                        List<UserModel> userIdList = new ArrayList<>();
                        UserModel model = new UserModel();

                        model.userId = id;
                        model.userName = name;
                        model.userAvatar = headImg;
                        model.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
                        userIdList.add(model);
                        // The video allowance is multiplied by 60 in the same way, so 2 becomes
                        // 120.
                        TRTCVideoCallActivity.startCallSomeoneLimit(ActivityUtils.getTopActivity(), userIdList, result.getData().getVideo() * 60, result.getData().getVideo_price(), 1);
                    } else {
                        ToastUtils.showLong(result.getMsg());
                    }
                });
    }


    /**
     * The countdown timer for the candidate card. delayHide replaces it, and onDestroy disposes
     * it.
     */
    private Disposable timerx;

    private void delayHide() {
        // Disposes any running countdown before starting a new one. Otherwise two timers would
        // write the label and slide the card out twice.
        if (timerx != null && !timerx.isDisposed()) {
            timerx.dispose();
        }


        // Ticks each second from 0. The label shows 4 − tick, held at 0, so the card reads 4s, 3s,
        // 2s, 1s, then 0s.
        timerx = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Guards a tick delivered before the subscribe call has assigned timerx.
                        if (timerx == null) {
                            return;
                        }
                        if (!timerx.isDisposed()) {
                            ((TextView) ll_pp.findViewById(R.id.tv_time)).setText((4 - aLong >= 0 ? 4 - aLong : 0) + "s");
                            // The card was already hidden by a tap, so the countdown stops.
                            if (ll_pp.getVisibility() == View.GONE) {
                                timerx.dispose();
                            }

                            // Auto-hide waits for isWorking. While paused, the label stays at 0s,
                            // and the card slides out on the first tick after resuming.
                            if (isWorking) {
                                // From tick 4 on, the card slides out to the right and the
                                // countdown stops.
                                if (aLong > 3) {
                                    clickToTranslate(ll_pp, false);
                                    timerx.dispose();
                                }
                            }


                        } else {
                            timerx.dispose();
                        }
                    }
                });
    }


    /**
     * Runs on the main thread after a profile update, so the daily banner check is made again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Info_Update(Event_Info_Update eventInfoUpdate) {
        loadAuthTipsShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. Both timers are disposed so their ticks stop
        // reaching views and the service.
        EventBus.getDefault().unregister(this);
        if (timerVoice != null) timerVoice.dispose();
        if (timerx != null) timerx.dispose();
    }
}
