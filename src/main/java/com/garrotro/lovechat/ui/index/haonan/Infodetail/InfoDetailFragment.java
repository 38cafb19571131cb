/*
 * Shows a user's profile page, either the signed-in user's own (when id is empty) or another
 * user's, with a collapsing app bar, two tab pages and pull-to-refresh. initParameter sets the id,
 * initViews wires the toolbar, tabs, refresh and app-bar listener, and the presenter sends data
 * back through setData, which calls setCurrentData to fill the views and attach click handlers.
 * The empty id is the own-profile switch throughout: it picks the menu and the reload call, and it
 * hides the follow, call and greeting controls. Call buttons pass through permission callbacks
 * into callVoice or callVideo, which check the chat minutes on the server before starting a call.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.CodeHaonan;
import com.garrotro.lovechat.app.domain.b.IdHaonan;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.b.ShareUserHaonan;
import com.garrotro.lovechat.app.domain.b.HookResult;
import com.garrotro.lovechat.app.domain.b._My_Price2;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.d.Event_Follow_Update;
import com.garrotro.lovechat.app.domain.d.Event_Info_Update;
import com.garrotro.lovechat.app.domain.d.Event_Remark_Name_Update;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.data.room.AppRoomDatabase;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean_Status_Friend;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.Gen2;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.MagicIndicatorUtil;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.haonan.AppBarStateChangeListener;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ImageLoader;
import com.garrotro.lovechat.tuikit.liteav.login.UserModel;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCAudioCallActivity;
import com.garrotro.lovechat.tuikit.liteav.ui.TRTCVideoCallActivity;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Activity;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportActivity;
import com.garrotro.lovechat.ui.index.common.mycode.MyCodeActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.inject.DaggerInfoDetailComponent;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.inject.InfoDetailModule;
import com.garrotro.lovechat.ui.index.im.ChatActivity;
import com.garrotro.lovechat.widget.xpopup.MoreChangePopup;
import com.garrotro.lovechat.widget.xpopup.MorePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import static com.garrotro.lovechat.tools.haonan.AppBarStateChangeListener.State.COLLAPSED;
import static com.garrotro.lovechat.tools.haonan.AppBarStateChangeListener.State.EXPANDED;

public class InfoDetailFragment extends BaseFragment<InfoDetailPresenter> implements InfoDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_wallpaper)
    ImageView iv_wallpaper;
    @BindView(R.id.iv_member)
    ImageView iv_member;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_real)
    ImageView iv_real;
    @BindView(R.id.iv_member_chat)
    ImageView iv_member_chat;
    @BindView(R.id.tv_local_name)
    TextView tv_local_name;
    @BindView(R.id.tv_gender_age)
    TextView tv_gender_age;
    @BindView(R.id.tv_userid)
    TextView tv_userid;
    @BindView(R.id.tv_qm)
    TextView tv_qm;
    @BindView(R.id.tv_make_call)
    TextView tv_make_call;
    @BindView(R.id.iv_make_call)
    ImageView iv_make_call;
    @BindView(R.id.iv_video)
    View iv_video;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.ll_ds)
    View ll_ds;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    /**
     * Holds the last EXPANDED or COLLAPSED state reported by the app-bar listener, and
     * onPrepareOptionsMenu reads it after each invalidate. It starts as EXPANDED until the
     * listener reports a change.
     */
    private AppBarStateChangeListener.State currentState = EXPANDED;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Tab pages in a fixed order: index 0 is SubInfoDetail1Fragment and index 1 is
     * SubInfoDetail2Fragment. The refresh listener and setCurrentData reach them by index, so the
     * order must not change.
     */
    private List<BaseFragment> signFragmentOnes;
    /**
     * Profile id taken from the arguments. Empty means the signed-in user's own profile (see
     * initParameter).
     */
    private String id;
    /**
     * Invite code fetched in initData and appended to the web invite URL by the copy and share
     * actions. It stays null until that request returns.
     */
    private String iCode;
    /**
     * Set from each loaded profile and cleared after a successful friend delete. It is passed to
     * MorePopup each time the menu opens.
     */
    private boolean isFriend;
    private String localImg;
    /**
     * Last profile delivered by setData, null before the first load. The action_setting handler
     * breaks early while it is null, and callVoice and callVideo read the callee from it.
     */
    private PersonInfoDetail currentUser;

    @Inject
    FileService fileService;

    /**
     * Stores the id in the fragment arguments rather than a field, so it survives when the system
     * recreates the fragment.
     */
    public static InfoDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        InfoDetailFragment fragment = new InfoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initParameter() {
        id = getArguments().getString("id");
        // Passing the signed-in user's own id is treated the same as passing "": the id is
        // blanked, so every own-profile branch applies.
        if (!StringUtils.isEmpty(id) && id.equals(UserShared.with().getUserInfo().getId())) {
            id = "";
        }
    }

    @Override
    protected void ComponentInject() {

        // Builds the Dagger component from the app component and a module bound to this fragment,
        // which fills @Inject fields such as fileService. It must run before any injected field is
        // used.
        DaggerInfoDetailComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .infoDetailModule(new InfoDetailModule(InfoDetailFragment.this))
                .build()
                .inject(InfoDetailFragment.this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_info_detail, container, false);
    }

    @Override
    protected void initData() {
        // Fetches the invite code (argument 0) on the io scheduler and stores it on the main
        // thread. Both error and completion clear the loading indicator.
        App.getService().invite_code(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Result<CodeHaonan>>() {
                    @Override
                    public void onNext(@NonNull Result<CodeHaonan> codeHaonanResult) {
                        iCode = codeHaonanResult.getData().getCode();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        setLoadingIndicator(false);
                    }
                });
    }

    @Override
    protected void initView() {
        initViews();

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Own profile gets the "mine" menu, while other profiles get the regular one. The fragment
        // receives this call because initViews calls setHasOptionsMenu(true).
        if (StringUtils.isEmpty(id))
            inflater.inflate(R.menu.menu_fragment_info_detail_mine, menu);
        else
            inflater.inflate(R.menu.menu_fragment_info_detail, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu from the app-bar listener and sets the
        // action_setting icon by own or other profile and by currentState.
        if (StringUtils.isEmpty(id)) {
            if (currentState == EXPANDED) {
                menu.findItem(R.id.action_setting).setIcon(R.drawable.ic_more_mine_128);
            } else {
                menu.findItem(R.id.action_setting).setIcon(R.drawable.ic_more_mine_128);
            }
        } else {
            if (currentState == EXPANDED) {
                menu.findItem(R.id.action_setting).setIcon(R.drawable.ic_more_white_bg);
            } else {
                menu.findItem(R.id.action_setting).setIcon(R.drawable.ic_more_white_bg);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A second tap within the fast-double-click window returns false without doing anything.
        if (DoubleUtils.isFastDoubleClick()) return false;
        int id1 = item.getItemId();
        switch (id1) {
            case android.R.id.home:
                onNavigationBack();
                break;
            case R.id.action_setting:
                // Own profile opens PersonInfo1Activity for editing. Other profiles open MorePopup
                // with copy, share, QR code, report, block and delete-friend actions.
                if (StringUtils.isEmpty(id)) {
                    PersonInfo1Activity.startAction(getActivity());
                } else {

                    if (currentUser == null) break;
                    // The share description is the intro, or, when the intro is empty, the
                    // birthday in seconds times 1000 formatted yyyy-MM-dd in the default time
                    // zone, then the height. For example, birthday 946684800 and height 175 in
                    // UTC+8 give "2000-01-01 \n175cm".
                    String s = StringUtils.isEmpty(currentUser.getIntro()) ? new DateTime(currentUser.getBirthday() * 1000L).toString("yyyy-MM-dd") + " \n" + currentUser.getHeight() + "cm" : currentUser.getIntro();
                    ShareUserHaonan shareUserHaonan = new ShareUserHaonan(id, currentUser.getHead_img(), currentUser.getName(), s);
                    new XPopup.Builder(getContext()).moveUpToKeyboard(false)
                            .asCustom(new MorePopup(getContext(), shareUserHaonan, new MorePopup.Aaa() {
                                @Override
                                public void tv_rul() {
                                    ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Copies the web invite URL built from iCode to the clipboard,
                                    // labelled "text".
                                    cm.setPrimaryClip(ClipData.newPlainText("text", URLConstant.BASE_URL_WEB_INVITE + iCode));

                                    ToastUtils.showLong("复制成功");
                                }

                                @Override
                                public void myCode() {
                                    MyCodeActivity.startAction(getActivity(), currentUser.getHead_img(), currentUser.getName(), currentUser.getUser_sn());
                                }

                                @Override
                                public void delFriend(String id) {
                                    // Deletes the friend on the server. Only on code 1 does it
                                    // clear isFriend, so the next popup shows the non-friend
                                    // state, and update the local Room row keyed by the IM id, so
                                    // local friend status matches the server.
                                    App.getService().del_friend(id)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(r -> {
                                                if (r.getCode() == 1) {
                                                    ToastUtils.showLong("操作成功");
                                                    isFriend = false;

                                                    //更新本地的好友状态
                                                    AppRoomDatabase.getInstance(getContext()).chatLimitUserDao().updateChatUserLimitFriend(new Chat_Limit_User_Room_Bean_Status_Friend(currentUser.getIm_id(), false))
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(Schedulers.io())
                                                            .subscribe();
                                                } else {
                                                    ToastUtils.showLong(r.getMsg());
                                                }

                                            });
                                }

                                @Override
                                public void wx_share(int fri, String url, String title, String description, String thumbDrawable) {
                                    // The popup's url, title, description and thumbnail arguments
                                    // are not used here. The link is always the invite URL plus
                                    // iCode, with fixed text and logo, and fri is passed through
                                    // as given.
                                    ShareUtil.getInstance().wx_share(URLConstant.BASE_URL_WEB_INVITE + iCode, "http://cdn.example/app_logo.png", fri, "我正在使用这款聊天交友社交应用：悦言", "为异性的你打造更多的交友选择", getActivity());

                                }

                                @Override
                                public void shareToQQ(String url, String title, String description, String thumbDrawable) {
                                    ShareUtil.getInstance().shareToQQ(URLConstant.BASE_URL_WEB_INVITE + iCode, "我正在使用这款聊天交友社交应用：悦言", "为异性的你打造更多的交友选择", "http://cdn.example/app_logo.png", getActivity());

                                }

                                @Override
                                public void userReport(String reportId) {
                                    UserReportActivity.startAction(getActivity(), reportId);
                                }

                                @Override
                                public void userBlock(String id) {
                                    // Shows the loader, then blocks the user on the server. Only
                                    // on code 1 is the id also added to the IM SDK blacklist. That
                                    // result is only logged, and the toast appears whether or not
                                    // the IM call succeeds. The loader clears on completion or
                                    // error.
                                    setLoadingIndicator(true);
                                    App.getService().block_him(id)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new DefaultObserver<Result<Object>>() {
                                                @Override
                                                public void onNext(@NonNull Result<Object> objectResult) {
                                                    if (objectResult.getCode() != 1) {
                                                        ToastUtils.showLong(objectResult.getMsg());
                                                        return;
                                                    }
                                                    List<String> users = new ArrayList<>();
                                                    users.add(id);
                                                    V2TIMManager.getFriendshipManager().addToBlackList(users, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                                                        @Override
                                                        public void onError(int code, String desc) {
                                                            LogUtils.i("----->" + code + "---" + desc);
                                                        }

                                                        @Override
                                                        public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                                                            LogUtils.i("----->" + v2TIMFriendOperationResults.size());
                                                        }
                                                    });

                                                    ToastUtils.showLong("该用户已拉入黑名单");

                                                }

                                                @Override
                                                public void onError(@NonNull Throwable e) {
                                                    setLoadingIndicator(false);
                                                }

                                                @Override
                                                public void onComplete() {
                                                    setLoadingIndicator(false);
                                                }
                                            });
                                }

                            }, isFriend))
                            .show();

                }
                break;
        }

        // Every path, including the handled ones, still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {

        // Registers for Event_Info_Update and Event_Remark_Name_Update, paired with the unregister
        // in onDestroy. EventBus rejects a second register of the same subscriber, so this must
        // run only once per instance.
        EventBus.getDefault().register(this);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");


        // The pages must exist before the indicator helper builds the pager from them. The two
        // titles below match them one-to-one, in the same order.
        initFragments();
        String[] strings = {getResources().getString(R.string.persion_info_sub_item_1), getResources().getString(R.string.persion_info_sub_item_2)};
        MagicIndicatorUtil.initMagicIndicatorInfoDetail(vp_content, getContext(), getActivity().getSupportFragmentManager(), magic_indicator, vp_content, Arrays.asList(strings), signFragmentOnes, 40);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // A refresh reloads the profile through the presenter, reloads tab page 1 and finishes the
        // refresh animation at once, without waiting for the data to arrive.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (StringUtils.isEmpty(id)) {
                mPresenter.getDataForMine();
            } else {
                mPresenter.getData(id);
            }
            ((SubInfoDetail2Fragment) signFragmentOnes.get(1)).reload();
            refreshlayout.finishRefresh();
        });
        // Shows content straight away. Later reloads through reallyRetry switch back to loading
        // until setData or setError arrives.
        pageStateManager.showContent();

        // Only the fully expanded and fully collapsed states act; in-between offsets are ignored.
        // Collapsing copies the shown name into the toolbar title and turns on light status-bar
        // mode, and expanding undoes both. Each change invalidates the menu so
        // onPrepareOptionsMenu sees the new currentState.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == EXPANDED) {
                    currentState = state;
                    toolbar_title.setText("");
                    toolbar.setNavigationIcon(R.drawable.icon_back_white_bg);
                    getActivity().invalidateOptionsMenu();

                    BarUtils.setStatusBarLightMode(getActivity(), false);
                } else if (state == COLLAPSED) {
                    currentState = state;
                    toolbar_title.setText(tv_name.getText().toString());
                    toolbar.setNavigationIcon(R.drawable.icon_back_white_bg);
                    getActivity().invalidateOptionsMenu();
                    BarUtils.setStatusBarLightMode(getActivity(), true);
                }
            }
        });
    }


    private void initFragments() {
        signFragmentOnes = new ArrayList<>();
        signFragmentOnes.add(SubInfoDetail1Fragment.newInstance());
        // The id is passed to the second page so it loads data for the same user; an empty id
        // stays empty.
        signFragmentOnes.add(SubInfoDetail2Fragment.newInstance(id));
    }

    //设置数据
    private void setCurrentData(PersonInfoDetail user) {
        // isFriend and currentUser are set first because the menu popup and the call methods read
        // them.
        isFriend = user.getIs_friend() == 1;

        currentUser = user;
        ImageUtil.loadImg(getContext(), user.getBackground(), iv_wallpaper);
        ImageUtil.loadHeadImg(getContext(), user.getHead_img(), iv_head);
        // Tapping the avatar opens a full-screen viewer of the head image. The debouncing listener
        // drops repeated taps.
        iv_head.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                new XPopup.Builder(getContext())
                        .asImageViewer(iv_head, user.getHead_img(), new ImageLoader())
                        .show();


            }
        });
        tv_name.setText(user.getName());
        ImageUtil.opMemberChat(user.getChat_card(), iv_member_chat);
        ImageUtil.opMember(user.getIs_vip(), iv_member, tv_name);
        ImageUtil.opReal(user.getIs_real(), iv_real);

        // Location is hidden when empty and otherwise cut to 7 characters. Only a longer one, for
        // example 9 characters, becomes clickable and shows the full text in a confirm dialog
        // whose callbacks do nothing.
        tv_local_name.setVisibility(StringUtils.isEmpty(user.getLocal_name()) ? View.GONE : View.VISIBLE);
        tv_local_name.setText(AppStringUtil.getLimitString(user.getLocal_name(), 7));
        if (!StringUtils.isEmpty(user.getLocal_name()) && user.getLocal_name().length() > 7) {
            tv_local_name.setOnClickListener(v -> AppStringUtil.showConfirm(getActivity(), user.getLocal_name(), "确定", "", true, new AppStringUtil.ConfirmCallback() {
                @Override
                public void doClose() {

                }

                @Override
                public void doit() {

                }
            }));
        }
        // Role 1 gets the male icon and any other value the female one. Both bounds use the
        // minimum width, so the icon is drawn square.
        Drawable icon = getResources().getDrawable(user.getRole() == 1 ? R.drawable.icon_gender_male : R.drawable.icon_gender_female);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumWidth());
        tv_gender_age.setCompoundDrawables(icon, null, null, null);
        // getTimeSpanByNow in day units is negative for a past birthday. Negating it and dividing
        // by 365 with integer division gives the age: a birthday 10,000 days ago gives 10000/365 =
        // 27.
        tv_gender_age.setText(-TimeUtils.getTimeSpanByNow(user.getBirthday() * 1000L, 24 * 60 * 60 * 1000) / 365 + "岁");
        tv_userid.setText("ID: " + user.getUser_sn());
        tv_qm.setText("签名: " + user.getIntro());

        // On the own profile an empty intro is replaced by a prompt. On other profiles the line is
        // hidden instead.
        if (StringUtils.isEmpty(id)) {
            if (StringUtils.isEmpty(user.getIntro()))
                tv_qm.setText("写个签名吧");
        } else {
            tv_qm.setVisibility(StringUtils.isEmpty(user.getIntro()) ? View.GONE : View.VISIBLE);
        }

        // Own profile, or a profile the server flags with mine == 1: the call, follow and greeting
        // controls are hidden, and a long press on the wallpaper offers a new background. The
        // picker result comes back in onActivityResult with request code 188.
        if (StringUtils.isEmpty(id) || user.getMine() == 1) {
            ll_ds.setVisibility(View.GONE);
            iv_video.setVisibility(View.GONE);
            iv_voice.setVisibility(View.GONE);
            tv_follow.setVisibility(View.GONE);


            iv_wallpaper.setOnLongClickListener(v -> {
                new XPopup.Builder(getContext()).moveUpToKeyboard(false)
                        .asCustom(new MoreChangePopup(getContext(), "更换封面", () -> ImageUtil.startPictureSelectorBG(InfoDetailFragment.this)))
                        .show();
                // Returning false leaves the long press unconsumed.
                return false;
            });
        } else {
            // The app-wide isBlockS flag hides both call buttons whatever the per-user flags say.
            // Otherwise each button shows only when its hide flag is 0.
            if (App.getApp().isBlockS()) {
                iv_video.setVisibility(View.GONE);
                iv_voice.setVisibility(View.GONE);
            } else {
                iv_video.setVisibility(user.getHide_video() == 0 ? View.VISIBLE : View.GONE);
                iv_voice.setVisibility(user.getHide_audio() == 0 ? View.VISIBLE : View.GONE);
            }
            tv_follow.setVisibility(View.VISIBLE);
            // Passes the current follow state so the presenter can toggle it. The outcome returns
            // through followUserOk, which reloads and replaces this listener with one bound to the
            // new data.
            tv_follow.setOnClickListener(v -> {
                if (DoubleUtils.isFastDoubleClick()) return;
                mPresenter.followUser(id, user.getIs_follow() == 1);
            });

            // The button's background, text colour and label follow is_follow: 1 shows the
            // followed style, any other value the follow style.
            if (user.getIs_follow() == 1) {
                tv_follow.setBackgroundResource(R.drawable.bg_btn_kuaiai_tips_un);
                tv_follow.setTextColor(Color.parseColor("#999999"));
                tv_follow.setText("已关注");
            } else {
                tv_follow.setBackgroundResource(R.drawable.bg_btn_kuaiai_tips);
                tv_follow.setTextColor(Color.WHITE);
                tv_follow.setText("关注");
            }


            // Video needs both microphone and camera. VideoCallPermissionCallback calls callVideo
            // only once both are granted.
            iv_video.setOnClickListener(v -> {
                if (DoubleUtils.isFastDoubleClick()) return;

                PermissionUtils.permission("MICROPHONE", "CAMERA")
                        .callback(new VideoCallPermissionCallback(this))
                        .request();
            });

            // Voice needs only the microphone. VoiceCallRationale re-requests when a rationale is
            // due, and VoiceCallPermissionCallback then calls callVoice.
            iv_voice.setOnClickListener(v -> {
                if (DoubleUtils.isFastDoubleClick()) return;

                PermissionUtils.permission("MICROPHONE")
                        .rationale(new VoiceCallRationale(this))
                        .callback(new VoiceCallPermissionCallback(this))
                        .request();
            });
            // Opens ChatActivity for a one-to-one chat (type 1) keyed by the IM id. An empty IM id
            // means the user refuses private chat, so only a message is shown.
            getView().findViewById(R.id.btn_111).setOnClickListener(v -> {
                if (DoubleUtils.isFastDoubleClick()) return;
                if (StringUtils.isEmpty(user.getIm_id())) {
                    showMsg("该用户拒绝私聊");
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId(user.getIm_id());
                chatInfo.setChatName(user.getName());
                chatInfo.setHeadImage(user.getHead_img());
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            });
            ll_ds.setOnClickListener(v -> {
                if (DoubleUtils.isFastDoubleClick()) return;
                // When the server marks the user as hooked (1), this button opens the chat the
                // same way as btn_111. Otherwise it sends a greeting through opds.
                if (user.getHooked() == 1) {

                    if (StringUtils.isEmpty(user.getIm_id())) {
                        showMsg("该用户拒绝私聊");
                        return;
                    }
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setId(user.getIm_id());
                    chatInfo.setChatName(user.getName());
                    chatInfo.setHeadImage(user.getHead_img());
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                } else {
                    opds(user.getIm_id());
                }
            });

        }


        // Hands the profile to the first tab page; the instanceof check guards the cast.
        if (signFragmentOnes.get(0) instanceof SubInfoDetail1Fragment) {
            SubInfoDetail1Fragment infoDetail1Fragment = (SubInfoDetail1Fragment) signFragmentOnes.get(0);
            infoDetail1Fragment.loadData(user);

        }

        // The label and icon follow the same hooked value as the ll_ds handler, so the text
        // matches what a tap will do.
        if (user.getHooked() == 1) {
            tv_make_call.setText("私信");
            ImageUtil.loadImg(getActivity(), R.drawable.icon_make_letter, iv_make_call);

        } else {
            tv_make_call.setText("搭讪");
            ImageUtil.loadImg(getActivity(), R.drawable.icon_make_call, iv_make_call);

        }

    }

    /**
     * Shows a loader and builds the single callee from currentUser plus the signed-in user's
     * signature. It calls get_id_chat on the IM id and passes the returned id to get_chat_minutes.
     * The checks then stop in order: code 0 or null data, a failed Gen2.isKV2 check, audio_switch
     * 0, then audio 0. Otherwise the call starts with audio times 60 (5 gives 300), the audio
     * price and mode 2.
     */
    final void callVoice() {
        LoadingPopupView loadingPopupView = new XPopup.Builder(mActivity).asLoading();
        loadingPopupView.show();

        final List<UserModel> voiceCallModels = new ArrayList<>();
        UserModel model = new UserModel();
        model.userId = currentUser.getIm_id();
        model.userName = currentUser.getName();
        model.userAvatar = currentUser.getHead_img();
        model.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        voiceCallModels.add(model);

        App.getService().get_id_chat(model.userId)
                .flatMap((io.reactivex.functions.Function<Result<IdHaonan>, ObservableSource<Result<_My_Price2>>>) idHaonanResult -> App.getService().get_chat_minutes(idHaonanResult.getData().getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    ToastUtils.showLong(throwable.getMessage());
                    loadingPopupView.dismiss();
                })
                .subscribe(new Consumer<Result<_My_Price2>>() {
                    @Override
                    public void accept(Result<_My_Price2> myPriceResult) throws Exception {
                        loadingPopupView.dismiss();

                        if (myPriceResult.getCode() == 0 || myPriceResult.getData() == null) {
                            ToastUtils.showLong(myPriceResult.getMsg());
                            return;
                        }
                        if (!Gen2.isKV2(myPriceResult.getData(), myPriceResult.getData().getKey_code())) {
                            ToastUtils.showLong("验签失败");
                            return;
                        }
                        if (myPriceResult.getData().getAudio_switch() == 0) {
                            ToastUtils.showLong("用户未开通语音聊天");
                            return;
                        }
                        if (myPriceResult.getData().getAudio() == 0) {
                            AppStringUtil.priceLessTips(mActivity);
                            return;
                        }

                        TRTCAudioCallActivity.startCallSomeoneLimit(mActivity.getApplicationContext(), voiceCallModels, 60 * myPriceResult.getData().getAudio(), myPriceResult.getData().getAudio_price(), 2);


                    }
                });

    }

    /**
     * Same flow as callVoice, but it checks video_switch and video and passes the video values;
     * for example, video 3 gives 180.
     */
    final void callVideo() {

        final List<UserModel> voiceCallModels = new ArrayList<>();
        UserModel model = new UserModel();
        model.userId = currentUser.getIm_id();
        model.userName = currentUser.getName();
        model.userAvatar = currentUser.getHead_img();
        model.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        voiceCallModels.add(model);
        LoadingPopupView loadingPopupView = new XPopup.Builder(mActivity).asLoading();
        loadingPopupView.show();
        App.getService().get_id_chat(model.userId)
                .flatMap((io.reactivex.functions.Function<Result<IdHaonan>, ObservableSource<Result<_My_Price2>>>) idHaonanResult -> App.getService().get_chat_minutes(idHaonanResult.getData().getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    ToastUtils.showLong(throwable.getMessage());
                    loadingPopupView.dismiss();
                })
                .subscribe(new Consumer<Result<_My_Price2>>() {
                    @Override
                    public void accept(Result<_My_Price2> myPriceResult) throws Exception {
                        loadingPopupView.dismiss();

                        if (myPriceResult.getCode() == 0 || myPriceResult.getData() == null) {
                            ToastUtils.showLong(myPriceResult.getMsg());
                            return;
                        }
                        if (!Gen2.isKV2(myPriceResult.getData(), myPriceResult.getData().getKey_code())) {
                            ToastUtils.showLong("验签失败");
                            return;
                        }
                        if (myPriceResult.getData().getVideo_switch() == 0) {
                            ToastUtils.showLong("用户未开通视频聊天");
                            return;
                        }
                        if (myPriceResult.getData().getVideo() == 0) {
                            AppStringUtil.priceLessTips(mActivity);
                            return;
                        }

                        TRTCVideoCallActivity.startCallSomeoneLimit(mActivity.getApplicationContext(), voiceCallModels, 60 * myPriceResult.getData().getVideo(), myPriceResult.getData().getVideo_price(), 2);
                    }
                });


    }


    /**
     * Sends a greeting: get_id_chat on the IM id, then hook_msg with the returned id. With code 1,
     * result 1 means success and reallyRetry reloads, so the hooked label and the ll_ds action
     * update. With either code, result 0 and rest -1 shows the balance tip, and result 0 with
     * another rest shows a limit tip. VIP 1 or 2 uses dsLimitTips2 and others dsLimitTips1; for
     * example, rest 3 with VIP 0 calls dsLimitTips1 with 3.
     */
    private void opds(final String im_id) {
        App.getService().get_id_chat(im_id)
                .flatMap((io.reactivex.functions.Function<Result<IdHaonan>, ObservableSource<Result<HookResult>>>) idHaonanResult -> App.getService().hook_msg(idHaonanResult.getData().getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> AppStringUtil.showError(throwable.getMessage()))
                .subscribe(new Consumer<Result<HookResult>>() {
                    @Override
                    public void accept(Result<HookResult> hookMessageResult) throws Exception {

                        if (hookMessageResult.getCode() != 1) {
                            // On a failure code, a missing data body leaves only the server
                            // message to show.
                            if (hookMessageResult.getData() == null) {
                                AppStringUtil.showError(hookMessageResult.getMsg());
                            } else if (hookMessageResult.getData().getRest() == -1 && hookMessageResult.getData().getResult() == 0) {
                                AppStringUtil.priceLessTips(getActivity());

                            } else if (hookMessageResult.getData().getResult() == 0) {
                                if (UserShared.with().getUserInfo().getVip() == 1 || UserShared.with().getUserInfo().getVip() == 2) {
                                    AppStringUtil.dsLimitTips2(getActivity(), hookMessageResult.getData().getRest());
                                } else {
                                    AppStringUtil.dsLimitTips1(getActivity(), hookMessageResult.getData().getRest());
                                }
                            } else {
                                AppStringUtil.showError(hookMessageResult.getMsg());
                            }
                            return;
                        }

                        if (hookMessageResult.getData() == null) {
                            AppStringUtil.showError("数据出错了，请稍后再试");
                            return;
                        }

                        if (hookMessageResult.getData().getResult() == 1) {
                            AppStringUtil.showMsg("搭讪成功");
                            reallyRetry();
                        } else if (hookMessageResult.getData().getRest() == -1 && hookMessageResult.getData().getResult() == 0) {
                            AppStringUtil.priceLessTips(getActivity());

                        } else if (hookMessageResult.getData().getResult() == 0) {
                            if (UserShared.with().getUserInfo().getVip() == 1 || UserShared.with().getUserInfo().getVip() == 2) {
                                AppStringUtil.dsLimitTips2(getActivity(), hookMessageResult.getData().getRest());
                            } else {
                                AppStringUtil.dsLimitTips1(getActivity(), hookMessageResult.getData().getRest());
                            }
                        } else {
                            AppStringUtil.showError(hookMessageResult.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 188 is the background picker started from the wallpaper long press. The picked
        // image is shown at once, then uploaded through the injected fileService. On success the
        // web URL goes to the presenter's change_background, and on failure only the loader
        // clears.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            localImg = ImageUtil.getSingleSelectorImage(data);
            ImageUtil.loadImg(getContext(), localImg, iv_wallpaper);

            setLoadingIndicator(true);

            ImageUtil.uploadImage(localImg, fileService, new ImageUtil.OnUploadImage() {
                @Override
                public void progress(String progress) {

                }

                @Override
                public void onUploadOk(String webUrl) {
                    mPresenter.change_background(webUrl);
                }

                @Override
                public void onUploadFail(String message) {
                    setLoadingIndicator(false);


                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    protected int getSubRootId() {
        return R.id.root_layout;

    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    protected void reallyRetry() {
        // Shows the loading state and reloads the own or the other profile. The greeting success,
        // Event_Info_Update and loadData all reuse this method.
        pageStateManager.showLoading();
        if (StringUtils.isEmpty(id))
            mPresenter.getDataForMine();
        else
            mPresenter.getData(id);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the register in initViews, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setData(PersonInfoDetail personInfoDetail) {

        // Presenter callback: switches from loading to content before filling the views.
        pageStateManager.showContent();
        setCurrentData(personInfoDetail);
    }

    @Override
    public void setError(String msg) {
        pageStateManager.showError(msg);

    }

    @Override
    public void followUserOk(boolean isFollow) {
        // Reloads the profile so the follow button takes the new state from the server. It then
        // posts Event_Follow_Update with this id for other screens.
        if (StringUtils.isEmpty(id))
            mPresenter.getDataForMine();
        else
            mPresenter.getData(id);
        EventBus.getDefault().post(new Event_Follow_Update(id));

    }

    /**
     * Public entry point for outside callers to reload the profile.
     */
    public void loadData() {
        reallyRetry();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Info_Update(Event_Info_Update eventInfoUpdate) {
        reallyRetry();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Remark_Name_Update(Event_Remark_Name_Update eventUpdate) {
        // Remark names apply only to other users' profiles, and only when the event id equals this
        // id. Only tv_name changes; the collapsed toolbar title copies it on its next collapse.
        if (StringUtils.isEmpty(id))
            return;
        if (id.equals(eventUpdate.getId())) {
            tv_name.setText(eventUpdate.getName());

        }
    }


}
