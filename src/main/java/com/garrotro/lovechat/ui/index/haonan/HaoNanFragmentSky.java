/*
 * Shows a rotating tag cloud of nearby users loaded by location, with an online count, and hosts
 * the entry buttons for several matching features. initData refreshes location when possible, asks
 * the presenter for the star-sky list (or shows the empty page if location services are off),
 * parks the call animation, refreshes membership and shows or hides three entries by App.isBlockS.
 * The presenter answers through setData, loadError and checkMemberOk; setData sets isLoadFinish,
 * which gates skyCloudEnable. Click handlers debounce, request permissions, and for voice and
 * video matching merge profile and coin responses before choosing between starting matching and an
 * authentication prompt.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;
import com.garrotro.lovechat.app.domain.b.StarSky;
import com.garrotro.lovechat.app.domain.b._MyInfo_Coin;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.garrotro.lovechat.app.domain.d.Event_Chat_Call;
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
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.LocationUtils;
import com.garrotro.lovechat.tools.pagestate.my.MyPageListener;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.ToastUtil;
import com.garrotro.lovechat.ui.index.common.auth.AuthActivity;
import com.garrotro.lovechat.ui.index.common.voicematching.VoiceMatchingActivity;
import com.garrotro.lovechat.ui.index.haonan.ds.DsActivity;
import com.garrotro.lovechat.ui.index.haonan.inject.DaggerHaoNanComponentSky;
import com.garrotro.lovechat.ui.index.haonan.inject.HaoNanModuleSky;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.DragFloatActionButton;
import com.garrotro.lovechat.widget.soulplanet.adapter.Haonan3dTagsAdapter;
import com.garrotro.lovechat.widget.soulplanet.adapter.TagCloudView;
import com.garrotro.lovechat.widget.xpopup.KuaiAiTipsPopup;
import com.garrotro.lovechat.widget.xpopup.PMatchPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of HaoNanContractSky; mPresenter is supplied by the Dagger component built in
 * ComponentInject, so it must run before initData or any click handler uses the presenter.
 */
public class HaoNanFragmentSky extends BaseFragment<HaoNanPresenterSky> implements HaoNanContractSky.View {
    @BindView(R.id.main_container)
    View main_container;
    @BindView(R.id.dfab)
    DragFloatActionButton dfab;
    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * Tag cloud of nearby users; it gets a fresh Haonan3dTagsAdapter each time setData runs and is
     * toggled through skyCloudEnable.
     */
    @BindView(R.id.tcv)
    TagCloudView soulPlanet;

    @BindView(R.id.ll4)
    View voiceLayout;
    @BindView(R.id.ll5)
    View videoLayout;
    @BindView(R.id.ll6)
    View flirtLayout;

    private Haonan3dTagsAdapter adapter;
    /**
     * Calling indicator paired with tvLottieLoadingView and tvLottieLoadingViewTitle; setPlayAnim
     * shows one side of the pair and hides the other.
     */
    @BindView(R.id.lottieLoadingView)
    LottieAnimationView lottieLoadingView;
    /**
     * Its isAnimating state is the only signal gotoPlayVoice uses to decide whether voice matching
     * is in progress.
     */
    @BindView(R.id.lottieLoadingView_voice)
    LottieAnimationView lottieLoadingView_voice;
    /**
     * Same role as the voice indicator, read by gotoPlayVideo to detect a running video match.
     */
    @BindView(R.id.lottieLoadingView_video)
    LottieAnimationView lottieLoadingView_video;

