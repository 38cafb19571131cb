/*
 * Sets up the process-wide Application. At launch it prepares local storage, a per-install UUID,
 * the Dagger component and logging, and then, unless this is the first login, starts third-party
 * services through startInit. The single instance is kept in a static field so getApp, getService
 * and getFileService can reach the component from anywhere. After startInit has run, a lifecycle
 * callback counts started activities. When that count reaches zero, the app reports background to
 * the IM SDK and starts listening for new messages so it can post notifications. When an activity
 * starts again, it reports foreground and stops listening. A shared Handler carries a delayed
 * call-timeout notification, which is cancelled by the next message or by a return to the
 * foreground.
 */
package com.garrotro.lovechat.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.AppModule;
import com.garrotro.lovechat.app.d.DaggerAppComponent;
import com.garrotro.lovechat.app.domain.c.Gift;
import com.garrotro.lovechat.app.domain.c.RegistNew;
import com.garrotro.lovechat.app.helper.IMConfigHelper;
import com.garrotro.lovechat.base.netapi.CommonService;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.base.thirdpush.HUAWEIHmsMessageService;
import com.garrotro.lovechat.base.utils.MessageNotification;
import com.garrotro.lovechat.base.utils.notify.NotificationCompatUtil;
import com.garrotro.lovechat.base.utils.notify.PushNotificationHelper;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.BrandUtil;
import com.garrotro.lovechat.tools.NotificationUtil;
import com.garrotro.lovechat.tools.pagestate.my.MyPageManager;
import com.garrotro.lovechat.tuikit.liteav.model.CallModel;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCVideoCallActivity;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IMEventListener;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.TUIKitUtils;
import com.garrotro.lovechat.ui.index.common.launch.LaunchActivity;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class App extends Application {

    /**
     * Set once in onCreate after the Dagger component is built; it is null before that, so the
     * static accessors must not run earlier.
     */
    private static App instance;

    private AppComponent mAppComponent;

    static {
        // Runs when the class loads, before onCreate or any activity inflates a layout, so vector
        // drawables can be used through resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化MMKV
        String root = MMKV.initialize(this);
        // This still prints, because logging is only switched off further down.
        LogUtils.i("mmkv root: " + root);

        // A UUID is created only when none is stored, so later launches keep the first value,
        // while a fresh install or cleared data gets a new random one.
        if (StringUtils.isEmpty(UserShared.with().getMyUUID())) {
            String uuid = UUID.randomUUID().toString();
            UserShared.with().setMyUUID(uuid);
        }

        // Registers the empty, loading and error layouts once for the whole app before any page
        // asks for a page state.
        MyPageManager.initWhenAppOnCreate(getApplicationContext(), R.layout.view_haonan_page_empty, R.layout.view_haonan_page_loading, R.layout.view_haonan_page_error);

        //dagger2注入依赖
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Injection into this Application happens straight after the component is built.
        mAppComponent.inject(this);

        // Assigned only after injection, so during every step above getApp() still returns null.
        instance = this;

        // Turns off blankj logging for the rest of the run, so every later LogUtils call,
        // including the error logs in the IM callbacks, prints nothing.
        LogUtils.getConfig().setLogSwitch(false);
        // Gives the blankj helpers the application, which ActivityUtils.getTopActivity in the
        // message listener relies on to track activities.
        Utils.init(this);

        // The channel with id SZYY_BASIC is requested on every launch, independent of the
        // first-login check below.
        NotificationUtil.getInstance().createNotificationChannel(getApplicationContext(), "SZYY_BASIC", "基础", "App的基础通知");
        // With a global handler installed, errors RxJava cannot deliver, such as those arriving
        // after a subscriber was disposed, are only logged instead of being rethrown and ending
        // the process.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.d("onRxJavaErrorHandler ---->: " + throwable.getMessage());
            }
        });

        String channel = AppStringUtil.getChannelStr(getApplicationContext());
        // Only pre-initialises Umeng, using the channel string read from the app.
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", channel);

        // On first login everything in startInit is skipped, including crash reporting, push, IM
        // and the lifecycle callback, so startInit has to be called explicitly later.
        if (UserShared.with().isAppFirstLogin()) return;
        startInit();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Get the current Application instance
     *
     * @return AppContext
     */
    public static App getApp() {
        return instance;
    }

    public static CommonService getService() {
        // Goes through the static instance, so a call before onCreate has assigned it throws
        // NullPointerException.
        return instance.getAppComponent().httpMethods().getCommonService();
    }

    public static FileService getFileService() {
        // Has the same precondition as getService, but takes this service straight from the
        // component rather than through httpMethods.
        return instance.getAppComponent().fileService();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can be loaded.
        MultiDex.install(this);
    }

    private void initBugly() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = ProcessUtils.getCurrentProcessName();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);

        // Crash reports upload only from the main process, whose name equals the package name, or
        // when the process name cannot be read. For example, a process named
        // com.garrotro.lovechat:push yields false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private RegistNew registNew;

    /**
     * Creates one shared instance on the first call, without locking; every caller then mutates
     * the same object, which lasts until the process dies.
     */
    public RegistNew getRegistNew() {
        if (registNew == null) {
            registNew = new RegistNew();
        }
        return registNew;
    }

    private Map<String, Gift> giftData;

    /**
     * Lazily creates an empty map on first use; callers fill and read the same map, keyed by
     * string.
     */
    public Map<String, Gift> getGiftList() {
        if (giftData == null) {
            giftData = new HashMap<>();
        }
        return giftData;
    }

    private List<String> userImgs;

    /**
     * Same lazy pattern: one mutable list shared by every caller.
     */
    public List<String> getUserImgs() {
        if (userImgs == null) {
            userImgs = new ArrayList<>();
        }
        return userImgs;
    }

    private boolean isBlockS;

    /**
     * A plain unsynchronised flag; nothing in this class reads it, so it is only stored for other
     * callers.
     */
    public void setBlockS(boolean blockS) {
        isBlockS = blockS;
    }

    public boolean isBlockS() {
        return isBlockS;
    }

    /**
     * 判断当前app是否处于通话状态
     * */
    private boolean isCall;

    /**
     * Only stored; App itself never consults it, and the message listener checks the top activity
     * instead.
     */
    public void setCall(boolean call) {
        isCall = call;
    }

    public boolean isCall() {
        return isCall;
    }

    /**
     * Reached only from startInit. It registers the lifecycle callback last, so background and
     * foreground tracking and message notifications exist only once startInit has run.
     */
    private void initIM() {
        // IM初始化
        TUIKit.init(this, 0 /* SDKAppID */, new IMConfigHelper().getConfigs());
        // The Heytap push SDK is initialised on every device, unlike the brand-specific branches
        // in initPush.
        HeytapPushManager.init(this, true);
        initPush();
        // IM事件监听初始化
        registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
    }

    private void initPush() {
        // The brand checks are exclusive: only the first match registers, so a device matching
        // none of them gets no vendor push channel here.
        if (BrandUtil.isBrandXiaoMi()) { // 小米离线推送
            MiPushClient.registerPush(this,
                    "YOUR_XIAOMI_PUSH_APP_ID",
                    "YOUR_XIAOMI_PUSH_APP_KEY");
        } else if (BrandUtil.isBrandHuawei()) {
            // Huawei reports the result asynchronously; the outcome is only logged, and a failure
            // is not retried.
            HmsMessaging.getInstance(this).turnOnPush()
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                LogUtils.i("huawei turnOnPush Complete");
                            } else {
                                LogUtils.i("huawei turnOnPush failed: ret="
                                        + task.getException().getMessage());
                            }
                        }
                    });
        } else if (MzSystemUtils.isBrandMeizu(this)) {
            PushManager.register(this, "", "");
        } else if (BrandUtil.isBrandVivo()) {
            //vivo离线推送
            PushClient.getInstance(getApplicationContext()).initialize();
        }
    }

    /**
     * 开始初始化
     */
    public void startInit() {
        // Crash reporting is set up before the other SDKs, so a failure during their
        // initialisation can be captured.
        initBugly();
        JPushInterface.setDebugMode(false); //正式版的时候设置false，关闭调试
        JPushInterface.init(this);
        SDKInitializer.initialize(getApplicationContext());
        initIM();
        // The X5 web core is loaded only when the stored flag says permissions were not rejected.
        boolean appRejectPermission = UserShared.with().isAppRejectPermission();
        if (!appRejectPermission) {
            initX5();
        }
    }

    /**
     * Created while App is constructed on the main thread, so it runs posted work on the main
     * Looper; both the message listener and the timeout use it.
     */
    private Handler mHandler = new Handler();

    private void cancelTimeout() {
        // Passing null removes every pending callback and message on this Handler, which here
        // means the delayed call-timeout notification.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A non-static inner class, so it reaches App's mHandler and getApp directly. A single
     * instance is registered, so its counter spans all activities.
     */
    class StatisticActivityLifecycleCallback implements ActivityLifecycleCallbacks {

        /**
         * Counts activities between onStart and onStop, and 0 means the app is in the background.
         * For example, when A starts B, B's start raises the count to 2 and A's stop brings it
         * back to 1, so no background switch is seen.
         */
        private int foregroundActivities = 0;
        /**
         * Set in onActivityStopped and cleared at the end of onActivityStarted, so it marks the
         * recreation that follows a configuration change.
         */
        private boolean isChangingConfiguration;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            LogUtils.i("onActivityCreated bundle: " + bundle);
            // A saved-state bundle without a configuration change means the activity is being
            // restored, for example after the system ended the process; the app then restarts at
            // LaunchActivity instead.
            if (bundle != null && !isChangingConfiguration) {
                // 非正常情况下，启动到 LaunchActivity柱面
                Intent intent = new Intent(activity, LaunchActivity.class);
                // NEW_TASK is required because startActivity is called on the Application, not on
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            // Only the first visible activity after a background spell counts, and a start caused
            // by a configuration change is skipped.
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                LogUtils.i("application enter foreground");
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("doForeground err = " + code
                                + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i("doForeground success");
                    }
                });
                // In the foreground the listener and unread watcher are removed, so messages no
                // longer produce system notifications or badge updates.
                TUIKit.removeIMEventListener(mIMEventListener);
                ConversationManagerKit.getInstance().removeUnreadWatcher(mUnreadWatcher);

                MessageNotification.getInstance().cancelTimeout();
                // Clears both the MessageNotification timeout and this class's own pending call
                // timeout.
                cancelTimeout();
            }
            // Reset on every start, so the flag affects only the single create and start right
            // after the stop that set it.
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            foregroundActivities--;
            // Reaching zero means no activity is visible: the unread total goes to the IM SDK for
            // offline push, and the listener and watcher take over.
            if (foregroundActivities == 0) {
                LogUtils.i("application enter background");
                int unreadCount = ConversationManagerKit.getInstance().getUnreadTotal();
                V2TIMManager.getOfflinePushManager().doBackground(unreadCount, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("doBackground err = " + code
                                + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i("doBackground success");
                    }
                });
                TUIKit.addIMEventListener(mIMEventListener);
                ConversationManagerKit.getInstance().addUnreadWatcher(mUnreadWatcher);
            }
            // Read after the counter update, so the next create and start can tell a recreation
            // after a configuration change from a real return.
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        private IMEventListener mIMEventListener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                // Messages are dropped without any notification while an audio or video call
                // screen is the top activity.
                if (ActivityUtils.getTopActivity() instanceof TRTCAudioCallActivity) {
                    return;
                }
                if (ActivityUtils.getTopActivity() instanceof TRTCVideoCallActivity) {
                    return;
                }
                // Messages sent by this user, and those TUIKit marks as ignorable, also produce no
                // notification.
                if (msg.isSelf() || TUIKitUtils.ignoreNotification(msg)) {
                    return;
                }

                // Every new message drops any pending call timeout, so a message arriving within
                // 30 seconds of a dialing notice cancels that notice's timeout.
                mHandler.removeCallbacksAndMessages(null);
                CallModel model = CallModel.convert2VideoCallData(msg);
                // Only a non-null model with the dialing action takes the call path. Everything else is
                // handled as a chat message.
                boolean isDialing = model != null && (model.action == CallModel.VIDEO_CALL_ACTION_DIALING);
                LogUtils.e("App ------>","isDialing: " + isDialing);
                V2TIMOfflinePushInfo v2TIMOfflinePushInfo = msg.getOfflinePushInfo();
                String title = null;
                String content = null;
                if (v2TIMOfflinePushInfo != null) {
                    title = v2TIMOfflinePushInfo.getTitle();
                    content = v2TIMOfflinePushInfo.getDesc();
                }
                // The title falls back in this order: the push title; then, for one-to-one
                // messages, the friend remark, nickname and user ID; and for group messages, the
                // group ID. For example, with no push title, no group, an empty remark and a
                // nickname set, the title is the nickname.
                if (TextUtils.isEmpty(title)) {
                    if (TextUtils.isEmpty(msg.getGroupID())) {
                        if (!TextUtils.isEmpty(msg.getFriendRemark())) {
                            title = msg.getFriendRemark();
                        } else {
                            if (!TextUtils.isEmpty(msg.getNickName())) {
                                title = msg.getNickName();
                            } else {
                                title = msg.getUserID();
                            }
                        }
                    } else {
                        title = msg.getGroupID();
                    }
                }
                // When the push info has no description, the content falls back to the extra text
                // built from the message itself.
                if (TextUtils.isEmpty(content)) {
                    content = MessageInfoUtil.createMessageInfo(msg).getExtra().toString();
                }
                Intent intent;
                if (isDialing) {
                    intent = new Intent(getApp(), IndexHaoNanAppActivity.class);
                    intent.putExtra("chatInfo", model);
                    intent.putExtra("callId", model.callId);
                    // The invitees are copied into a new ArrayList and attached only when there
                    // are any, so a null or empty list leaves the invitedList extra unset.
                    if (model.invitedList != null && model.invitedList.size() > 0) {
                        ArrayList<String> inviteList = new ArrayList<>();
                        for (String invite : model.invitedList) {
                            inviteList.add(invite);
                        }
                        intent.putExtra("invitedList", inviteList);
                    }
                    intent.putExtra("groupId", model.groupId);
                    intent.putExtra("sender", model.sender);
                    intent.putExtra("data", model.data);
                    //跳转页面
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LogUtils.i("---------->>>>>>>>>1" + "  参数封装完。。。。");

                } else {
                    // The chat target is the group when a group ID exists, otherwise the sender,
                    // and ChatActivity receives it as four separate extras rather than as the
                    // ChatInfo object.
                    ChatInfo chatInfo = new ChatInfo();
                    if (!TextUtils.isEmpty(msg.getGroupID())) {
                        chatInfo.setId(msg.getGroupID());
                        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                    } else {
                        chatInfo.setId(msg.getUserID());
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    }
                    chatInfo.setHeadImage(msg.getFaceUrl());
                    chatInfo.setChatName(title);
                    Intent intentData = new Intent(getApp(), ChatActivity.class);
                    intentData.putExtra("CHAT_INFO_ID", chatInfo.getId());
                    intentData.putExtra("CHAT_INFO_TYPE", chatInfo.getType());
                    intentData.putExtra("CHAT_INFO_NAME", chatInfo.getChatName());
                    intentData.putExtra("CHAT_INFO_IMAGE", chatInfo.getHeadImage());
                    intentData.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent = intentData;
                }

                // The call notice uses id 521 and message notices use 522. For a dial, the call
                // notice is posted now; 30000 ms later, unless cancelled first, 521 is cancelled
                // and a timeout message pointing at IndexHaoNanAppActivity is posted on 522.
                if (isDialing) {
                    mHandler.postDelayed(() -> {
                        int callId = 521;
                        NotificationCompatUtil.cancel(getApp(), callId);
                        String callTimeout = "通话失去响应";
                        Intent et = new Intent(getApp(), IndexHaoNanAppActivity.class);
                        PushNotificationHelper.notifyMessage(
                                App.this.getApplicationContext(),
                                callId + 1, "", callTimeout, et);
                    }, 30000);
                    int callId = 521;
                    PushNotificationHelper.notifyCall(
                            App.this.getApplicationContext(),
                            callId, title, content, intent);
                } else {
                    int callId = 521;
                    // A plain message first clears any call notice on 521, then posts on 522.
                    NotificationCompatUtil.cancel(getApp(), callId);
                    PushNotificationHelper.notifyMessage(
                            App.this.getApplicationContext(),
                            callId + 1, title, content, intent);
                }
            }

        };
    /**
     * 发送消息时还需要注册上自己的 {@link ConversationManagerKit.MessageUnreadWatcher} ，
     * 去监听未读消息的数量，然处理角标的展示
     */
    private ConversationManagerKit.MessageUnreadWatcher mUnreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
        // Active only while the app is in the background; every change in the unread total is
        // passed on to the badge helper.
        @Override
        public void updateUnread(int count) {
            HUAWEIHmsMessageService.updateBadge(getApp(), count);
        }
    };
}

    /**
     * 初始化X5环境
     * */
    private void initX5() {
        // x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            // The result is only logged; nothing else here depends on it.
            @Override
            public void onViewInitFinished(boolean b) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                LogUtils.d(" x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核 : " + b);
            }

            // Left empty, since nothing waits for the core initialisation to finish.
            @Override
            public void onCoreInitFinished() {

            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

}
