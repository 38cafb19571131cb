package com.garrotro.lovechat.ui.index.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.project.codeinstallsdk.model.Transfer;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.MatchSuccess;
import com.garrotro.lovechat.app.domain.b.ChatCheckResult;
import com.garrotro.lovechat.app.domain.c.Gift;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.garrotro.lovechat.app.domain.d.Event_Chat_Call;
import com.garrotro.lovechat.app.domain.d.Event_Match_Update;
import com.garrotro.lovechat.app.domain.d.Event_Message_Update;
import com.garrotro.lovechat.app.domain.d.Event_Video_Call;
import com.garrotro.lovechat.app.domain.d.Event_Vip_Reload;
import com.garrotro.lovechat.app.domain.d.Event_Voice_Call;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlobalVariable;
import com.garrotro.lovechat.base.thirdpush.HUAWEIHmsMessageService;
import com.garrotro.lovechat.base.thirdpush.OPPOPushImpl;
import com.garrotro.lovechat.base.thirdpush.ThirdPushTokenMgr;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.hx.db.HxDBManager;
import com.garrotro.lovechat.tools.AppUtils;
import com.garrotro.lovechat.tools.BrandUtil;
import com.garrotro.lovechat.tools.CoordinateUtils;
import com.garrotro.lovechat.tools.Gen2;
import com.garrotro.lovechat.tools.UpdateUtils;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tuikit.liteav.login.UserModel;
import com.garrotro.lovechat.tuikit.liteav.model.CallModel;
import com.garrotro.lovechat.tuikit.liteav.model.TRTCAVCallImpl;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCVideoCallActivity;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.FileUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.TUIKitLog;
import com.garrotro.lovechat.ui.index.common.launch.LaunchActivity;
import com.garrotro.lovechat.ui.index.discover.DiscoverFragment;
import com.garrotro.lovechat.ui.index.haonan.ds.DsFragment;
import com.garrotro.lovechat.ui.index.message.MessageFragment;
import com.garrotro.lovechat.ui.index.mine.MineFragment;
import com.garrotro.lovechat.widget.badgeview.QBadgeView;
import com.garrotro.lovechat.widget.xpopup.CreatePersonMatchPopup;
import com.garrotro.lovechat.widget.xpopup.GLFirstOrderPopup;
import com.garrotro.lovechat.widget.xpopup.GLPopup;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class IndexHaoNanAppActivity extends BaseActivity {

    static final String TAG = IndexHaoNanAppActivity.class.getSimpleName();

    @BindView(R.id.navigation)
    BottomNavigationViewEx navigation;

    /* ========================================= 记录上次退出时间 ============================================*/
    private long exitTime;

    /* ========================================= 底部导航栏  ============================================*/
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener;
    private DiscoverFragment discoverFragment;
    private DsFragment haoNanFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    private Fragment currentFragment;

    QBadgeView badge1;
    private View item_nav_message;

    private CallModel mCallModel;
    private boolean showChat = false;
    private String callId;
    private List<String> invitedList;
    private String groupId;
    private String sender;
    private String data;
    private BasePopupView matchPop;

    public static void startAction(Activity from) {
        Intent intent = null;
        if (from != null) {
            intent = new Intent(from, IndexHaoNanAppActivity.class);
        } else {
            intent = new Intent(App.getApp().getApplicationContext(), IndexHaoNanAppActivity.class);
        }
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (from != null) {
            from.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            //被系统回收后恢复时，重新从LaunchActivity进入
            ActivityUtils.finishAllActivities();
            ActivityUtils.startActivity(new Intent(this, LaunchActivity.class));
        }
        loadJFTutorial();
        requestVoiceStopCall();
        requestVideoStopCall();
    }

    private static void showWelcomeToast(Transfer transfer) {
        String result = "欢迎回来:" + transfer.getChannelNo();
        ToastUtils.showLong(result);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_index, null);
    }

    @Override
    protected void initData() {
        showChat = getIntent().getBooleanExtra("showChat", false);

        EventBus.getDefault().register(this);

        loadMyselfId();

        new Thread(()->{
            UpdateUtils.initVersion(true, 998,this, () -> {
            });
        }).start();


        prepareThirdPushToken();
        updateProfile();

        loadGiftData();
        loadMyProfile();
    }

    @Override
    protected void onCreateInit() {
        super.onCreateInit();
        initNav();
    }

    //教程动画
    private void loadJFTutorial() {
        item_nav_message.postDelayed(()-> {
            if (App.getApp().isBlockS()) return;
            if (UserShared.with().getUserInfo().getRole() == 1 || UserShared.with().getUserInfo().getRole() == 0) {
                //判断是不是首登
                DateTime d2 = new DateTime(UserShared.with().getRealServerTime() == 0 ? System.currentTimeMillis() : UserShared.with().getRealServerTime());
                String todayS = d2.toString("yyyy-MM-dd");
                if (StringUtils.isEmpty(UserShared.with().getIsFirstOrder()) || (!UserShared.with().getIsFirstOrder().equals(todayS))) {
                    App.getService().is_first_order()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(result -> {
                                if (ActivityUtils.getTopActivity() instanceof IndexHaoNanAppActivity) {
                                    if (result.getData().getResult() == 0) {
                                        UserShared.with().setIsFirstOrder(todayS);
                                        new XPopup.Builder(IndexHaoNanAppActivity.this)
                                                .dismissOnBackPressed(false)
                                                .dismissOnTouchOutside(false)
                                                .moveUpToKeyboard(false)
                                                .asCustom(new GLFirstOrderPopup(IndexHaoNanAppActivity.this))
                                                .show();
                                    }
                                }
                            });
                }
            } else {
                if (ActivityUtils.getTopActivity() instanceof IndexHaoNanAppActivity) {
                    if (UserShared.with().getJfPop()) {
                        UserShared.with().setJfPop(false);
                        new XPopup.Builder(this).dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .moveUpToKeyboard(false)
                                .asCustom(new GLPopup(this))
                                .show();
                    }
                }
            }
        },3000);
    }


    //获取个人资料
    private void loadMyProfile() {
        App.getService()
                .my_profile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getData() == null) return;
                    if (!Gen2.isKV3(result.getData(), result.getData().getKey_code())) {
                        return;
                    }
                    UserInfo_V2 userInfo = UserShared.with().getUserInfo();
                    userInfo.setHeadImg(result.getData().getHead_img());
                    userInfo.setUsername(result.getData().getName());
                    userInfo.setVip(result.getData().getIs_vip());
                    userInfo.setVip_endline(result.getData().getVip_endline());
                    userInfo.setChat_card_endline(result.getData().getChat_card());
                    userInfo.setRole(result.getData().getRole());
                    userInfo.setReal(result.getData().getIs_real());
                    UserShared.with().updateUserInfo(userInfo);
                });


    }

    //获取礼物列表
    private void loadGiftData() {
        App.getService()
                .gift_list()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    UserShared.with().setRealServerTime(result.getTime() * 1000L);
                    List<Gift> data = result.getData();
                    App.getApp().getGiftList().clear();
                    for (Gift g : data) {
                        App.getApp().getGiftList().put(g.getId(), g);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerVideo != null && !timerVideo.isDisposed()) {
            timerVideo.dispose();
            timerVideo = null;
        }
        if (timerVoice != null && !timerVoice.isDisposed()) {
            timerVoice.dispose();
            timerVoice = null;
        }
        EventBus.getDefault().unregister(this);
    }


    //第一步 加载用户的IMID，用来聊天
    private void loadMyselfId() {
        App.getApp()
                .getAppComponent()
                .httpMethods()
                .getCommonService()
                .get_im_id()
                .flatMap(result -> App.getService().get_id_chat(result.getData()))
                .map(result -> result.getData().getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<String>() {


                    @Override
                    public void onNext(String myId) {
                        UserInfo_V2 userInfo = UserShared.with().getUserInfo();
                        userInfo.setId(myId);
                        UserShared.with().updateUserInfo(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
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

    //初始化底部导航栏
    private void initNav() {

        mOnNavigationItemSelectedListener = item -> {
            switch (item.getItemId()) {
                case R.id.item_nav_discover:
                    resetToDefaultIcon(false);
                    item.setIcon(R.drawable.nav_bottom_2_checked);
                    item.setTitle(new SpanUtils().append(getResources().getString(R.string.nav_item_discover)).setForegroundColor(Color.parseColor("#F4527C")).create());
                    switchFragment(getFragment(GlobalVariable.FragmentAppType.DISCOVER));
                    return true;
                case R.id.item_nav_haonan:
                    resetToDefaultIcon(false);
                    item.setIcon(R.drawable.nav_bottom_1_checked);
                    switchFragment(getFragment(GlobalVariable.FragmentAppType.HAONAN));
                    item.setTitle(new SpanUtils().append(getResources().getString(R.string.nav_item_haonan)).setForegroundColor(Color.parseColor("#F4527C")).create());
                    return true;
                case R.id.item_nav_message:
                    if (currentFragment == getFragment(GlobalVariable.FragmentAppType.MESSAGE) && DoubleUtils.isFastDoubleClick()) {
                        messageFragment.gotoUnreadItem();
                        return true;
                    }
                    resetToDefaultIcon(false);
                    item.setIcon(R.drawable.nav_bottom_3_checked);
                    item.setTitle(new SpanUtils().append(getResources().getString(R.string.nav_item_message)).setForegroundColor(Color.parseColor("#F4527C")).create());
                    switchFragment(getFragment(GlobalVariable.FragmentAppType.MESSAGE));
                    return true;
                case R.id.item_nav_mine:
                    resetToDefaultIcon(false);
                    item.setIcon(R.drawable.nav_bottom_5_checked);
                    item.setTitle(new SpanUtils().append(getResources().getString(R.string.nav_item_mine)).setForegroundColor(Color.parseColor("#F4527C")).create());
                    switchFragment(getFragment(GlobalVariable.FragmentAppType.MINE));
                    return true;
            }
            return false;
        };

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        navigation.enableAnimation(false);
        navigation.enableShiftingMode(false);
        navigation.enableItemShiftingMode(false);


        navigation.setItemIconTintList(null);

        if (showChat) {
            navigation.setSelectedItemId(R.id.item_nav_message);
            switchFragment(getFragment(GlobalVariable.FragmentAppType.MESSAGE));
        } else {
            navigation.setSelectedItemId(R.id.item_nav_haonan);
            switchFragment(getFragment(GlobalVariable.FragmentAppType.HAONAN));
        }

        item_nav_message = navigation.findViewById(R.id.item_nav_message);

        badge1 = new QBadgeView(this);
        badge1.bindTarget(item_nav_message);
        badge1.setGravityOffset(16, 0, true);
        badge1.setBadgeNumber(0);

    }

    //重置图标为未选中状态（vip为true时为白色）
    private void resetToDefaultIcon(boolean vip) {
        MenuItem item = navigation.getMenu().findItem(R.id.item_nav_haonan);
        item.setIcon(vip ? R.drawable.nav_bottom_1_unchecked_w : R.drawable.nav_bottom_1_unchecked);

        item.setTitle(new SpanUtils().append(getResources().getString(R.string.nav_item_haonan)).setForegroundColor(vip ? Color.WHITE : Color.parseColor("#CCCCCC")).create());

        MenuItem item1 = navigation.getMenu().findItem(R.id.item_nav_discover);
        item1.setIcon(vip ? R.drawable.nav_bottom_2_unchecked_w : R.drawable.nav_bottom_2_unchecked);
        item1.setTitle(new SpanUtils().append(getResources().getString(R.string.nav_item_discover)).setForegroundColor(vip ? Color.WHITE : Color.parseColor("#CCCCCC")).create());

        MenuItem item3 = navigation.getMenu().findItem(R.id.item_nav_message);
        item3.setIcon(vip ? R.drawable.nav_bottom_3_unchecked_w : R.drawable.nav_bottom_3_unchecked);
        item3.setTitle(new SpanUtils().append(getResources().getString(R.string.nav_item_message)).setForegroundColor(vip ? Color.WHITE : Color.parseColor("#CCCCCC")).create());

        MenuItem item4 = navigation.getMenu().findItem(R.id.item_nav_mine);
        item4.setIcon(vip ? R.drawable.nav_bottom_5_unchecked_w : R.drawable.nav_bottom_5_unchecked);
        item4.setTitle(new SpanUtils().append(getResources().getString(R.string.nav_item_mine)).setForegroundColor(vip ? Color.WHITE : Color.parseColor("#CCCCCC")).create());
    }

    /*************************** 加载小红点数字  开始 ********************************/
    //加载未读数
    private void loadReadCount() {
        item_nav_message.postDelayed(()->{
            Observable
                    .zip(loadUnreadCountSys(), loadUnreadCountIm(), (integer, integer2) -> {
                        return integer + integer2;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DefaultObserver<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            badge1.setBadgeNumber(integer);

                            HUAWEIHmsMessageService.updateBadge(IndexHaoNanAppActivity.this, integer);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(TAG, "网络异常，无法加载消息未读数");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        },400);
    }

    //系统消息的未读数
    private Observable<Integer> loadUnreadCountSys() {
        return App.getApp()
                .getAppComponent()
                .httpMethods()
                .getCommonService()
                .get_notification_brief()
                .map(result -> {
                    if (result.getData() == null) return 0;
                    int count = 0;
                    if (result.getData().getFans() != null) {
                        count = count + result.getData().getFans().getNot_read();
                    }
                    if (result.getData().getNormal() != null) {
                        count = count + result.getData().getNormal().getNot_read();
                    }
                    if (result.getData().getSystem() != null) {
                        count = count + result.getData().getSystem().getNot_read();
                    }
                    return count;
                });
    }

    //腾讯聊天的未读数
    private Observable<Integer> loadUnreadCountIm() {
        return Observable.create(emitter -> {
            V2TIMManager.getConversationManager().getConversationList(0L, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.v(TAG, "loadConversation getConversationList error, code = " + code + ", desc = " + desc);
                    emitter.onNext(0);
                }

                @Override
                public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                    List<V2TIMConversation> conList = new ArrayList<>();
                    int count = 0;
                    for (V2TIMConversation c : v2TIMConversationResult.getConversationList()) {
                        count = count + c.getUnreadCount();
                    }
                    emitter.onNext(count);
                }
            });
        });
    }
    /*************************** 加载小红点数字  结束 ********************************/

    //切换Fragment
    private void switchFragment(Fragment targetFragment) {
        FragmentManager fm = getSupportFragmentManager();

        //若currentFragment还未有值
        if (currentFragment == null) {
            fm.beginTransaction().add(R.id.fl_content, targetFragment).show(targetFragment).commit();
            currentFragment = targetFragment;
            return;
        }
        //若要切换的Fragment与当前相同
        if (currentFragment == targetFragment) {
            if (currentFragment.isHidden()) {
                LogUtils.i(TAG, "currentFragment   is    hidden..........");
            }
            return;
        }
        //若新的Fragment没有被添加，先添加
        if (!targetFragment.isAdded()) {
            fm.beginTransaction().add(R.id.fl_content, targetFragment).commitAllowingStateLoss();
        }
        //将旧的隐藏，展示新的
        fm.beginTransaction().hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
        currentFragment = targetFragment;
    }

    private void adaptedSkyCloud(boolean isSkyCloud) {
        BarUtils.setNavBarLightMode(this, !isSkyCloud);
        if (isSkyCloud) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BarUtils.setNavBarColor(this, Color.parseColor("#000000"));
            }
            navigation.setBackground(ResourceUtils.getDrawable(R.drawable.image_sky_bg));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BarUtils.setNavBarColor(this, Color.parseColor("#ffffff"));
            }

            navigation.setBackgroundColor(Color.parseColor("#181823"));
        }
    }

    private Fragment getFragment(GlobalVariable.FragmentAppType type) {
        if (haoNanFragment != null) {
            haoNanFragment.setWorking(false);
        }
        switch (type) {
            case HAONAN:
                if (haoNanFragment == null) {
                    haoNanFragment = DsFragment.newInstance(0);
                }
                adaptedSkyCloud(false);
                haoNanFragment.setWorking(true);
                return haoNanFragment;
            case DISCOVER:
                if (discoverFragment == null) {
                    discoverFragment = DiscoverFragment.newInstance(1);
                }
                adaptedSkyCloud(false);
                return discoverFragment;
            case MESSAGE:
                if (messageFragment == null) {
                    messageFragment = MessageFragment.newInstance();
                }
                adaptedSkyCloud(false);
                return messageFragment;
            case MINE:
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance();
                }
                adaptedSkyCloud(false);
                return mineFragment;
        }
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mCallModel = (CallModel) intent.getSerializableExtra("chatInfo");
        callId = intent.getStringExtra("callId");
        invitedList = intent.getStringArrayListExtra("invitedList");
        groupId = intent.getStringExtra("groupId");
        sender = intent.getStringExtra("sender");
        data = intent.getStringExtra("data");
        setIntent(intent);
        LogUtils.i(TAG, "---------->>>>>>>>>1 onNewIntent      " + mCallModel + ":" + callId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        FragmentManager fm = getSupportFragmentManager();
        if (haoNanFragment != null && haoNanFragment.isAdded()) {
            fm.putFragment(outState, haoNanFragment.getClass().getSimpleName(), haoNanFragment);
        }
        if (discoverFragment != null && discoverFragment.isAdded()) {
            fm.putFragment(outState, discoverFragment.getClass().getSimpleName(), discoverFragment);
        }
        if (messageFragment != null && messageFragment.isAdded()) {
            fm.putFragment(outState, messageFragment.getClass().getSimpleName(), messageFragment);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            fm.putFragment(outState, mineFragment.getClass().getSimpleName(), mineFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initViews();
    }

    //初始化文件夹地址、群聊管理，读取未读数等
    private void initViews() {
        FileUtil.initPath();
        GroupChatManagerKit.getInstance();
        loadReadCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isWorking = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isWorking = true;
        LogUtils.i(TAG, "---------->>>>>>>>>2 onResume      " + mCallModel + ":" + callId + " curr intent callId:" + getIntent().getStringExtra("callId"));
        if (mCallModel != null) {
            TRTCAVCallImpl.sharedInstance(App.getApp()).stopCall();
            V2TIMSignalingInfo info = new V2TIMSignalingInfo();
            info.setInviteID(mCallModel.callId);
            info.setInviteeList(mCallModel.invitedList);
            info.setGroupID(mCallModel.groupId);
            info.setInviter(mCallModel.sender);
            info.setData(mCallModel.data);
            TRTCAVCallImpl.sharedInstance(App.getApp()).processInvite(info.getInviteID(), info.getInviter(), info.getGroupID(), info.getInviteeList(), info.getData());
            mCallModel = null;
            callId = "";
            if (invitedList != null) invitedList.clear();
            groupId = "";
            sender = "";
            data = "";
        } else {
            if (!StringUtils.isEmpty(callId)) {
                TRTCAVCallImpl.sharedInstance(App.getApp()).stopCall();
                V2TIMSignalingInfo info = new V2TIMSignalingInfo();
                info.setInviteID(callId);
                info.setInviteeList(invitedList);
                info.setGroupID(groupId);
                info.setInviter(sender);
                info.setData(data);
                TRTCAVCallImpl.sharedInstance(App.getApp()).processInvite(info.getInviteID(), info.getInviter(), info.getGroupID(), info.getInviteeList(), info.getData());
                mCallModel = null;
                callId = "";
                if (invitedList != null) invitedList.clear();
                groupId = "";
                sender = "";
                data = "";
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - exitTime > 800) {
            ToastUtils.showLong("再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            //退到后台
            ActivityUtils.finishOtherActivities(IndexHaoNanAppActivity.class);
            moveTaskToBack(false);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Message_Update(Event_Message_Update loginSuccess) {
        loadReadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Match_Update(Event_Match_Update loginSuccess) {
        // A match popup on a screen above home (the swipe deck) is followed up by that screen.
        if (ActivityUtils.getTopActivity() instanceof IndexHaoNanAppActivity) {
            loadUserMatch();
        }
    }


    /*****************零、视频和语音通话   开始 ********************/

    private Disposable timerVideo;
    private Disposable timerVoice;
    private int role;
    private boolean isWorking;

    private void startVideoCall(int role) {
        App.getApp().setCall(true);
        isWorking = true;
        setVideoPlayAnim(true);
        if (role == 2) {
            return;
        }

        timerVideo = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (timerVideo == null) {
                        return;
                    }
                    if (aLong > 300 || timerVideo.isDisposed()) {
                        timerVideo.dispose();
                        setVideoPlayAnim(false);
                        requestVideoStopCall();
                    } else {
                        if (isWorking && (aLong != 0L)) {
                            if (aLong == 3 || ((aLong % 11) == 0)) {
                                requestVideoUser();
                            }
                        }
                    }
                });
    }

    private void startVoiceCall(int role) {
        App.getApp().setCall(true);
        isWorking = true;
        setVoicePlayAnim(true);
        if (role == 2) return;
        timerVoice = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (timerVoice == null) return;
                    if (aLong <= 300 && !timerVoice.isDisposed()) {
                        if (isWorking && (aLong != 0L)) {
                            if (aLong == 3 || ((aLong % 11) == 0)) {
                                requestVoiceUser();
                            }
                        }
                    } else {
                        timerVoice.dispose();
                        setVoicePlayAnim(false);
                        requestVoiceStopCall();
                    }
                });
    }

    private void requestVideoStopCall() {
        App.getApp().setCall(false);
        App.getService()
                .stop_video_match()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void requestVoiceStopCall() {
        App.getApp().setCall(false);
        App.getService()
                .stop_voice_match()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<Result<Object>>() {
                    @Override
                    public void onNext(Result<Object> value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setVoicePlayAnim(boolean isAnim) {
        haoNanFragment.setVoicePlayAnim(isAnim);
    }

    private void setVideoPlayAnim(boolean isAnim) {
        haoNanFragment.setVideoPlayAnim(isAnim);
    }

    //开始视频匹配
    private void requestVideoUser() {
        Observable
                .zip(App.getService().video_match(role),
                        App.getService().match_chat_minutes(),
                        (matchResultResult, myInfoResult) -> {
                            ChatCheckResult cr = new ChatCheckResult();
                            cr.code = matchResultResult.getCode();
                            cr.code_msg = matchResultResult.getMsg();
                            if (matchResultResult.getData() != null) {
                                cr.hx_id = matchResultResult.getData().getHx_id();
                                cr.user_name = matchResultResult.getData().getUser_name();
                                cr.url = matchResultResult.getData().getHead_img();
                            }
                            if (myInfoResult.getData() != null) {
                                cr.limit = myInfoResult.getData().getVideo();
                                cr.price = myInfoResult.getData().getVideo_price();

                                if(!Gen2.isKV1(myInfoResult.getData(),myInfoResult.getData().getKey_code())){
                                    cr.code = 0;
                                    cr.code_msg = "数据验签失败";
                                }
                            }
                            return cr;
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> ToastUtils.showLong(throwable.getMessage()))
                .subscribe(chatCheckResult -> {
                    if (chatCheckResult.code == 1) {

                        if (timerVideo != null) timerVideo.dispose();
                        setVideoPlayAnim(false);
                        requestVideoStopCall();

                        List<UserModel> userinfolist = new ArrayList<>();
                        UserModel userModel = new UserModel();
                        userModel.userId = chatCheckResult.hx_id;
                        userModel.userName = chatCheckResult.user_name;
                        userModel.userAvatar = chatCheckResult.url;
                        userModel.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
                        userinfolist.add(userModel);
                        TRTCVideoCallActivity.startCallSomeoneLimit(IndexHaoNanAppActivity.this, userinfolist, 60L * chatCheckResult.limit, chatCheckResult.price, 1);
                    }
                });
    }

    //开始语音匹配
    private void requestVoiceUser() {
        Observable
                .zip(App.getService().voice_match(role),
                        App.getService().match_chat_minutes(),
                        (matchResultResult, myInfoResult) -> {
                            ChatCheckResult cr = new ChatCheckResult();
                            cr.code = matchResultResult.getCode();
                            cr.code_msg = matchResultResult.getMsg();
                            if (matchResultResult.getData() != null) {
                                cr.hx_id = matchResultResult.getData().getHx_id();
                                cr.user_name = matchResultResult.getData().getUser_name();
                            }
                            if (myInfoResult.getData() != null) {
                                cr.limit = myInfoResult.getData().getAudio();
                                cr.price = myInfoResult.getData().getAudio_price();

                                if(!Gen2.isKV1(myInfoResult.getData(),myInfoResult.getData().getKey_code())){
                                    cr.code = 0;
                                    cr.code_msg = "数据验签失败";
                                }
                            }
                            return cr;
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> ToastUtils.showLong(throwable.getMessage()))
                .subscribe(chatCheckResult -> {
                    if (chatCheckResult.code == 1) {
                        if (timerVoice != null) timerVoice.dispose();
                        setVoicePlayAnim(false);
                        requestVoiceStopCall();

                        List<UserModel> userinfolist = new ArrayList<>();
                        UserModel userModel = new UserModel();
                        userModel.userId = chatCheckResult.hx_id;
                        userModel.userName = chatCheckResult.user_name;
                        userModel.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
                        userinfolist.add(userModel);
                        TRTCAudioCallActivity.startCallSomeoneLimit(IndexHaoNanAppActivity.this, userinfolist, 60L * chatCheckResult.limit, chatCheckResult.price, 1);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Vip_Reload(Event_Vip_Reload event_vip_reload) {
        App.getService()
                .get_my_vip("x")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(myVipStatusResult -> {
                    if (myVipStatusResult.getData() != null) {
                        if (myVipStatusResult.getData().getResult() == 1 || myVipStatusResult.getData().getResult() == 2) {
                            UserInfo_V2 userInfo = UserShared.with().getUserInfo();
                            userInfo.setVip(myVipStatusResult.getData().getResult());
                            userInfo.setVip_endline(myVipStatusResult.getData().getVip_endline());
                            userInfo.setChat_card_endline(myVipStatusResult.getData().getChat_card());
                            UserShared.with().updateUserInfo(userInfo);
                            HashMap<String, byte[]> customMap = new HashMap<>();
                            V2TIMUserFullInfo newInfo = new V2TIMUserFullInfo();
                            customMap.put("vip", String.valueOf(UserShared.with().getUserInfo().getVip()).getBytes());
                            customMap.put("vipTime", String.valueOf(UserShared.with().getUserInfo().getVip_endline()).getBytes());
                            newInfo.setCustomInfo(customMap);
                            V2TIMManager.getInstance().setSelfInfo(newInfo, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    LogUtils.i("setSelfInfo----->onSuccess   ");
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    LogUtils.i("setSelfInfo----->onError   " + code + "...." + desc);
                                }
                            });
                        }
                    }
                });
    }

    public void updateLocation(Context context) {
        Location location = AppUtils.getLocation2(context, new LocationListener() {
            @Override
            public void onLocationChanged(android.location.Location location) {

            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {
                //用户打开GPS时调用
            }

            @Override
            public void onProviderDisabled(String s) {
                //用户关闭GPS时调用
            }
        });
        if (location != null) {
            AppUtils.updateLocation(location.getLatitude(), location.getLongitude());
        } else {
            location(context);
        }
    }

    private LocationClient mLocationClient;

    private void location(Context context) {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(context);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    double lat_gcj02 = bdLocation.getLongitude();
                    double lon_gcj02 = bdLocation.getLatitude();
                    double[] bd_wgs84 = CoordinateUtils.gcj02ToWGS84(lat_gcj02, lon_gcj02);
                    UserShared.with().updateLat(String.valueOf(bd_wgs84[1]));
                    UserShared.with().updateLon(String.valueOf(bd_wgs84[0]));
                    if (!StringUtils.isEmpty(UserShared.with().getUpdateCity())) return;
                    App.getService()
                            .update_position(String.valueOf(bd_wgs84[0]), String.valueOf(bd_wgs84[1]), bdLocation.getProvince(), bdLocation.getCity())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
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
                    UserShared.with().updateCity(bdLocation.getCity());
                }
            });
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
            option.setCoorType("GCJ02");//返回GCJ02坐标系
            option.setScanSpan(0);//只定位一次
            option.setOpenGps(true);//使用GPS
            option.setIsNeedAddress(true);//需要地址信息
            option.setLocationNotify(false);//GPS有效时不按1S/1次频率输出GPS结果
            option.setEnableSimulateGps(false);//不接受GPS仿真结果
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        } else {
            mLocationClient.restart();
        }
    }

    /*****************零、视频和语音通话   结束 ********************/

    private void loadUserMatch() {
        App.getService()
                .match_success(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<Result<PageList<MatchSuccess>>>() {
                    @Override
                    public void onNext(Result<PageList<MatchSuccess>> mPageListResult) {

                        if (mPageListResult.getData() == null) return;
                        if (mPageListResult.getData().getList().size() == 0) return;

                        for (MatchSuccess ms : mPageListResult.getData().getList()) {
                            HxDBManager.getInstance().saveUserMatch(ms);
                        }

                        if(mPageListResult.getData().isIs_next()){
                            loadUserMatch();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        matchSuccess();
                    }

                    @Override
                    public void onComplete() {
                        matchSuccess();
                    }
                });
    }
    private CreatePersonMatchPopup popup;
    private void matchSuccess() {
        List<MatchSuccess> userMatch = HxDBManager.getInstance().getUserMatch();
        if (userMatch.size() != 0) {
            if(matchPop != null && matchPop.isShow()){
                IndexHaoNanAppActivity.this.runOnUiThread(()->{
                    matchPop.getPopupContentView().findViewById(R.id.tv_next).setVisibility(View.VISIBLE);
                });

                return;
            }
            popup = new CreatePersonMatchPopup(this, userMatch.get(0), userMatch.size() > 1);
            matchPop =
                    new XPopup.Builder(this)
                            .asCustom(popup);
            matchPop.show();

            userMatch.get(0).setIs_show(1);
            HxDBManager.getInstance().saveUserMatch(userMatch.get(0));

        }
    }

    //第一步  配置消息推送的TOKEN
    private void prepareThirdPushToken() {
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        if (BrandUtil.isBrandHuawei()) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        String appId = AGConnectServicesConfig.fromContext(IndexHaoNanAppActivity.this).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(IndexHaoNanAppActivity.this).getToken(appId, "HCM");
                        LogUtils.i(TAG, "huawei get token:" + token);
                        if (!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    } catch (ApiException e) {
                        LogUtils.e(TAG, "huawei get token failed, " + e);
                    }
                }
            }.start();

        } else if (BrandUtil.isBrandVivo()) {
            LogUtils.i(TAG, "vivo support push: " + PushClient.getInstance(getApplicationContext()).isSupport());
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    if (state == 0) {
                        final String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        LogUtils.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        LogUtils.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else if (HeytapPushManager.isSupportPush()) {
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            // 创建O厂通道
            oppoPush.createNotificationChannel(this);
            // 注册接口
            HeytapPushManager.register(this, "", "", oppoPush);
        } else {
            BrandUtil.isGoogleServiceSupport();
        }
    }


    private void updateProfile() {
        HashMap<String, byte[]> customMap = new HashMap<>();
        V2TIMUserFullInfo newInfo = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(UserShared.with().getUserInfo().getHeadImg())) {
            //有头像时同步头像
            newInfo.setFaceUrl(UserShared.with().getUserInfo().getHeadImg());
        }
        //这里设置是否为VIP，VIP到期时间
        customMap.put("vip", String.valueOf(UserShared.with().getUserInfo().getVip()).getBytes());
        customMap.put("vipTime", String.valueOf(UserShared.with().getUserInfo().getVip_endline()).getBytes());
        customMap.put("real", String.valueOf(UserShared.with().getUserInfo().getReal()).getBytes());
        customMap.put("vipChat", String.valueOf(UserShared.with().getUserInfo().getChat_card_endline()).getBytes());
        newInfo.setCustomInfo(customMap);
        V2TIMManager.getInstance().setSelfInfo(newInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "setSelfInfo----->onSuccess   ");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.i(TAG, "setSelfInfo----->onError   " + code + "...." + desc);
            }
        });
    }

    //后台呼唤：离开呼唤页后首页显示呼叫中；首页停止呼叫时 role 为 -1，通知服务器 stop_call
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Chat_Call(Event_Chat_Call event) {
        if (event.getRole() != -1) {
            haoNanFragment.setPlayAnim(true);
            return;
        }
        App.getService().stop_call().subscribeOn(Schedulers.io()).subscribe(result -> {
        }, e -> {
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Voice_Call(Event_Voice_Call loginSuccess) {
        role = loginSuccess.getRole();
        if (role == -1) {
            if (timerVoice != null && !timerVoice.isDisposed()) {
                timerVoice.dispose();
                timerVoice = null;
            }

            requestVoiceStopCall();

        } else {
            startVoiceCall(role);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Video_Call(Event_Video_Call loginSuccess) {
        role = loginSuccess.getRole();
        if (role == -1) {
            if (timerVideo != null && !timerVideo.isDisposed()) {
                timerVideo.dispose();
                timerVideo = null;
            }

            requestVideoStopCall();
        } else {
            startVideoCall(role);
        }
    }

}
