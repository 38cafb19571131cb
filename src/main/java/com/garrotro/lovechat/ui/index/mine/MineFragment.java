/*
 * Shows the signed-in user's own profile page and keeps the stored user record in step with it.
 * MinePresenter loads a PersonInfoDetail, and setInfo fills in the avatar, name, signature,
 * follow/fan/friend counts, tag chips, badges and the two balances, then copies the same fields
 * into UserShared's UserInfo_V2. initData runs the first load and then registers with EventBus,
 * and onDestroy unregisters. Pull-to-refresh reloads through getInfo(false), while the info-update
 * and market events reload through getInfo(true). Most taps are guarded against repeats and open
 * other screens; the member and verification taps go through the presenter, which answers with
 * checkMemberOk, checkMemberOk2 or setVerifyInfo.
 */
package com.garrotro.lovechat.ui.index.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.app.domain.a.VerifyInfo;
import com.garrotro.lovechat.app.domain.b.CodeHaonan;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.garrotro.lovechat.app.domain.c._MyCoin;
import com.garrotro.lovechat.app.domain.c._MyCredit;
import com.garrotro.lovechat.app.domain.d.Event_Auth;
import com.garrotro.lovechat.app.domain.d.Event_Info_Update;
import com.garrotro.lovechat.app.domain.d.Event_Market;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.tools.ScreenAdapter;
import com.garrotro.lovechat.tools.date_time_picker.DTPicker;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.common.auth.AuthActivity;
import com.garrotro.lovechat.ui.index.common.authsucceed.AuthSucceedActivity;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebActivity;
import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberActivity;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveActivity;
import com.garrotro.lovechat.ui.index.common.market.MarketActivity;
import com.garrotro.lovechat.ui.index.common.member.MemberActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.mine.about.AboutActivity;
import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackActivity;
import com.garrotro.lovechat.ui.index.mine.inject.DaggerMineComponent;
import com.garrotro.lovechat.ui.index.mine.inject.MineModule;
import com.garrotro.lovechat.ui.index.mine.relation.RelationActivity;
import com.garrotro.lovechat.ui.index.mine.setting.SettingActivity;
import com.garrotro.lovechat.widget.xpopup.AutuTipsPopup;
import com.garrotro.lovechat.widget.xpopup.GLFirstResultPopup;
import com.garrotro.lovechat.widget.xpopup.PMatchPopup;
import com.garrotro.lovechat.widget.xpopup.YZMPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 * <p>
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_a_1)
    TextView tv_a_1;
    @BindView(R.id.tv_a_2)
    TextView tv_a_2;
    @BindView(R.id.tv_a_3)
    TextView tv_a_3;

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_member_chat)
    ImageView iv_member_chat;
    @BindView(R.id.iv_member)
    ImageView iv_member;
    @BindView(R.id.iv_real)
    ImageView iv_real;
    @BindView(R.id.tv_coin)
    TextView tv_coin1;
    @BindView(R.id.tv_coin2)
    TextView tv_coin2;
    @BindView(R.id.fbl_tag)
    FlexboxLayout fbl_tag;
    @BindView(R.id.ll_top)
    View ll_top;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Square cell layout params sized in initParameter. addTags declares its own local lp, which
     * hides this field inside that method.
     */
    private LinearLayout.LayoutParams lp;

    /**
     * Unique user id, overwritten by each non-null setInfo call.
     */
    private String user_sn;
    /**
     * One timestamp shared by tv_feedback, tv_setting and tv_auth. A tap on any of the three
     * within 800 ms of an accepted tap on another is also dropped.
     */
    private long lastClickTime=0;
    private long maxDate = 0L;
    private long minDate = 0L;
    private long defaultDate = 0L;

    public MineFragment() {
    }

    public static MineFragment newInstance() {
        // Passes an empty Bundle, so the fragment has arguments but no values in them.
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adds padding for the status bar to ll_top. This runs here because the bound views exist
        // by this point.
        StatusBarUtil.setPaddingSmart(getActivity(), ll_top);
    }

    @Override
    protected void ComponentInject() {
        // Builds the Dagger component that fills mPresenter. MineModule receives this fragment as
        // the view the presenter reports back to.
        DaggerMineComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }


    @Override
    protected void initParameter() {
        super.initParameter();


        int screenWidth = ScreenAdapter.getScreenWidth();
        int margin = ConvertUtils.dp2px(10);
        // Fits three square cells across the screen after 20dp of outer space and two 10dp gaps.
        // Example: a 1080 px screen at density 3 gives (1080 - 60 - 60) / 3 = 320, so each cell is
        // 320 by 320 px with a 30 px right margin.
        int w = (screenWidth - ConvertUtils.dp2px(20) - margin * 2) / 3;
        lp = new LinearLayout.LayoutParams(w, w);
        lp.setMargins(0, 0, margin, 0);


    }

    @Override
    protected void initData() {
        // The first load is requested before registering, so events can only trigger further loads
        // after the initial request has gone out.
        reallyRetry();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // setInfo and setException both call finishRefresh, which ends the pull spinner whether
        // the reload succeeds or fails.
        refreshLayout.setOnRefreshListener(s -> mPresenter.getInfo(false));

    }


    @Override
    protected void reallyRetry() {
        mPresenter.getInfo(true);
    }



    @OnClick(R.id.ll_top)
    public void ll_top() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The empty string is passed as the second argument.
        InfoDetailActivity.startAction(getActivity(), "");
    }


    @Override
    public void setInfo(PersonInfoDetail personInfoDetail) {
        // Page state and the refresh spinner are settled before the null check, so a null result
        // still leaves the loading state.
        pageStateManager.showContent();
        setLoadingIndicator(false);
        refreshLayout.finishRefresh();

        if (personInfoDetail == null) {
            return;
        }
        // 头像

        if (!StringUtils.isEmpty(personInfoDetail.getHead_img())) {
            // "-thumb" is appended to the stored image URL, and that suffixed address is loaded
            // into the avatar.
            ImageUtil.loadHeadImg(getContext(), personInfoDetail.getHead_img() + "-thumb", iv_head);

        }

        // An empty name leaves the previously shown name in place instead of blanking it.
        if (!StringUtils.isEmpty(personInfoDetail.getName())) {
            tv_name.setText(personInfoDetail.getName() );
        }
        tv_content.setText(StringUtils.isEmpty(personInfoDetail.getIntro()) ?
                "写个签名吧" : "签名: " + personInfoDetail.getIntro());

        // Concatenating with "" turns each count into text. Without it, a numeric count would go
        // to the setText overload that takes a resource id.
        tv_a_1.setText("" + personInfoDetail.getFollow());
        tv_a_2.setText("" + personInfoDetail.getFans());
        tv_a_3.setText("" + personInfoDetail.getFriend());

        addTags(personInfoDetail);// 添加标签
        ImageUtil.opMemberChat(personInfoDetail.getChat_card(), iv_member_chat);
        ImageUtil.opMember2(personInfoDetail.getIs_vip(), iv_member,tv_name);
        ImageUtil.opReal(personInfoDetail.getIs_real(), iv_real);// 是否实名认证

        // The raw counts are wrapped so they reuse set_my_coin and set_my_Credit_all, which show
        // "0" for a zero value.
        set_my_coin(new _MyCoin(personInfoDetail.getCoin_count()));
        set_my_Credit_all(new _MyCredit(personInfoDetail.getCredit_count()));


        // 更新信息

        UserInfo_V2 ui = UserShared.with().getUserInfo();
        ui.setHeadImg(personInfoDetail.getHead_img());
        ui.setUsername(personInfoDetail.getName());
        ui.setVip(personInfoDetail.getIs_vip());
        ui.setVip_endline(personInfoDetail.getVip_endline());
        ui.setChat_card_endline(personInfoDetail.getChat_card());
        ui.setRole(personInfoDetail.getRole());
        ui.setReal(personInfoDetail.getIs_real());

        UserShared.with().updateUserInfo(ui);


        // 用户唯一id
        user_sn = personInfoDetail.getUser_sn();
    }

    private View getTagView(String text) {
        // Inflated with no parent, so the chip's layout params come from the lp given to addView.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_text_tag, null);
        tv.setText(text);

        return tv;
    }

    private void addTags(PersonInfoDetail personInfoDetail) {
        // Clears the old chips first, so each refresh does not add a second set of tags.
        fbl_tag.removeAllViews();
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixels, not dp: 20 px to the right of each chip and 20 px below it.
        lp.setMargins(0, 0, 20, 20);

        // 恋爱状态 1单身 2恋爱中 3有男友，其他不显示
        String love_;
        // A value of 0 and any value outside 1 to 3 both give an empty label, so no relationship
        // chip is added.
        switch (personInfoDetail.getLove()) {

            case 0:
                love_ = "";
                break;
            case 1:
                love_ = "单身";
                break;
            case 2:
                love_ = "恋爱中";
                break;
            case 3:
                love_ = "有男友";
                break;
            default:
                love_ = "";
        }

        if (!StringUtils.isEmpty(love_)) {
            fbl_tag.addView(getTagView(love_), lp);
        }
        if (personInfoDetail.getBirthday() != 0) {
            // The birthday is in seconds, so it is multiplied by 1000 to get milliseconds before
            // the zodiac sign is looked up.
            fbl_tag.addView(getTagView(TimeUtils.getZodiac(personInfoDetail.getBirthday() * 1000)), lp);
            // The span from now to a past birthday is negative, so negating it gives the age in
            // days, which is then divided by 365. Example: a birthday 9000 days ago gives -(-9000)
            // / 365 = 24, shown as "24岁"; leap days are ignored.
            fbl_tag.addView(getTagView(-TimeUtils.getTimeSpanByNow(personInfoDetail.getBirthday() * 1000, TimeConstants.DAY) / 365 + "岁"), lp);
        }

        // A zero height or weight means no chip is shown for it.
        if (personInfoDetail.getHeight() != 0) {
            fbl_tag.addView(getTagView(personInfoDetail.getHeight() + "cm"), lp);
        }
        if (personInfoDetail.getWeight() != 0) {
            fbl_tag.addView(getTagView(personInfoDetail.getWeight() + "kg"), lp);
        }

        // The city chip comes from UserShared, not from the loaded profile.
        if (!StringUtils.isEmpty(UserShared.with().getCity())) {
            fbl_tag.addView(getTagView(UserShared.with().getCity()), lp);
        }
    }


    @Override
    public void setException(String msg) {
        // Swaps the page to the error state and stops any pull refresh that is still running.
        pageStateManager.showError(msg);
        refreshLayout.finishRefresh();

    }

    @Override
    protected int getSubRootId() {
        return R.id.main_container;
    }

    @Override
    public void showLoading() {
        pageStateManager.showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_chat_vip)
    public void tv_chat_vip() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The presenter answers through checkMemberOk2, which opens the chat-card screen.
        mPresenter.checkMember2();

    }

    @OnClick(R.id.tv_invite)
    public void tv_invite() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // A fresh invite code is requested on each tap. On error nothing opens and a message is
        // shown so the user can tap again.
        App.getService().invite_code(0).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Result<CodeHaonan>>() {
                    @Override
                    public void onNext(Result<CodeHaonan> codeHaonanResult) {
                        // The invite page URL is the fixed web invite base followed by the
                        // returned code.
                        BridgeX5WebActivity.startAction(getActivity(), URLConstant.BASE_URL_WEB_INVITE + codeHaonanResult.getData().getCode());

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("获取邀请码失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 会员
    @Override
    public void checkMemberOk(MemberMine mine) {
        // A vip_endline above zero is passed as the flag for an active membership, together with
        // the raw end value.
        MemberActivity.startAction(getActivity(), (mine.getVip_endline() > 0), mine.getVip_endline());
    }

    @Override
    public void checkMemberOk2(MemberMine mine) {

        // Same pattern for the chat card: a positive value is the active flag, and the value
        // itself is passed along.
        ChatMemberActivity.startAction(getActivity(), (mine.getChat_card() > 0), mine.getChat_card());
    }

    @Override
    public void set_my_coin(_MyCoin coin) {
        // Null and zero both display "0"; any other value is shown as its decimal text.
        if (coin == null || coin.getRest() == 0) {
            tv_coin1.setText("0");
        } else {
            tv_coin1.setText(String.valueOf(coin.getRest()));
        }
    }

    @Override
    public void set_my_Credit_all(_MyCredit credit) {
        if (credit == null || credit.getRest() == 0) {
            tv_coin2.setText("0");
        } else {
            tv_coin2.setText(String.valueOf(credit.getRest()));
        }
    }

    @OnClick(R.id.ll_mine_setting_10)
    public void ll_mine_setting_10() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        AboutActivity.startAction(getActivity());
    }

    @OnClick(R.id.iv_member_now)
    public void iv_member_now() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The presenter's reply lands in checkMemberOk, which opens the membership screen.
        mPresenter.checkMember();
    }

    @OnClick(R.id.v_coin_1)
    public void v_coin_1() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        ChargeLoveActivity.startAction(getActivity());

    }

    @OnClick(R.id.v_coin_2)
    public void v_coin_2() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        MarketActivity.startAction(getActivity());

    }

    @OnClick(R.id.ll1_1)
    public void ll1_1() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        RelationActivity.startAction(getActivity(), 0, "");
    }


    @OnClick(R.id.ll1_2)
    public void ll1_2() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        RelationActivity.startAction(getActivity(), 1, "");

    }

    @OnClick(R.id.ll1_3)
    public void ll1_3() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        RelationActivity.startAction(getActivity(), 2, "");

    }

    // 更新信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Info_Update(Event_Info_Update e) {