    /**
     * Besides its animation, this view's isAnimating state tells ll3 whether a call is in
     * progress; frame 35 is the resting frame set whenever calling stops.
     */
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.tvLottieLoadingView)
    View tvLottieLoadingView;
    @BindView(R.id.tvLottieLoadingViewTitle)
    TextView tvLottieLoadingViewTitle;


    @BindView(R.id.tvLottieLoadingViewTitle_voice)
    TextView tvLottieLoadingViewTitle_voice;
    @BindView(R.id.tvLottieLoadingView_voice)
    View tvLottieLoadingView_voice;

    @BindView(R.id.tvLottieLoadingViewTitle_video)
    TextView tvLottieLoadingViewTitle_video;
    @BindView(R.id.tvLottieLoadingView_video)
    View tvLottieLoadingView_video;

    /**
     * The bundle is empty and nothing in this class reads arguments, so every instance starts in
     * the same state.
     */
    public static HaoNanFragmentSky newInstance() {
        Bundle bundle = new Bundle();
        HaoNanFragmentSky fragment = new HaoNanFragmentSky();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the bound main_container, so it runs here after the view exists rather than in
        // onCreate.
        StatusBarUtil.setPaddingSmart(getActivity(), main_container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cloud is enabled in onStart and disabled in onStop, and both calls pass through
        // skyCloudEnable's load guard.
        skyCloudEnable(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        skyCloudEnable(false);
    }

    @Override
    protected void ComponentInject() {
        // Binds the module to this fragment as the contract view, so presenter results come back
        // to setData, loadError and checkMemberOk.
        DaggerHaoNanComponentSky.builder().appComponent(App.getApp().getAppComponent()).haoNanModuleSky(new HaoNanModuleSky(this)).build().inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_sky, container, false);
    }

    @Override
    protected void initData() {
        // Location is refreshed only when the host is IndexHaoNanAppActivity; under any other host
        // loadDataList works from the coordinates already stored in UserShared.
        if (getActivity() instanceof IndexHaoNanAppActivity) {
            ((IndexHaoNanAppActivity) getActivity()).updateLocation(getContext());
        }
        loadDataList();


        // Stopping the animation and parking it on frame 35 matches the state setPlayAnim(false)
        // leaves, so isAnimating is false and a tap on ll3 opens CallChatActivity instead of the
        // stop dialog.
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setFrame(35);

        // The membership result arrives in checkMemberOk, which writes it into the stored user
        // info.
        mPresenter.checkMember();


        // Both branches set visibility explicitly, so running initData again restores the three
        // entries once the flag changes.
        if (App.getApp().isBlockS()) {
            voiceLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            flirtLayout.setVisibility(View.GONE);
        } else {
            voiceLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.VISIBLE);
            flirtLayout.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Serves the first load and every retry; with location services off no request is made and the
     * empty page is shown alongside a dialog whose confirm button opens the GPS settings.
     */
    private void loadDataList() {
        if (!LocationUtils.isLocationEnabled()) {
            AppStringUtil.showConfirm(getContext(), "请打开定位功能", "确定", "", true, new AppStringUtil.ConfirmCallback() {
                @Override
                public void doit() {
                    LocationUtils.openGpsSettings();
                }

                @Override
                public void doClose() {

                }
            });
            pageStateManager.showEmpty();
        } else {
            // The loading page stays up until the presenter calls setData or loadError.
            pageStateManager.showLoading();

            // Coordinates are sent as one "lon,lat" string, longitude first: a stored lon of 116.4
            // and lat of 39.9 produce "116.4,39.9".
            mPresenter.get_star_sky(UserShared.with().getLon() + "," + UserShared.with().getLat());

        }
    }

    /**
     * Stays false until the first successful setData and is never reset here, so later reloads
     * keep the cloud toggle enabled.
     */
    private boolean isLoadFinish;

    @Override
    public void setData(StarSky starSky) {
        // The app-wide image list is cleared before refilling, so after each load it holds exactly
        // this batch's head images in list order with no leftovers from earlier loads.
        App.getApp().getUserImgs().clear();
        for (PersonInfoExt ext : starSky.getList()) {
            App.getApp().getUserImgs().add(ext.getHead_img());
        }
        isLoadFinish = true;

        pageStateManager.showContent();
        // A new adapter is built for every result and onChange asks the cloud to refresh from it.
        adapter = new Haonan3dTagsAdapter(getActivity(), starSky.getList());
        soulPlanet.setAdapter(adapter);
        soulPlanet.onChange();
        // The count shown is the server's online figure, not the size of the returned list.
        tv_count.setText(String.valueOf(starSky.getOnline()));
    }

    @Override
    public void loadError() {
        // The error page's retry goes through getMyPageListener to reallyRetry, which repeats
        // loadDataList.
        pageStateManager.showError();
    }

    /**
     * Fetches the profile and routes by it: a response code of 0 shows the server message, missing
     * data shows a generic error, a failed Gen2.isKV3 check on the data and its key_code shows an
     * error and stops, is_real of 1 opens SubHaoNan1Activity, and anything else shows the
     * authentication prompt.
     */
    @OnClick(R.id.ll1)
    public void ll1() {
        if (DoubleUtils.isFastDoubleClick())
            return;
        // The indicator is cleared on both the error path and the first line of the success path,
        // so it does not stay on after the request ends.
        setLoadingIndicator(true);
        App.getService().my_profile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError((error) -> {
                    ToastUtils.showLong("心动匹配失败");
                    setLoadingIndicator(false);
                })
                .subscribe((result) -> {
                    setLoadingIndicator(false);
                    if (result.getCode() == 0) {
                        AppStringUtil.showError(result.getMsg());
                    } else {
                        if (result.getData() == null) {
                            AppStringUtil.showError("数据出错了，请稍后再试");
                        } else {
                            if (result.getData() != null) {
                                // The signature check runs before is_real is read, so a profile
                                // that fails it never reaches either branch below.
                                if(!Gen2.isKV3(result.getData(), result.getData().getKey_code())) {
                                    AppStringUtil.showError("验签失败");
                                    return;
                                }
                            }
                            if (result.getData().getIs_real() == 1) {
                                SubHaoNan1Activity.startAction(getActivity());
                            } else {
                                new XPopup.Builder(getContext())
                                        .moveUpToKeyboard(false)
                                        .asCustom(new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
                                            @Override
                                            public void doit() {
                                                AuthActivity.startAction(getActivity());
                                            }

                                            @Override
                                            public void doClose() {
                                            }
                                        }, "为了保证交友质量\n心动喜欢功能需要真人认证通过后\n才能使用哦",
                                                "前往认证",
                                                "狠心拒绝"))
                                        .show();
                            }
                        }
                    }

                });
    }


    @OnClick(R.id.ll2)
    public void ll2() {
        if (DoubleUtils.isFastDoubleClick())
            return;
        // Opens DsActivity with 0 after the same fast double-click guard used by the other
        // buttons.
        DsActivity.startAction(getActivity(), 0);
    }


    @OnClick(R.id.ll3)
    public void ll3() {
        if (DoubleUtils.isFastDoubleClick())
            return;
        // A running lottieAnimationView means a call is in progress, so the tap asks to stop it
        // instead of starting another; this class itself only calls setPlayAnim with false, so the
        // animation is started elsewhere.
        if (lottieAnimationView.isAnimating()) {
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .asCustom(new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
                        @Override
                        public void doit() {
                            // Stopping resets the indicators first, then posts Event_Chat_Call
                            // with role -1 for whichever subscriber handles the stop.
                            setPlayAnim(false);
                            Event_Chat_Call event_chat_call = new Event_Chat_Call();
                            event_chat_call.setRole(-1);
                            EventBus.getDefault().post(event_chat_call);
                        }

                        @Override
                        public void doClose() {
                        }
                    }, "确定停止呼叫？",
                            "停止",
                            "取消"))
                    .show();
        } else {
            CallChatActivity.startAction(getActivity());
        }
    }

    /**
     * Shared by voice and video matching for users whose role is not 1 and whose is_real is not 1.
     */
    private void showAuthTips() {
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
                    @Override
                    public void doit() {
                        AuthActivity.startAction(getActivity());
                    }

                    @Override
                    public void doClose() {
                    }
                }, "匹配功能需要真人认证\n才能使用哦",
                        "前往认证",
                        "狠心拒绝"))
                .show();
    }


    /**
     * Requests the microphone permission; the rationale handler always asks again, and a
     * forever-denied result sends the user toward settings while an ordinary denial only shows a
     * message.
     */
    @OnClick(R.id.ll4)
    public void ll4() {
        if (DoubleUtils.isFastDoubleClick())
            return;
        PermissionUtils.permission(PermissionConstants.MICROPHONE)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Matching proceeds only when exactly one permission is reported granted.
                        if (permissionsGranted.size() == 1) {
                            gotoPlayVoice();
                        }
                    }


                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils.opPermissionUtils(getActivity(), "该功能为语音聊天，需要开通[麦克风]权限才能正常使用");
                        } else {
                            AppStringUtil.showError("请手动打开[麦克风]权限");
                        }
                        LogUtils.i("-----------> deniedForever", permissionsDeniedForever);
                        LogUtils.i("-----------> denied", permissionsDenied);
                    }
                }).request();


    }

    /**
     * If voice matching is already running this offers to stop it; otherwise it loads profile and
     * coin data together and decides whether matching may start.
     */
    private void gotoPlayVoice() {
        if (lottieLoadingView_voice.isAnimating()) {
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .asCustom(new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
                        @Override
                        public void doit() {
                            // Resets the voice indicator before posting Event_Voice_Call with role
                            // -1, mirroring the chat-call stop in ll3.
                            setVoicePlayAnim(false);
                            Event_Voice_Call event_chat_call = new Event_Voice_Call();
                            event_chat_call.setRole(-1);
                            EventBus.getDefault().post(event_chat_call);
                        }

                        @Override
                        public void doClose() {
                        }
                    }, "确定停止语音匹配？",
                            "停止",
                            "取消"))
                    .show();
        } else {
            LoadingPopupView loadingPopupView = new XPopup.Builder(getContext()).asLoading();
            // zip emits only after both requests respond; the result code comes from the profile,
            // and a failed Gen2.isKV3 check forces it to 0 so the subscriber treats it like a
            // failed lookup.
            Observable<_MyInfo_Coin> info = Observable.zip(App.getService().my_profile(), App.getService().my_coin(), (pInfo_result, coin_result) -> {
                _MyInfo_Coin myInfo_coin = new _MyInfo_Coin();
                myInfo_coin.code = pInfo_result.getCode();
                if (pInfo_result.getData() != null) {
                    myInfo_coin.real = pInfo_result.getData().getIs_real();
                    myInfo_coin.role = pInfo_result.getData().getRole();

                    if(!Gen2.isKV3(pInfo_result.getData(), pInfo_result.getData().getKey_code())) {
                        myInfo_coin.code = 0;
                    }
                }
                // The remaining coin is stored on the result, but the subscriber below decides
                // only by code, role and real.
                myInfo_coin.coin = coin_result.getData().getRest();
                return myInfo_coin;
            });

            info.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnError((error) -> {
                        ToastUtils.showLong("语音匹配失败");
                        loadingPopupView.dismiss();
                    })
                    .subscribe((myInfo_coin -> {
                        loadingPopupView.dismiss();
                        // Example: code 1, role 2, real 0 leads to showAuthTips; code 1 with role
                        // 1 starts matching whatever real is; any code other than 1, including 0
                        // from a failed signature check, only shows a toast.
                        if (myInfo_coin.code == 1) {
                            if (myInfo_coin.role == 1) {
                                VoiceMatchingActivity.startAction(getActivity());
                            } else {
                                if (myInfo_coin.real == 1) {
                                    VoiceMatchingActivity.startAction(getActivity());
                                } else {
                                    showAuthTips();
                                }
                            }
                        } else {
                            ToastUtils.showLong("角色信息获取失败~");
                        }
                    }));
        }
    }

    @OnClick(R.id.ll5)
    public void ll5() {
        if (DoubleUtils.isFastDoubleClick())
            return;

        // Asks for microphone and camera together; unlike ll4 there is no rationale handler and no
        // count check before matching.
        PermissionUtils.permission(PermissionConstants.MICROPHONE, PermissionConstants.CAMERA)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        gotoPlayVideo();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils.opPermissionUtils(getActivity(), "该功能为视频聊天，需要开通[摄像头]和[麦克风]权限才能正常使用");
                        } else {
                            AppStringUtil.showError("请手动打开[摄像头]和[麦克风]权限");
                        }

                        LogUtils.i("-----------> deniedForever", permissionsDeniedForever);
                        LogUtils.i("-----------> denied", permissionsDenied);
                    }
                }).request();
    }

    /**
     * Same flow as gotoPlayVoice, but it watches the video indicator, posts Event_Video_Call on
     * stop and starts VoiceMatchingActivity through startActionVideo.
     */
    private void gotoPlayVideo() {
        if (lottieLoadingView_video.isAnimating()) {
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .asCustom(new KuaiAiTipsPopup(getContext(), new KuaiAiTipsPopup.Aaa() {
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
                            "停止",
                            "取消"))
                    .show();
        } else {
            LoadingPopupView loadingPopupView = new XPopup.Builder(getContext()).asLoading();
            // Built the same way as the voice lookup: profile code, overridden to 0 when the
            // signature check fails, plus role, real and remaining coin.
            Observable<_MyInfo_Coin> infoObservable = Observable.zip(App.getService().my_profile(), App.getService().my_coin(), (pInfo_result, coin_result) -> {
                _MyInfo_Coin myInfo_coin = new _MyInfo_Coin();
                myInfo_coin.code = pInfo_result.getCode();
                if (pInfo_result.getData() != null) {
                    myInfo_coin.real = pInfo_result.getData().getIs_real();
                    myInfo_coin.role = pInfo_result.getData().getRole();
                    if(!Gen2.isKV3(pInfo_result.getData(), pInfo_result.getData().getKey_code())) {
                        myInfo_coin.code = 0;
                    }
                }
                myInfo_coin.coin = coin_result.getData().getRest();
                return myInfo_coin;
            });
            infoObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnError((error) -> {
                        ToastUtils.showLong("视频匹配失败");
                        loadingPopupView.dismiss();
                    })
                    .subscribe((myInfo_coin -> {
                        loadingPopupView.dismiss();
                        // Same decision as voice matching: code 1 is required, role 1 skips the
                        // real-person check, and everyone else needs real equal to 1.
                        if (myInfo_coin.code == 1) {
                            if (myInfo_coin.role == 1) {
                                VoiceMatchingActivity.startActionVideo(getActivity());
                            } else {
                                if (myInfo_coin.real == 1) {
                                    VoiceMatchingActivity.startActionVideo(getActivity());
                                } else {
                                    showAuthTips();
                                }
                            }
                        } else {
                            ToastUtils.showLong("角色信息获取失败~");
                        }
                    }));
        }
    }


    /**
     * Unlike the other buttons this handler has no double-click guard; it asks for location
     * permission only when missing, then opens the flirt popup.
     */
    @OnClick(R.id.ll6)
    public void ll6() {
        if (!PermissionUtils.isGranted(PermissionConstants.LOCATION)) {
            PermissionUtils.permission(PermissionConstants.LOCATION)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            showFlirtPopup();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            if (!permissionsDeniedForever.isEmpty()) {
                                DialogHelper.showOpenAppSettingDialog();
                            } else {
                                AppStringUtil.showError("请手动打开定位权限");
                            }
                        }
                    }).theme((activity) -> ScreenUtils.setFullScreen(activity)).request();
        } else {
            showFlirtPopup();
        }
    }

    /**
     * The popup hands back a label and sex, which are passed to hook_up in the order sex, label.
     */
    private void showFlirtPopup() {
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new PMatchPopup(getContext(), new PMatchPopup.HookUpCallback() {
                    @Override
                    public void onHookUp(String lable, int sex) {
                        App.getService().hook_up(sex, lable)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnError((e) -> {
                                    AppStringUtil.showError("出错了，请稍后再试");
                                })
                                .subscribe((result) -> {
                                    // A response code of 0 is a refusal and the message text picks
                                    // the tip: the first substring check leads to a limit tip
                                    // chosen by VIP level, the second to the price tip, and any
                                    // other text is shown as is; a non-zero code shows a success
                                    // message.
                                    if (result.getCode() == 0) {
                                        if (result.getMsg().contains("搭讪")) {
                                            // VIP levels 1 and 2 share dsLimitTips2; every other
                                            // value, including 0, gets dsLimitTips1.
                                            if (UserShared.with().getUserInfo().getVip() == 1 || UserShared.with().getUserInfo().getVip() == 2) {
                                                AppStringUtil.dsLimitTips2(getActivity(), 0);
                                            } else {
                                                AppStringUtil.dsLimitTips1(getActivity(), 0);
                                            }
                                        } else if (result.getMsg().contains("爱币")) {
                                            AppStringUtil.priceLessTips(getActivity());
                                        } else {
                                            AppStringUtil.showError(result.getMsg());
                                        }
                                    } else {
                                        AppStringUtil.showMsg("操作成功");
                                    }
                                });
                    }
                })).show();
    }

    @OnClick(R.id.tv_province)
    public void tv_province() {
    }

    /**
     * Public so other code can toggle the cloud; the null check covers calls before views are
     * bound and isLoadFinish keeps the cloud untouched until data has arrived.
     */
    public void skyCloudEnable(boolean enable) {
        if (soulPlanet != null && isLoadFinish) {
            soulPlanet.onUserVisible(enable);

        }
    }

    @Override
    protected int getSubRootId() {
        return R.id.root;
    }

    @Override
    protected void reallyRetry() {
        loadDataList();
    }

    @Override
    protected MyPageListener getMyPageListener() {
        // Retry delegates to reallyRetry, and the three layouts are the sky-specific empty,
        // loading and error pages behind showEmpty, showLoading and showError.
        return new MyPageListener() {
            @Override
            protected void onReallyRetry() {
                HaoNanFragmentSky.this.reallyRetry();
            }

            @Override
            public int generateEmptyLayoutId() {
                return R.layout.view_haonan_page_empty_sky;
            }

            @Override
            public int generateLoadingLayoutId() {
                return R.layout.view_haonan_page_loading_sky;
            }

            @Override
            public int generateRetryLayoutId() {
                return R.layout.view_haonan_page_error_sky;
            }
        };
    }

    /**
     * Public toggle for the video indicator: true shows and plays the animation, hides the static
     * view and sets the in-progress title; false reverses all of it and restores the default
     * title.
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
     * Same pattern for voice; gotoPlayVoice reads the animation's running state, so the true
     * branch is what makes the next tap offer to stop.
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
     * Besides the calling indicator this also drives lottieAnimationView; the false branch parks
     * it on frame 35, the same resting frame initData sets.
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
            lottieAnimationView.setFrame(35);

            lottieLoadingView.setVisibility(View.GONE);
            lottieLoadingView.cancelAnimation();
            tvLottieLoadingView.setVisibility(View.VISIBLE);
            tvLottieLoadingViewTitle.setText("呼叫聊天");
        }
    }

    /**
     * Copies the membership result, VIP end and chat card end into the stored user info and saves
     * it; showFlirtPopup later reads the VIP level from this same store.
     */
    @Override
    public void checkMemberOk(MemberMine data) {
        UserInfo_V2 userInfo_v2 = UserShared.with().getUserInfo();
        userInfo_v2.setVip(data.getResult());
        userInfo_v2.setVip_endline(data.getVip_endline());
        userInfo_v2.setChat_card_endline(data.getChat_card());
        UserShared.with().updateUserInfo(userInfo_v2);
    }

    /**
     * Shows the floating button with the given head image and replaces its click handler with one
     * that only shows a toast.
     */
    public void showBtnBackground(String img) {
        dfab.setVisibility(View.VISIBLE);
        ImageUtil.loadHeadImg(getActivity(), img, dfab);
        dfab.setOnClickListener(new DragFloatActionButton.OnClickListener() {
            @Override
            public void onClick() {
                ToastUtil.toastLongMessage("暂时回不去");
            }
        });
    }

}
