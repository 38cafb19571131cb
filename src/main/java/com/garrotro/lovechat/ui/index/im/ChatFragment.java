/*
 * Runs one chat screen on top of the Tencent IM UI kit's ChatLayout. It builds the layout in
 * onResume, screens each outgoing message through a pre-send hook, and adds profile, call, gift,
 * photo and location actions. The hook masks banned words and enforces a per-day message quota.
 * The quota counters live in fields loaded from Room tables keyed by chat id and server date, and
 * are written back after each allowed send. Server calls for friend status, coin balance,
 * verification and the banned-word list fill those fields asynchronously, so a send made before
 * they return sees default values. EventBus events, registered in onCreate and unregistered in
 * onDestroy, feed friend changes, limit notices and gift hooks into the same fields and popups.
 */
package com.garrotro.lovechat.ui.index.im;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.IdHaonan;
import com.garrotro.lovechat.app.domain.b.MiniProfile;
import com.garrotro.lovechat.app.domain.c.Gift;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.garrotro.lovechat.app.domain.c._Chat_Gift;
import com.garrotro.lovechat.app.domain.c._Chat_Loc;
import com.garrotro.lovechat.app.domain.c._Chat_Read;
import com.garrotro.lovechat.app.domain.c._GiftPopData;
import com.garrotro.lovechat.app.domain.c._MyCoin;
import com.garrotro.lovechat.app.domain.d.Event_Check_Friend;
import com.garrotro.lovechat.app.domain.d.Event_Clear_Message;
import com.garrotro.lovechat.app.domain.d.Event_HOOK_GIFT;
import com.garrotro.lovechat.app.domain.d.Event_MSG_OUT;
import com.garrotro.lovechat.app.domain.d.Event_Message_System;
import com.garrotro.lovechat.app.domain.d.Event_Message_Update;
import com.garrotro.lovechat.app.domain.d.Event_Msg_Max_Limited;
import com.garrotro.lovechat.app.domain.d.Event_Remark_Name_Update;
import com.garrotro.lovechat.app.domain.d.Event_Vip_Reload;
import com.garrotro.lovechat.app.helper.ChatLayoutHelper;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.data.room.AppRoomDatabase;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean_Status_Count;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean_Status_Friend;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.DialogHelper;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.keys.SensitiveFilterService;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.BaseFragment;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.ITitleBarLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component.AudioPlayer;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component.TitleBarLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component.video.CameraActivity;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfo;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.TUIKitConstants;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.TUIKitLog;
import com.garrotro.lovechat.ui.index.common.baidulocal.LocationActivity;
import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberActivity;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.message.chatmore.ChatMoreActivity;
import com.garrotro.lovechat.widget.picker_ypx.AppWeChatPresenter;
import com.garrotro.lovechat.widget.xpopup.GiftPopup;
import com.garrotro.lovechat.widget.xpopup.KuaiAiGiftTipsPopup;
import com.garrotro.lovechat.widget.xpopup.KuaiAiGiftTipsPopup2;
import com.garrotro.lovechat.widget.xpopup.KuaiAiGiftTipsPopup3;
import com.garrotro.lovechat.widget.xpopup.KuaiAiTipsPopupJF;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 会话层
 */
public class ChatFragment extends BaseFragment {

    private static final String TAG = ChatFragment.class.getSimpleName();

    private View mBaseView;
    private TitleBarLayout mTitleBar;
    private ChatLayout mChatLayout;
    /**
     * Read from the "chatInfo" argument on every onResume; initView and almost every server call
     * use its id, so it must be non-null before initView runs.
     */
    private ChatInfo mChatInfo;
    /**
     * Message id taken from the CHAT_SEARCH_MSG_ID argument; when non-empty, initView starts the
     * loadKey search for it.
     */
    private String searchMsgId;
    /**
     * Set to true once loadKey scrolls to the searched message; loadKey only re-queues itself
     * while this is false, and nothing in this class sets it back.
     */
    private boolean isFind;
    /**
     * Guards the status-bar padding so it is applied once, even though titleBarInit runs on every
     * resume.
     */
    private boolean isSettingPadding;
    private boolean isAdmin;   // 是否为管理号
    private boolean isOnResume;  // 首次onResume
    private LoadingPopupView loadingPop;
    /**
     * Stays null until initKeyword's server call returns; while it is null the pre-send hook
     * refuses every message with a toast.
     */
    private SensitiveFilterService filter;
    private ChatLayoutHelper helper; // 更多布局


    /**
     * Today's count from the shared chat-limit table, filled by loadTodayChatLimitInfo on an IO
     * thread.
     */
    private int count_chat_limit_today;
    /**
     * Loaded from the per-user row's one_pass column by loadTodayUserLimitInfo.
     */
    private boolean is_gift_chat_limit_user;
    /**
     * Loaded from the row's two_pass column, and also set to true directly by checkFriend; the
     * pre-send hook exempts the chat when it is true.
     */
    private boolean is_friend_chat_limit_user;
    private boolean is_auth_woman; // 是否实名认证


    /**
     * Incremented at the very start of each pre-send call, before any exemption check, and then
     * persisted only on the branch that lets the send through.
     */
    private int count_chat_limit_user_today; // 一天内用户消耗的数量

    /**
     * Today's date as yyyy-MM-dd from server time; it is set in initView and used as the date key
     * when the per-user count is updated.
     */
    private String time;
    private String count_chat_limit_gift; // 当前应该使用礼物

    /**
     * Set by reloadMyCoin when the balance is zero or below; the hook then stops sends with a
     * low-balance tip, unless an earlier exemption already returned.
     */
    private boolean isCheckCoin; // 检测金币

    /**
     * Request code for LocationActivity, matched in onActivityResult to turn the picked place into
     * a location message.
     */
    protected static final int REQUEST_CODE_MAP = 11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy; every @Subscribe handler below
        // runs on the main thread.
        EventBus.getDefault().register(this);