//    个人信息更新
        reallyRetry();
    }

    /**
     * Only shows the verified badge, without reloading the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Auth(Event_Auth e) {
//    实名认证完成，显示认证标识
        iv_real.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads the same way as reallyRetry, with getInfo(true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Market(Event_Market e) {
        mPresenter.getInfo(true);
    }

    @OnClick(R.id.tv_feedback)
    public void tv_feedback(){
        long t = Calendar.getInstance().getTimeInMillis();
        // Accepts the tap only when more than 800 ms have passed since the last accepted one.
        // Example: accepted at 10000, then a tap at 10500 is dropped (500 ms), and a tap at 10900
        // is accepted.
        if (t - lastClickTime > 800) {
            lastClickTime = t;
        FeedbackActivity.startAction(getActivity());
        }
    }

    @OnClick(R.id.tv_setting)
    public void tv_setting(){
        long t = Calendar.getInstance().getTimeInMillis();
        if (t - lastClickTime > 800) {
            lastClickTime = t;
        SettingActivity.startAction(getActivity());
        }
    }

    @OnClick(R.id.tv_auth)
    public void tv_auth(){
        long t = Calendar.getInstance().getTimeInMillis();
        if (t - lastClickTime > 800) {
            lastClickTime = t;
        // The result arrives in setVerifyInfo, which chooses between the verification form and the
        // summary screen.
        mPresenter.get_verify_info();
        }
    }

    @Override
    public void setVerifyInfo(VerifyInfo verify) {
        // No record, or a record without a name, sends the user to the verification form instead
        // of the summary.
        if (verify == null || StringUtils.isEmpty(verify.getName())) {
            AuthActivity.startAction(getActivity());
        } else {
            StringBuilder nn = new StringBuilder(verify.getId_start());

            // Pads the masked id with asterisks to 18 characters. Example: a 6-character start and
            // a 4-character end get 8 asterisks. If the two parts already reach 18 characters, no
            // asterisks are added.
            for (int i = 0; i < 18 - verify.getId_start().length() - verify.getId_end().length(); i++) {
                nn.append("*");
            }

            nn.append(verify.getId_end());

            AuthSucceedActivity.startAction(getActivity(),
                    verify.getName(), nn.toString(),
                    verify.getTimeline());
        }
    }


    @OnClick(R.id.btn1)
    public void btn1() {
        long currentTime = System.currentTimeMillis();


        // Opens a date picker set to now and shows the picked time, formatted as yyyy-MM-dd, in a
        // toast.
        DTPicker.showDatePicker(getContext(), currentTime
                , time -> {
                    ToastUtils.showLong(com.garrotro.lovechat.tools.date_time_picker.utils.StringUtils.INSTANCE.conversionTime(time, "yyyy-MM-dd"));

                    return null;
                });

    }

    @OnClick(R.id.btn2)
    public void btn2() {
        // These popup buttons skip the double-click guard. Each tap builds and shows a new popup,
        // with moveUpToKeyboard turned off.
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new YZMPopup(getContext(), null))
                .show();
    }

    @OnClick(R.id.btn3)
    public void btn3() {
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new PMatchPopup(getContext(), null))
                .show();
    }

    @OnClick(R.id.btn4)
    public void btn4() {
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new AutuTipsPopup(getContext()))
                .show();
    }

    @OnClick(R.id.btn5)
    public void btn5() {
        // The dismiss callback only shows a long toast.
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new GLFirstResultPopup(getContext(), new GLFirstResultPopup.Aaa() {
                    @Override
                    public void onDismiss() {
                        ToastUtils.showLong("AAAAAAAAAAA");

                    }
                }))
                .show();
    }
}