        showP();
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the view here; wiring waits for onResume → initView, because mChatInfo is
        // read there.
        mBaseView = inflater.inflate(R.layout.im_chat_fragment, container, false);
        return mBaseView;
    }

    /**
     * Wires the chat layout for mChatInfo and starts every async load. It is called from onResume
     * on each resume, after mChatInfo and isAdmin are set, so listeners and loads are re-applied
     * each time.
     */
    private void initView() {

        // Assumes the fragment was created with an arguments bundle; getArguments() is
        // dereferenced directly.
        searchMsgId = getArguments().getString("CHAT_SEARCH_MSG_ID");
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // initDefault runs before the hook, chat info and listeners are set on the layout.
        mChatLayout.initDefault();

        // Returns true on each path that shows a tip or toast and false on each path that lets the
        // message through. The counter has already gone up by the time any check runs, so a
        // refused send still counts.
        mChatLayout.setPreSendHook(new AbsChatLayout.PreSendHook() {
            @Override
            public boolean preSendMessage(MessageInfo info) {

                // 敏感词
                count_chat_limit_user_today++;
                // With no filter loaded yet, control jumps to the else branch below, which refuses
                // the send and asks the user to reopen the chat.
                if (filter != null) {
                    if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
                        // Only text messages are rebuilt, as a new TIM text message carrying the
                        // masked text; other message types pass through unchanged.
                        info.setTimMessage(V2TIMManager.getMessageManager().createTextMessage(filter.replaceSensitiveWord(info.getTimMessage().getTextElem().getText(), 1, "*")));
                    }


                    // The checks below run in order and the first match decides: admin account,
                    // active chat card, verified user, friend, zero balance, then the daily count.
                    if (isAdmin)
                        return false;

                    // 畅聊卡有效期内不限制
                    if (UserShared.with().getRealServerTime() < UserShared.with().getUserInfo().getChat_card_endline() * 1000L) {
                        // Server time is in milliseconds while the chat-card end is in seconds,
                        // hence the ×1000. For example, an end of 1,000 s becomes 1,000,000 ms and
                        // is compared against server time in ms.
                        return false;
                    }


                    // 真人认证不限制
                    if (is_auth_woman) {
                        return false;
                    }


                    // 加好友可发无限条消息
                    if (is_friend_chat_limit_user) {
                        return false;
                    }


                    // 金币为0时提示余额不足
                    if (isCheckCoin) {
                        // The zero-balance check only comes after the card, verification and
                        // friend exemptions, so exempt users can still send with no coins.
                        AppStringUtil.priceLessTips(getActivity());
                        return true;
                    }


                    // The send is refused once the bumped count passes this limit.
                    int limit = 9999;
                    if (UserShared.with().isVip()) {
                        limit = 9999;
                    }

                    if (count_chat_limit_user_today > limit) {

                        // The gift to offer is looked up by the id stored in
                        // count_chat_limit_gift; a missing entry falls back to a blank Gift so the
                        // popup still has an object to show.
                        Gift gift = App.getApp().getGiftList().get(count_chat_limit_gift);

                        if (gift == null) {
                            gift = new Gift();
                        }
                        showLimitPop(gift, 2);
                        return true;
                    } else {

                        // The first send of the day inserts the row with count 1; later sends
                        // update it by chat id and date. For example, the third send writes count
                        // 3 for today's key.
                        if (count_chat_limit_user_today == 1) {
                            Chat_Limit_User_Room_Bean bean = new Chat_Limit_User_Room_Bean();
                            bean.im_id = mChatInfo.getId();
                            bean.count = count_chat_limit_user_today;
                            // The date key comes from server time, not device time, so it matches
                            // the keys that the load methods query.
                            bean.time = new DateTime(UserShared.with().getRealServerTime()).toString("yyyy-MM-dd");

                            // Fire-and-forget write on the IO scheduler; the hook does not wait
                            // for it before returning.
                            AppRoomDatabase.getInstance(getContext()).chatLimitUserDao()
                                    .insertChatLimitUser(bean).subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io()).subscribe();
                        } else {
                            AppRoomDatabase.getInstance(getContext()).chatLimitUserDao()
                                    .updateChatUserLimitCount(new Chat_Limit_User_Room_Bean_Status_Count(mChatInfo.getId(), count_chat_limit_user_today, time))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .subscribe();
                        }

                        return false;
                    }

                } else {
                    ToastUtils.showLong("敏感词加载失败，请退出聊天重新加载");
                    return true;
                }
            }
        });

        // Chat info is applied after the hook is installed, so messages sent right after the chat
        // opens already go through the hook.
        mChatLayout.setChatInfo(mChatInfo);
        titleBarInit(mChatLayout.getTitleBar());

        svgaImageView = mBaseView.findViewById(R.id.svgaImageView);

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, final int position, MessageInfo messageInfo) {
                // The adapter position is shifted down by one before the popup menu opens, in line
                // with the header row at index 0 that loadKey also accounts for.
                ChatFragment.this.mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

                if (messageInfo == null) return;

                gotoUserInfo(messageInfo.getFromUser());
            }
        });

        // A search target only comes from the arguments, so this runs again on every resume while
        // the argument is present.
        if (!StringUtils.isEmpty(searchMsgId)) {
            loadKey(searchMsgId, 0);
        }


        // The admin account gets no friend notice, chat-card badge or call and gift shortcuts.
        if (!isAdmin) {
            showNoticeFollowView();
            checkVipChat();
            showFutureFun();
        }

        // Runs for every chat, admin included; it also refreshes the stored server time used by
        // the date keys.
        checkFriend(mChatInfo.getId());

        // The rules notice is forced visible only on the first initView of this fragment and
        // hidden again after 5 seconds.
        if (!isOnResume) {
            isOnResume = true;
            mChatLayout.getNoticeLayout().alwaysShow(true);
            mChatLayout.getNoticeLayout().getContent().setText("严禁发布第三方账号（微信/QQ），一经发现账号清零，永久封号");



            // Checks the activity before touching views, because the delayed task can outlive the
            // screen.
            mChatLayout.postDelayed(() -> {
                if (getActivity() == null || getActivity().isDestroyed())
                    return;
                getActivity().runOnUiThread(() -> {
                    mChatLayout.getNoticeLayout().alwaysShow(false);
                    mChatLayout.getNoticeLayout().setVisibility(View.GONE);
                });
            }, 5000);

        }

        // Prepares the shared SVGA parser that loadAnimation uses later.
        SVGAParser.Companion.shareParser().init(getActivity());

        // Set before the loads below so the count update in the hook uses the same date key as the
        // row that was loaded.
        time = new DateTime(UserShared.with().getRealServerTime()).toString("yyyy-MM-dd");
        // Both loads are asynchronous; until they return, the counters keep their current values
        // (zero and false on first open).
        loadTodayChatLimitInfo();
        loadTodayUserLimitInfo();

        loadAuthWoman();

        initKeyword();
    }

    private void showP() {
        // Asks for the storage, camera and microphone permission groups once, when the fragment is
        // created, with no callback attached.
        PermissionUtils.permission("STORAGE","CAMERA","MICROPHONE").request();
    }

    private void loadAuthWoman() {
        // Marks the user as verified only when the call succeeds with code 1 and is_real equals 1;
        // any other result leaves the flag as it was.
        App.getService().get_rz_result()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> ToastUtils.showLong(throwable.getMessage()))
                .subscribe(result -> {
                    if (result.getCode() == 1 && result.getData() != null) {
                        is_auth_woman = result.getData().getIs_real() == 1;
                    }
                });
    }

    // 加载当日聊天限制信息。
    private void loadTodayChatLimitInfo() {
        // Queries by today's server date; both schedulers are IO, so the two fields are written
        // off the main thread.
        AppRoomDatabase.getInstance(getContext()).chatLimitDao()
                .getChatLimitByTime(new DateTime(UserShared.with().getRealServerTime()).toString("yyyy-MM-dd"))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> {
                    count_chat_limit_today = bean.count;
                    count_chat_limit_gift = bean.gift;
                });
    }

    // 加载今日用户限免信息
    private void loadTodayUserLimitInfo() {
        // Looks up the row for this chat id and today's date; the three fields it fills are the
        // ones the pre-send hook reads.
        AppRoomDatabase.getInstance(getContext()).chatLimitUserDao()
                .getChatLimitUserByImId(mChatInfo.getId(), new DateTime(UserShared.with().getRealServerTime()).toString("yyyy-MM-dd"))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> {
                    count_chat_limit_user_today = bean.count;   // 今天使用几句话了
                    is_gift_chat_limit_user = bean.one_pass;    // 是否送礼物获得限免
                    is_friend_chat_limit_user = bean.two_pass;  // 是否加好友限免
                });
    }

    /**
     * Found in initView and used by loadAnimation to play a single SVGA loop.
     */
    private SVGAImageView svgaImageView;


    /**
     * Adds the voice, video and gift shortcuts only while the row is empty, so repeated resumes do
     * not add them twice. Voice and video are left out when isBlockS() is true, and the gift entry
     * is always added.
     */
    private void showFutureFun() {
        if (mChatLayout.getFutureLineLayout().getChildCount() == 0) {
            mChatLayout.getFutureLineLayout().setVisibility(View.VISIBLE);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_im_future_item, null);
            ((TextView) view.findViewById(R.id.tv_name)).setText("语音");
            ImageUtil.loadImgRes(getActivity(), R.drawable.icon_mini_voice, (ImageView) view.findViewById(R.id.iv));

            view.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    mChatLayout.getInputLayout().startAudioCall();
                }
            });

            if (!App.getApp().isBlockS())
                mChatLayout.getFutureLineLayout().addView(view);

            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.view_im_future_item, null);
            ((TextView) view1.findViewById(R.id.tv_name)).setText("视频");
            ImageUtil.loadImgRes(getActivity(), R.drawable.icon_mini_video, (ImageView) view1.findViewById(R.id.iv));

            view1.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    mChatLayout.getInputLayout().startVideoCall();
                }
            });

            if (!App.getApp().isBlockS())
                mChatLayout.getFutureLineLayout().addView(view1);


            View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.view_im_future_item, null);
            ((TextView) view2.findViewById(R.id.tv_name)).setText("打赏");
            ImageUtil.loadImgRes(getActivity(), R.drawable.icon_mini_goods, (ImageView) view2.findViewById(R.id.iv));

            view2.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    showGift();
                }
            });

            mChatLayout.getFutureLineLayout().addView(view2);
        }
    }

    /**
     * Ignores its parameter and reads the title bar from mChatLayout itself. It sets back and more
     * icons, the back action that finishes the activity, and a title tap that opens the profile.
     */
    private void titleBarInit(TitleBarLayout titleBar) {
        mTitleBar = mChatLayout.getTitleBar();

        if (!isSettingPadding) {
            isSettingPadding = true;
            StatusBarUtil.setPaddingSmart(getActivity(), mTitleBar);
        }

        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The "more" action is wired only for chat type 1; the inner check repeats the same
        // condition.
        if (mChatInfo.getType() == 1) {
            mTitleBar.setOnRightClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    if (mChatInfo.getType() == 1) {
                        List<String> list = new ArrayList<>();
                        list.add(mChatInfo.getId());

                        // Fetches the peer's avatar URL, then opens ChatMoreActivity with the
                        // name, avatar and id. An empty result or an error opens nothing.
                        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                            @Override
                            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0)
                                    return;

                                ChatMoreActivity.startAction(getActivity(), mChatInfo.getChatName(), v2TIMUserFullInfos.get(0).getFaceUrl(), mChatInfo.getId());
                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        });

                    }
                }
            });
        }

        mTitleBar.setLeftIcon(R.drawable.ic_arrow_back_dark_24dp);
        mTitleBar.setRightIcon(R.drawable.ic_more_black_24dp);

        mTitleBar.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                gotoUserInfo(mChatInfo.getId());
            }
        });
    }

    // 检查是否免费聊天
    private void checkVipChat() {
        // Shows the chat-card badge on the title bar when the peer's chat_card equals 1; a failed
        // call changes nothing.
        App.getService().get_id_chat(mChatInfo.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        mChatLayout.getTitleBar().setMemberChat(result.getData().getChat_card() == 1);
                    }
                });
    }

    // 展示好友信息
    private void showNoticeFollowView() {
        // Resolves the IM id to the app's user id, then fetches that user's mini profile. Each
        // success rebuilds the notice row, removing the previous card first, so repeated calls
        // replace it instead of stacking cards.
        App.getService().get_id_chat(mChatInfo.getId())
                .flatMap(new Function<Result<IdHaonan>, ObservableSource<Result<MiniProfile>>>() {
                    @Override
                    public ObservableSource<Result<MiniProfile>> apply(Result<IdHaonan> idHaonanResult) throws Exception {
                        return App.getService().mini_profile(idHaonanResult.getData().getId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    if (result.getData() != null) {
                        mChatLayout.getNoticeLineLayout().removeAllViews();

                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_chat_notice_follow_layout, null);

                        MiniProfile data = result.getData();

                        ImageUtil.loadHeadImg(getContext(), data.getHead_img(), (ImageView) view.findViewById(R.id.iv_head));

                        if (StringUtils.isEmpty(data.getLocal_name())) {
                            view.findViewById(R.id.tv_name).setVisibility(View.GONE);
                        } else {
                            view.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                            ((TextView) view.findViewById(R.id.tv_name)).setText(data.getLocal_name());
                        }

                        // A birthday of 0 is treated as unset and hides the age.
                        if (data.getBirthday() == 0L) {
                            view.findViewById(R.id.tv_brithday).setVisibility(View.GONE);
                        } else {
                            view.findViewById(R.id.tv_brithday).setVisibility(View.VISIBLE);
                            // The span to a past birthday is negative days, so it is negated and
                            // divided by 365 with integer division. For example, 9,131 days ago
                            // gives 9131/365 = 25.
                            long age = -TimeUtils.getTimeSpanByNow(data.getBirthday() * 1000L, TimeConstants.DAY) / 365L;
                            ((TextView) view.findViewById(R.id.tv_brithday)).setText(age + "岁");
                        }

                        ImageUtil.opMemberChat(data.getChat_card(), (ImageView) view.findViewById(R.id.iv_member_chat));
                        ImageUtil.opMember(data.getIs_vip(), (ImageView) view.findViewById(R.id.iv_member), (TextView) view.findViewById(R.id.tv_name));
                        ImageUtil.opReal(data.getIs_real(), (ImageView) view.findViewById(R.id.iv_real));

                        TextView tv_op = view.findViewById(R.id.tv_op);
                        tv_op.setVisibility(View.VISIBLE);
                        String output = "加好友";
                        // friend 1 hides the button and shows the intro; 2 and 3 only relabel it;
                        // any other value keeps the default add-friend label. The click handler
                        // below calls makeFriend whatever the label says.
                        switch (data.getFriend()) {
                            case 1:
                                tv_op.setVisibility(View.GONE);
                                String qm = data.getUser_intro();
                                if (StringUtils.isEmpty(qm)) {
                                    view.findViewById(R.id.tv_qm).setVisibility(View.GONE);
                                } else {
                                    view.findViewById(R.id.tv_qm).setVisibility(View.VISIBLE);
                                    ((TextView) view.findViewById(R.id.tv_qm)).setText(qm);
                                }
                                break;
                            case 2:
                                output = "等待通过";
                                break;
                            case 3:
                                output = "通过";
                                break;
                        }

                        tv_op.setText(output);

                        tv_op.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                makeFriend();
                            }
                        });

                        mChatLayout.getNoticeLineLayout().addView(view);
                    }
                });
    }


    /**
     * Searches the loaded messages for the one with id key and scrolls to it. If it is not found,
     * it asks for older history and re-runs itself 200 ms later with offset set to the number of
     * items scanned so far, and stops once a pass finds no new items.
     */
    private void loadKey(String key, int offset) { // search
        // The delay also sets each scan apart from the loadMore call that the previous pass issued
        // after re-queueing.
        mChatLayout.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Only indices up to itemCount − offset are scanned. For example, with 40 items
                // and offset 20, indices 0–20 are checked.
                int size = mChatLayout.getMessageLayout().getAdapter().getItemCount() - offset;

                // A negative size means the list shrank below the previous offset, and the search
                // stops. It also stops when a pass after the first page finds no new items (offset
                // 1 is the header row alone, while the first page is still loading).
                if (size < 0 || (size == 0 && offset > 1)) {
                    return;
                }
                // Row 0 is the header and the new rows are 1..size, so size itself is scanned too.
                for (int i = 0; i <= size; i++) {
                    MessageInfo msg = mChatLayout.getMessageLayout().getAdapter().getItem(i);


                    if (msg != null && key.equals(msg.getId())) {
                        mChatLayout.getMessageLayout().scrollToPosition(i);
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    // The next pass is queued before loadMore is requested, but it only runs after
                    // the delay, so it scans the rows that page adds.
                    loadKey(key, offset + size);
                    mChatLayout.getMessageLayout().getLoadMoreHandler().loadMore();
                }
            }
        }, 200);

    }


    // @提醒
    private void updateAtInfoLayout() {
        // Maps the @ type to a label: 1 is @me, 2 is @all, 3 is both; 0 or anything else hides the
        // bar.
        int visibility = getAtInfoType(mChatInfo.getAtInfoList());

        switch (visibility) {
            case 1:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(App.getApp().getString(R.string.ui_at_me));
                break;
            case 2:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(App.getApp().getString(R.string.ui_at_all));
                break;
            case 3:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(App.getApp().getString(R.string.ui_at_all_me));
                break;
            default:
                mChatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
        }
    }


    // 1: @我  2: @所有人  3: @所有人且@我
    private int getAtInfoType(List<V2TIMGroupAtInfo> infoList) {
        // A null or empty list means no mention, so the bar stays hidden.
        if (infoList == null || infoList.isEmpty()) {
            return 0;
        }

        boolean hasAtAll = false;
        boolean hasAtMe = false;
        for (V2TIMGroupAtInfo at : infoList) {
            // Type 3 sets both flags at once. For example, a list holding type 1 and then type 2
            // sets hasAtMe, then hasAtAll, breaks the loop and returns 3.
            if (at.getAtType() == 1) {
                hasAtMe = true;
            } else if (at.getAtType() == 2) {
                hasAtAll = true;
            } else if (at.getAtType() == 3) {
                hasAtAll = true;
                hasAtMe = true;
            }

            if (hasAtAll && hasAtMe) {
                break;
            }
        }

        if (hasAtAll && hasAtMe) {
            return 3;
        }
        if (hasAtAll) {
            return 2;
        }
        if (hasAtMe) {
            return 1;
        }

        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Member selection comes back as request 1 with result 3; data is read without a null
        // check on this branch.
        if (requestCode == 1 && resultCode == 3) {
            // 选择群成员返回
            String userId = data.getStringExtra("user_id_select");
            String userNameCard = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(userNameCard, userId);
        }

        // 地图返回
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_MAP) {
            // Missing coordinates default to 0; only the presence of an address decides whether a
            // location message is sent.
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            String address = data.getStringExtra("address");

            if (address != null && !address.equals("")) {
                // The location goes out as a custom message whose body is JSON tagged with the UI
                // kit version.
                String desc = new Gson().toJson(new _Chat_Loc(TUIKitConstants.version, latitude, longitude, address));
                MessageInfo info = MessageInfoUtil.buildCustomMessage(desc);
                mChatLayout.sendMessage(info, false);
            } else {
                ToastUtils.showLong("无法获取到您的位置信息!");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume; with no chat info, the method returns before initView, so the
        // layout stays unwired.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        // The admin account is detected by exact match of the chat id against a fixed id.
        isAdmin = "M13000000000".equals(mChatInfo.getId());

        // Runs on each resume, which re-installs the hook and listeners and restarts all server
        // and Room loads.
        initView();

        // 准备更多布局
        helper = new ChatLayoutHelper(getActivity(), new ChatLayoutHelper.IChatMore() {
            @Override
            public void sendPhoto() {

                // Photo sending is allowed only for the admin account, VIP users or users with VIP
                // chat; everyone else gets a message instead.
                if (isAdmin || UserShared.with().isVip() || UserShared.with().isVipChat()) {
                    ChatFragment.this.sendPhoto();
                } else {
                    AppStringUtil.showMsg("真人认证或VIP才能使用该功能");
                }
            }

            @Override
            public void sendVideo() {
            }

            @Override
            public void showLoc() {
                ChatFragment.this.showLoc();
            }

            @Override
            public void showGift() {
                ChatFragment.this.showGift();
            }

            @Override
            public void readCancel() {
                ChatFragment.this.readCancel();
            }
        }, mChatInfo.getChatName());

        // Customization runs after initView, so it works on a layout that already has its hook and
        // chat info.
        helper.customizeChatLayout(mChatLayout);

        // 管理号是另一个view
        if (isAdmin) {
            // For the admin account the helper applies its separate layout on top of the
            // customized one.
            helper.setAdminView(mChatLayout);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice playback when the screen loses focus.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mChatLayout stays null when onResume returned early for missing chat info, hence the
        // check.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
        // Unregistering here means no event handler can run after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Picks one image with GIFs excluded. An original-size pick is sent as-is by Uri; otherwise
     * Luban compresses it into the external cache first, and a compression error sends nothing.
     */
    private void sendPhoto() {
        if (DoubleUtils.isFastDoubleClick())
            return;
        ImagePicker.withMulti(new AppWeChatPresenter())//指定presenter
                .setMaxCount(1)//设置选择的最大数
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(true)//显示拍照
                .setPreview(true)//显示预览
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .pick(getActivity(), new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items.size() > 0) {
                            ImageItem item = items.get(0);
                            if (item.isOriginalImage) {
                                sendImageMessage(UriUtils.file2Uri(new File(item.getPath())));
                                return;
                            }
                            Luban.with(getActivity())
                                    .load(item.getPath())
                                    .ignoreBy(100)
                                    .setTargetDir(getActivity().getExternalCacheDir().getAbsolutePath())
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // Empty paths and .gif files are skipped by
                                            // compression.
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            sendImageMessage(UriUtils.file2Uri(file));
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        }
                                    }).launch();
                        }
                    }
                });
    }

    /**
     * Opens CameraActivity for recording and sends the result as a video message. The callback is
     * a static field on CameraActivity, so it is set before the activity starts.
     */
    private void sendVideo() {
        TUIKitLog.i(TAG, "startVideoRecord");
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("camera_type", 258);
        CameraActivity.mCallBack = new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
                //拍摄结果返回
                Intent intent = (Intent) data;
                // Width, height and duration default to 0 when the result intent lacks them.
                final MessageInfo info = MessageInfoUtil.buildVideoMessage(intent.getStringExtra("camera_image_path"),
                        intent.getStringExtra("camera_video_path"),
                        intent.getIntExtra("image_width", 0),
                        intent.getIntExtra("image_height", 0),
                        intent.getLongExtra("video_time", 0));
                mChatLayout.sendMessage(info, false);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        };
        getContext().startActivity(intent);
    }


    /**
     * The Uri overload sends a standard image message through the UI kit without uploading it
     * first.
     */
    private void sendImageMessage(Uri uri) {
        MessageInfo info = MessageInfoUtil.buildImageMessage(uri, false);
        mChatLayout.sendMessage(info, false);
    }


    /**
     * Uses the same picker and compression flow as sendPhoto, but hands a file path to the String
     * overload, which uploads the image and sends a custom message.
     */
    private void readCancel() {
        ImagePicker.withMulti(new AppWeChatPresenter())//指定presenter
                .setMaxCount(1)//设置选择的最大数
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(true)//显示拍照
                .setPreview(true)//显示预览
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .pick(getActivity(), new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {

                        if (items.size() > 0) {
                            ImageItem item = items.get(0);
                            if (item.isOriginalImage) {
                                sendImageMessage(item.getPath());
                                return;
                            }
                            Luban.with(getActivity())
                                    .load(item.getPath())
                                    .ignoreBy(100)
                                    .setTargetDir(getActivity().getExternalCacheDir().getAbsolutePath())
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            sendImageMessage(file.getPath());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        }
                                    }).launch();
                        }
                    }
                });
    }

    /**
     * Kept in a field so sendGift can lower its shown balance while the popup is still open.
     */
    GiftPopup giftPopup;
    /**
     * The gift last tapped in the popup; it stays set across popups, and send() does nothing until
     * a gift has been chosen.
     */
    Gift _gift;

    private void showGift() {

        KeyboardUtils.hideSoftInput(getActivity());

        // zip waits for both the gift list and the coin balance; if either call fails, the error
        // handler shows a retry toast and no popup opens.
        Observable.zip(App.getService().gift_list(), App.getService().my_coin(), new BiFunction<Result<List<Gift>>, Result<_MyCoin>, _GiftPopData>() {
            @Override
            public _GiftPopData apply(Result<List<Gift>> listResult, Result<_MyCoin> myCoinResult) throws Exception {
                _GiftPopData data = new _GiftPopData();
                data.setGiftList(listResult.getData());
                // The popup receives the balance fetched at open time; later purchases are tracked
                // by minusPrice and not by a new fetch.
                data.setPrice(myCoinResult.getData().getRest());
                return data;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {

                    ArrayList<Gift> gifts = new ArrayList<>();
                    gifts.addAll(data.getGiftList());


                    giftPopup = new GiftPopup(getActivity(), gifts, data.getPrice(), new GiftPopup.OnGiftClickListener() {
                        @Override
                        public void charge() {
                            ChargeLoveActivity.startAction(getActivity());
                        }

                        @Override
                        public void onCustomGiftClick(View view, Gift gift, int position, int allCount) {
                            _gift = gift;
                        }

                        @Override
                        public void send(int counts) {

                            if (_gift == null)
                                return;

                            // The total cost is price × count. For example, price 10 × 3 = 30
                            // against a balance of 25 shows the low-balance tip and keeps the
                            // popup open.
                            if (data.getPrice() < _gift.getPrice() * counts) {
                                AppStringUtil.priceLessTips(getActivity());
                                return;
                            }

                            if (_gift != null) {
                                sendGift(_gift, counts);
                            }

                            // The popup closes as soon as the gift request has been started,
                            // before its result is known.
                            giftPopup.dismiss();
                        }
                    });

                    new XPopup.Builder(getContext())
                            .moveUpToKeyboard(false)
                            .asCustom(giftPopup).show();
                }, throwable -> {
                    ToastUtils.showLong("请稍后重试");
                });
    }

    /**
     * Refreshes isCheckCoin from the server balance; a rest of 0 or less turns on the zero-balance
     * block in the hook.
     */
    private void reloadMyCoin() {
        App.getService().my_coin()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    if (result.getCode() == 1 && result.getData() != null) {
                        isCheckCoin = result.getData().getRest() <= 0L;
                    }
                });
    }

    // 发送加好友请求
    final void makeFriend() {
        // On code 1 it reloads the notice card so the button shows the new friend state. Otherwise
        // it shows the low-balance tip only when the server message contains that text.
        App.getService().send_friend_gift(mChatInfo.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> ToastUtils.showLong(throwable.getMessage()))
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        ToastUtils.showLong("操作成功");
                        showNoticeFollowView();
                    } else {
                        if (result.getMsg().contains("余额不足")) {
                            AppStringUtil.priceLessTips(getActivity());
                        }
                    }
                });
    }


    /**
     * Set true by showLimitPop, cleared when a gift request fails and by unblockChat, which
     * returns at once unless it is true.
     */
    private boolean isLimitGiftFlag;

    // 送礼物
    final void sendGift(Gift gift, int total) {
        LoadingPopupView center = new XPopup.Builder(getActivity()).asLoading();
        center.show();
        // Shows a loading popup for the whole request; each branch below dismisses it.
        App.getService().send_gift_msg(mChatInfo.getId(), gift.getId(), total)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    ToastUtils.showLong(throwable.getMessage());
                    isLimitGiftFlag = false;
                })
                .subscribe(result -> {
                    // Code 0 is treated as failure; any other code takes the success branch.
                    if (result.getCode() == 0) {
                        isLimitGiftFlag = false;
                        center.dismiss();

                        if (result.getMsg().contains("余额不足")) {
                            AppStringUtil.priceLessTips(getActivity());
                        }

                    } else {

                        // Subtracts price × count from the open popup's balance so a follow-up
                        // purchase is checked against the reduced amount.
                        if (giftPopup != null && !giftPopup.isDismiss())
                            giftPopup.minusPrice(gift.getPrice() * total);

                        String desc = new Gson().toJson(new _Chat_Gift(TUIKitConstants.version, gift.getIcon(), gift.getName(),
                                UserShared.with().getUserInfo().getUsername(), mChatInfo.getChatName(), gift.getPrice(), total));

                        LogUtils.i("------------>" + desc);

                        MessageInfoUtil.buildCustomMessage(desc);

                        center.dismiss();
                    }
                }, throwable -> {
                    // Errors reach both doOnError above, which shows the toast, and this handler,
                    // which dismisses, so the loading popup closes either way.
                    center.dismiss();
                    isLimitGiftFlag = false;
                });
    }

    // 屏蔽好友
    private void blockChatFriend() {
        // Clears two_pass for this chat in Room, then reloads the row so is_friend_chat_limit_user
        // follows the stored value.
        Chat_Limit_User_Room_Bean_Status_Friend bean = new Chat_Limit_User_Room_Bean_Status_Friend();
        bean.im_id = mChatInfo.getId();
        bean.two_pass = false;

        AppRoomDatabase.getInstance(getContext()).chatLimitUserDao().updateChatUserLimitFriend(bean)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    loadTodayUserLimitInfo();
                });
    }

    // 解除好友限制
    private void unblockChatFriend() {
        // Sets two_pass for this chat in Room and reloads, which turns on the friend exemption in
        // the hook.
        Chat_Limit_User_Room_Bean_Status_Friend bean = new Chat_Limit_User_Room_Bean_Status_Friend();
        bean.im_id = mChatInfo.getId();
        bean.two_pass = true;

        AppRoomDatabase.getInstance(getContext()).chatLimitUserDao().updateChatUserLimitFriend(bean)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    loadTodayUserLimitInfo();
                });
    }


    /**
     * Acts only after a limit popup set isLimitGiftFlag. It writes a per-user row for today with
     * one_pass set and count 9999, reloads the fields, shows a success message and clears the
     * flag.
     */
    private void unblockChat() {
        if (!isLimitGiftFlag)
            return;

        Chat_Limit_User_Room_Bean bean = new Chat_Limit_User_Room_Bean();

        // 无限条消息
        int total = 9999;
        if (UserShared.with().isVip()) {
            total = 9999;
        }

        bean.count = total;
        bean.im_id = mChatInfo.getId();
        bean.one_pass = true;
        bean.two_pass = false;
        bean.three_pass = false;
        bean.time = new DateTime(UserShared.with().getRealServerTime()).toString("yyyy-MM-dd");

        AppRoomDatabase.getInstance(getContext()).chatLimitUserDao().insertChatLimitUser(bean)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    loadTodayUserLimitInfo();
                });

        AppStringUtil.showMsg("解锁成功");

        isLimitGiftFlag = false;
    }

    // 发送位置
    private void showLoc() {
        // Requests location permission; on a grant it opens LocationActivity, and the result comes
        // back through onActivityResult with REQUEST_CODE_MAP.
        PermissionUtils.permission("LOCATION")
                .rationale((activity, shouldRequest) -> {
                    DialogHelper.showRationaleDialog(activity, shouldRequest);
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                LogUtils.d(permissionsGranted);
                Intent intent = new Intent(getActivity(), LocationActivity.class);
                startActivityForResult(intent, REQUEST_CODE_MAP);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // A permanent denial sends the user to the app settings dialog; a plain denial
                // only shows a toast.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogHelper.showOpenAppSettingDialog();
                    return;
                }

                ToastUtils.showShort("请打开定位权限");
            }
        }).theme(activity -> ScreenUtils.setFullScreen(activity)).request();
    }


    /**
     * Uploads the file through the file service, then sends a custom message whose JSON carries
     * the uploaded URL. An upload failure sends nothing, and onFinish closes the loading popup in
     * either case.
     */
    private void sendImageMessage(String path) {

        LoadingPopupView center = new XPopup.Builder(getActivity()).asLoading();
        center.show();

        ImageUtil.uploadImage(path, App.getFileService(), new ImageUtil.OnUploadImage() {
            @Override
            public void onUploadOk(String url) {
                String desc = new Gson().toJson(new _Chat_Read(TUIKitConstants.version, url));
                MessageInfo info = MessageInfoUtil.buildCustomMessage(desc);

                mChatLayout.sendMessage(info, false);
            }

            @Override
            public void onUploadFail(String value) {
            }

            @Override
            public void progress(String value) {
            }

            @Override
            public void onFinish() {
                center.dismiss();
            }
        });
    }

    // 查看用户资料
    private void gotoUserInfo(String imId) {
        // Checks run in order: empty id, admin account, then double-tap guard, before any loading
        // popup is shown.
        if (StringUtils.isEmpty(imId)) {
            ToastUtils.showLong("无法查看用户资料");
            return;
        }

        if (isAdmin) {
            ToastUtils.showLong("该账号为官方客服");
            return;
        }

        if (DoubleUtils.isFastDoubleClick())
            return;

        loadingPop = createLoadingPop();
        loadingPop.show();

        // Resolves the IM id to the app's user id before opening the detail page; onError and
        // onComplete each dismiss the loading popup.
        App.getService().get_id_chat(imId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<Result<IdHaonan>>() {
                    @Override
                    public void onNext(Result<IdHaonan> result) {
                        InfoDetailActivity.startAction(getActivity(), result.getData().getId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong("无法查看用户资料");
                        loadingPop.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingPop.dismiss();
                    }
                });
    }

    private LoadingPopupView createLoadingPop() {
        return new XPopup.Builder(getContext()).asLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Remark_Name_Update(Event_Remark_Name_Update event) {
        // Only a remark for this chat's peer renames the chat and the title.
        if (mChatInfo.getId().equals(event.getIm_id())) {
            mChatInfo.setChatName(event.getName());
            mTitleBar.setTitle(event.getName(), ITitleBarLayout.POSITION.MIDDLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Clear_Message(Event_Clear_Message event) {
        // The history with this chat's user was cleared (its deletion runs on): none of it shows.
        if (mChatInfo.getId().equals(event.getIm_id())) {
            mChatLayout.getMessageLayout().getAdapter().setDataSource(new ArrayList<>());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Check_Friend(Event_Check_Friend event) {

        // Updates the helper and redraws the message list at once, then reloads the notice card
        // one second later.
        helper.setFriend(event.isFriend());
        mChatLayout.getMessageLayout().getAdapter().notifyDataSetChanged();

        mChatLayout.postDelayed(() -> showNoticeFollowView(), 1000);

        // Mirrors the friend state into the Room row so the hook's friend exemption matches it.
        if (event.isFriend()) {
            unblockChatFriend();
        } else {
            blockChatFriend();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Message_Update(Event_Message_Update event) {

        // Only the accept_friend business id triggers the unlock; other message updates are
        // ignored.
        if ("accept_friend".equals(event.businessID)) {
            unblockChatFriend();
        }
    }

    /**
     * 服务器消耗消息。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_MSG_OUT(Event_MSG_OUT event) {

        // The popup cannot be closed by back or by an outside tap; its action opens
        // ChatMemberActivity, and its close button does nothing extra.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(false)
                .asCustom(new KuaiAiGiftTipsPopup3(getContext(), new KuaiAiGiftTipsPopup3.Aaa() {
                    @Override
                    public void doit() {

                        ChatMemberActivity.startAction(getActivity());
                    }

                    @Override
                    public void doClose() {

                    }
                }, "消息条数已用完", "购买畅聊卡")).show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Vip_Reload(Event_Vip_Reload event) {
        // Copies the VIP flag, VIP end and chat-card end into the stored user info, so the hook's
        // chat-card check sees the new end time on the next send.
        App.getService().get_my_vip("x")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> ToastUtils.showLong(throwable.getMessage()))
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        UserInfo_V2 userInfo = UserShared.with().getUserInfo();
                        userInfo.setVip(result.getData().getResult());
                        userInfo.setVip_endline(result.getData().getVip_endline());
                        userInfo.setChat_card_endline(result.getData().getChat_card());
                        UserShared.with().updateUserInfo(userInfo);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_HOOK_GIFT(Event_HOOK_GIFT event) {

        // Shows a "+total" popup that closes itself after 2 seconds.
        KeyboardUtils.hideSoftInput(getActivity());
        new XPopup.Builder(getActivity())
                .moveUpToKeyboard(false)
                .asCustom(new KuaiAiTipsPopupJF(getActivity(), "+" + event.total)).show().delayDismiss(2000);
    }

    /**
     * 文字检测
     */
    private void initKeyword() {
        // Copies the server's word list into a set and builds the shared filter from it; from then
        // on the pre-send hook can let messages through.
        App.getService().banned_words()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    Set<String> oriKeys = new HashSet<>();
                    for (String key : result.getData()) {
                        oriKeys.add(key);
                    }
                    filter = SensitiveFilterService.getInstance(oriKeys);
                });
    }

    private void checkFriend(String imId) {
        // Resolves the IM id to the app's user id, then asks is_friend. The response time, given
        // in seconds, also becomes the stored server time in ms.
        App.getService().get_id_chat(imId)
                .flatMap(new Function<Result<IdHaonan>, ObservableSource<Result<String>>>() {
                    @Override
                    public ObservableSource<Result<String>> apply(Result<IdHaonan> result1) throws Exception {
                        return App.getService().is_friend(result1.getData().getId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    UserShared.with().setRealServerTime(result.getTime() * 1000L);
                    // A "1" reply sets the helper and the hook flag right away and stores
                    // two_pass; any other reply clears two_pass and reloads the fields from Room.
                    if ("1".equals(result.getData())) {
                        helper.setFriend(true);
                        is_friend_chat_limit_user = true;
                        // 解锁聊天
                        unblockChatFriend();

                    } else {
                        AppRoomDatabase.getInstance(getContext()).chatLimitUserDao()
                                .updateChatUserLimitFriend(new Chat_Limit_User_Room_Bean_Status_Friend(imId, false))
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(() -> loadTodayUserLimitInfo());
                    }
                });
    }

    /**
     * Decodes an SVGA file from the given URL at a 100×100 frame size and plays it once; a
     * malformed URL is only printed and a decode error does nothing.
     */
    private void loadAnimation(String desc) {
        try {
            SVGAParser parser = SVGAParser.Companion.shareParser();
            parser.setFrameSize(100, 100);
            parser.decodeFromURL(new URL(desc), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    Log.d("##", "## FromNetworkActivity load onComplete");
                    svgaImageView.setLoops(1);
                    svgaImageView.setVideoItem(videoItem);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Msg_Max_Limited(Event_Msg_Max_Limited event) {
        // Stores the gift id first, so a later quota popup from the hook offers the same gift.
        count_chat_limit_gift = event.giftId;
        displayMsgLimited(event.im, event.giftId, event.type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Message_System(Event_Message_System event) {

        // Type 1 refreshes the coin balance check; type 2 shows the chat-card/add-friend popup
        // with a blank gift; other types are ignored.
        if (event.type == 1) {
            reloadMyCoin();
        } else if (event.type == 2) {
            showLimitPop(new Gift(), 2); // 显示加好友
        }
    }

    /**
     * 展示限制信息：写入今日限制并弹出送礼物提示。
     */
    private void displayMsgLimited(String imId, String giftId, int type) {
        // The gift is looked up by id in the app's gift list, and its id is written into today's
        // limit row.
        Gift gift = App.getApp().getGiftList().get(giftId);

        LogUtils.i("----------->gift : " + gift);

        // 插入到今日限制
        Chat_Limit_Room_Bean bean = new Chat_Limit_Room_Bean();
        int total = 9999;
        if (UserShared.with().isVip()) {
            total = 9999;
        }
        bean.count = total;
        bean.gift = gift.getId();
        bean.time = new DateTime(UserShared.with().getRealServerTime()).toString("yyyy-MM-dd");

        // Inserts today's limit row, then on the main thread reloads the limit fields and shows
        // the gift popup.
        AppRoomDatabase.getInstance(getContext()).chatLimitDao().insertChatLimit(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    loadTodayChatLimitInfo();
                    showLimitPop(gift, 1);
                });
    }

    /**
     * Sets isLimitGiftFlag before any popup shows. Types 2 and 4 offer a chat card or adding a
     * friend; types 1 and 3 offer the gift; any other type shows nothing.
     */
    private void showLimitPop(Gift gift, int type) {
        KeyboardUtils.hideSoftInput(getActivity());
        this.isLimitGiftFlag = true;
        // 购买畅聊卡或加好友
        if (type == 2 || type == 4) {
            // Neither back nor an outside tap closes it; the first action buys a chat card and the
            // close action sends a friend request.
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .moveUpToKeyboard(false)
                    .asCustom(new KuaiAiGiftTipsPopup2(getContext(), new KuaiAiGiftTipsPopup2.Aaa() {
                        @Override
                        public void doit() {
                            ChatMemberActivity.startAction(getActivity());
                        }

                        @Override
                        public void doClose() {
                            // 加好友
                            makeFriend();
                        }
                    }, "消息条数已用完", "购买畅聊卡", "加好友", gift.getName(), gift.getIcon(), gift.getPrice())).show();
        } else if (type == 1 || type == 3) {
            // Its action sends one of the given gift through sendGift; closing does nothing else.
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .moveUpToKeyboard(false)
                    .asCustom(new KuaiAiGiftTipsPopup(getContext(), new KuaiAiGiftTipsPopup.Aaa() {

                        @Override
                        public void doit() {
                            // 送消费礼物
                            sendGift(gift, 1);
                        }

                        @Override
                        public void doClose() {

                        }
                    }, "消息条数已用完", "立即赠送", "", gift.getName(), gift.getIcon())).show();
        }
    }
}
