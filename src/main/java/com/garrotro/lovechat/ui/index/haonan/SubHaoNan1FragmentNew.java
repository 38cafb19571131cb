/*
 * Runs the match screen, a stack of swipeable profile cards: the presenter delivers pages of
 * candidates into dataList, the card panel's adapter binds them, and each like or dislike is
 * reported back through the presenter. For users without membership, every vanished card is
 * recorded in the local database by date, and countCheck stops further swipes once more than 50
 * are counted for the server's current date, showing the VIP banner. A separate paged request
 * stores mutual matches in the local database, and matchSuccess shows them one at a time in a
 * popup. Search filters come from the matching popup, and each new filter set restarts paging at
 * page 1.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.MatchSuccess;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.garrotro.lovechat.app.domain.d.Event_Match_Update;
import com.garrotro.lovechat.app.domain.d.Event_Update_Head;
import com.garrotro.lovechat.app.domain.d.Event_Vip_Reload;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.hx.db.HxDBManager;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.common.member.MemberActivity;
import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.haonan.inject.DaggerSubHaoNan1ComponentNew;
import com.garrotro.lovechat.ui.index.haonan.inject.SubHaoNan1ModuleNew;
import com.garrotro.lovechat.widget.cardslidepanel.CardAdapter;
import com.garrotro.lovechat.widget.cardslidepanel.CardSlidePanel;
import com.garrotro.lovechat.widget.xpopup.CreatePersonMatchPopup;
import com.garrotro.lovechat.widget.xpopup.HeadImagePopup;
import com.garrotro.lovechat.widget.xpopup.MatchingPopup;

import io.reactivex.observers.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class SubHaoNan1FragmentNew extends BaseFragment<SubHaoNan1PresenterNew> implements SubHaoNan1ContractNew.View {


    @Override
    protected int getSubRootId() {
        return R.id.root;

    }

    /**
     * Arguments are empty; the fragment's state is built up later through loadData and the
     * presenter callbacks.
     */
    public static SubHaoNan1FragmentNew newInstance() {
        Bundle args = new Bundle();
        SubHaoNan1FragmentNew fragment = new SubHaoNan1FragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {

        return "匹配";
    }


    @BindView(R.id.image_slide_panel)
    CardSlidePanel slidePanel;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.iv_dislike)
    ImageView iv_dislike;
    @BindView(R.id.cv_empty)
    View iv_empty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Only read by hideLoad; together with a visible empty view it decides whether onResume asks
     * for page 1 again.
     */
    private boolean mHasLoadedOnce = false;
    /**
     * Set once the view exists.
     */
    private boolean isPrepared = false;
    private boolean isDataEmpty = false;
    /**
     * Backing list for the card adapter; setData replaces it, addData appends to it, and card
     * indexes from the panel refer to its positions.
     */
    private List<PersonInfoExt> dataList = new ArrayList<>();

    /**
     * Receives page 1 of results. serverTime arrives in seconds and is cached in milliseconds, so
     * a value of 1700000000 is stored as 1700000000000, the form that countCheck passes to
     * DateTime to find the day.
     */
    @Override
    public void setData(List<PersonInfoExt> list1, long serverTime) {
        //缓存服务器时间戳
        UserShared.with().setRealServerTime(serverTime * 1000);
        pageStateManager.showContent();
        // The list is cleared before the empty check, so an empty response also removes the old
        // cards and leaves only the empty view.
        dataList.clear();
        if (list1 == null || list1.size() == 0) {
            iv_empty.setVisibility(View.VISIBLE);
        } else {
            dataList.addAll(list1);
            iv_empty.setVisibility(View.GONE);
        }
        slidePanel.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void addData(List<PersonInfoExt> list1) {
        if (list1 != null && list1.size() != 0) {
            dataList.addAll(list1);
            slidePanel.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void match_result_person_ok(int type) {
        if (!isCountCheck) {
            return;
        }
        if (countCheck(UserShared.with().getRealServerTime()))
            slidePanel.backOnBtnClick();//超过当日滑动上限，还原卡片
    }

    @Override
    public void netError() {
        pageStateManager.showError();
    }

    @Override
    public void onEmpty() {
        pageStateManager.showContent();
        iv_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Set when onShow asks for the next page and cleared in onFinish, so only one page request is
     * in flight at a time.
     */
    private boolean isReqIng;

    /**
     * Called by the matching popup with the chosen filters; they are kept in fields so that later
     * page requests reuse them.
     */
    public void loadData(String age, String height, String weight, String role, String city) {
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.role = role;
        this.city = city;
        reallyRetry();
    }

    private String age, height, weight, role, city;

    @Override
    protected void reallyRetry() {
        pageStateManager.showLoading();
        page = 1;
        mPresenter.get_matches(age, city, height, weight, role, page);
        slidePanel.postDelayed(() -> {
            loadUserMatch(1);
        }, 2000);
        mPresenter.loadMemberInfo();
    }

    /**
     * Fetches one page of mutual matches and saves each into the local database. When the server
     * reports another page, it calls itself with page + 1, so all pages are walked in order. Any
     * page that ends, with or without an error, calls matchSuccess to show what has been stored so
     * far.
     */
    private void loadUserMatch(int page) {
        App.getService().match_success(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<Result<PageList<MatchSuccess>>>() {
                    @Override
                    public void onNext(Result<PageList<MatchSuccess>> o) {
                        // An empty page ends the walk; no further page is requested.
                        if (o.getData() == null || o.getData().getList().size() == 0) {
                            return;
                        }
                        for (MatchSuccess user : o.getData().getList()) {
                            HxDBManager.getInstance().saveUserMatch(user);
                        }
                        if (o.getData().isIs_next())
                            loadUserMatch(page + 1);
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


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        // Tapping the empty view hides it and reloads from page 1 with the current filters.
        iv_empty.setOnClickListener(v -> {
            iv_empty.setVisibility(View.GONE);
            reallyRetry();
        });
        iv_vip_close.setOnClickListener(v -> {
            ll_vip.setVisibility(View.GONE);
        });
        initSlidePanel();
        initAmin();
    }

    /**
     * True while the user is not a member; loadMemberInfoData sets it, and when it is false the
     * daily swipe limit and the swipe recording are skipped.
     */
    private boolean isCountCheck = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Vip_Reload(Event_Vip_Reload o) {
        ll_vip.setVisibility(View.GONE);
        mPresenter.loadMemberInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Match_Update(Event_Match_Update o) {
        loadUserMatch(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Update_Head(Event_Update_Head o) {
        if (headImagePopup != null)
            headImagePopup.dismiss();
    }

    @BindView(R.id.ll_vip)
    View ll_vip;
    @BindView(R.id.iv_vip_close)
    View iv_vip_close;
    @BindView(R.id.tv_open_1)
    View tv_open_1;


    @OnClick(R.id.iv_refresh)
    public void iv_refresh() {
        if (dataList.size() > 0) {
            iv_empty.setVisibility(View.GONE);
            slidePanel.backOnBtnClick();
        } else {
            slidePanel.resetShowing();
            ToastUtils.showLong("暂无数据，不可返回");
        }
    }

    @OnClick(R.id.next)
    public void next() {
        if (countCheck(UserShared.with().getRealServerTime())) {
            return;
        }
        slidePanel.vanishOnBtnClick(99);
    }

    @Override
    protected void initData() {
        reallyRetry();
        mPresenter.facePass();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_sub_1_new, container, false);
    }

    @Override
    protected void ComponentInject() {
        DaggerSubHaoNan1ComponentNew.builder()
                .appComponent(App.getApp().getAppComponent())
                .subHaoNan1ModuleNew(new SubHaoNan1ModuleNew(this))
                .build().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_haonan, menu);
    }

    private CreatePersonMatchPopup popup;
    private BasePopupView matchPop;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onNavigationBack();
                break;
            case R.id.action_done:
                if (DoubleUtils.isFastDoubleClick()) {
                    return super.onOptionsItemSelected(item);
                }
                mPresenter.checkMember();//唤起匹配弹窗
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initSlidePanel() {
        // Connects the panel's card events to paging, the swipe limit and the submission of
        // results.
        cardSwitchListener = new CardSlidePanel.CardSwitchListener() {

            @Override
            public void empty() {
                iv_empty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShow(int index) {
                if (index + 3 < dataList.size() || isReqIng) {
                    return;
                }
                isReqIng = true;
                page++;
                mPresenter.get_matches(age, city, height, weight, role, page);
            }

            @Override
            public void onCardVanish(int index, int type) {
                if (isCountCheck) {
                    //添加滑动记录
                    HxDBManager.getInstance().saveUserVipAdd(new DateTime().toString("yyyy-MM-dd"));
                    if (countCheck(UserShared.with().getRealServerTime())) {
                        slidePanel.backOnBtnClick();//超过当日滑动上限，还原卡片
                        return;
                    }
                }

                if (type == 99) {//点击下一个，不提交匹配结果
                    return;
                }
                // Type 0, which the dislike button passes, is sent to the server as 2; any other
                // type, such as the like button's 1, is sent as 1.
                int pos = (type == 0 ? 2 : 1);
                mPresenter.match_result_person(dataList.get(index).getUser_id(), pos);
            }


            @Override
            public int getLeftButtonId() {
                return R.id.iv_like;
            }

            @Override
            public int getRightButtonId() {
                return R.id.iv_dislike;
            }


        };
        slidePanel.setCardSwitchListener(cardSwitchListener);
        // Adapter over dataList; the count and the items follow the list directly, so every change
        // must be followed by notifyDataSetChanged.
        slidePanel.setAdapter(new CardAdapter() {
            @Override
            public int getLayoutId() {
                return R.layout.item_haonan_card;
            }

            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public void bindView(View view, int index) {
                Object tag = view.getTag();
                ViewHolder viewHolder = null;
                if (null != tag) {
                    viewHolder = (ViewHolder) tag;
                } else {
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                }
                viewHolder.bindData(dataList.get(index));
            }

            @Override
            public Object getItem(int index) {
                return dataList.get(index);
            }

            @Override
            public Rect obtainDraggableArea(View view) {
                View dragView = view.findViewById(R.id.root);
                int left = view.getLeft() + dragView.getPaddingLeft();
                int right = view.getRight() - dragView.getPaddingRight();
                int top = view.getTop() + dragView.getPaddingTop();
                int bottom = view.getBottom() - dragView.getPaddingBottom();
                return new Rect(left, top, right, bottom);
            }
        });
    }

    SpringAnimation likeSpringAnimationX, likeSpringAnimationY;
    SpringAnimation dislikeSpringAnimationX, dislikeSpringAnimationY;
    private CardSlidePanel.CardSwitchListener cardSwitchListener;

    /**
     * Low stiffness with no bounce gives a slow press effect that does not overshoot.
     */
    private float getStiffness() {
        return SpringForce.STIFFNESS_LOW;
    }

    private float getDamping() {
        return SpringForce.DAMPING_RATIO_NO_BOUNCY;
    }

    /**
     * Each action button shrinks to half size while pressed and springs back to full size on
     * release; the card is only sent away on release.
     */
    private void initAmin() {
        likeSpringAnimationX = new SpringAnimation(iv_like, DynamicAnimation.SCALE_X, 0.5f);
        likeSpringAnimationY = new SpringAnimation(iv_like, DynamicAnimation.SCALE_Y, 0.5f);

        dislikeSpringAnimationX = new SpringAnimation(iv_dislike, DynamicAnimation.SCALE_X, 0.5f);
        dislikeSpringAnimationY = new SpringAnimation(iv_dislike, DynamicAnimation.SCALE_Y, 0.5f);

        iv_like.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    likeSpringAnimationX.getSpring().setStiffness(getStiffness());
                    likeSpringAnimationX.getSpring().setDampingRatio(getDamping());
                    likeSpringAnimationX.getSpring().setFinalPosition(0.5f);

                    likeSpringAnimationY.getSpring().setStiffness(getStiffness());
                    likeSpringAnimationY.getSpring().setDampingRatio(getDamping());
                    likeSpringAnimationY.getSpring().setFinalPosition(0.5f);

                    likeSpringAnimationX.start();
                    likeSpringAnimationY.start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    likeSpringAnimationX.getSpring().setFinalPosition(1f);
                    likeSpringAnimationY.getSpring().setFinalPosition(1f);
                    likeSpringAnimationX.start();
                    likeSpringAnimationY.start();
                    // The scale is restored before the limit check, so a blocked press still
                    // springs back; returning true consumes the event without vanishing a card.
                    if (countCheck(UserShared.with().getRealServerTime())) {
                        return true;
                    }
                    // Type 1 is sent as a like in onCardVanish.
                    slidePanel.vanishOnBtnClick(1);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Move events are consumed so that the press stays with this button until
                    // release.
                    return true;
                default:
                    return false;
            }
            return true;
        });

        iv_dislike.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dislikeSpringAnimationX.getSpring().setStiffness(getStiffness());
                    dislikeSpringAnimationX.getSpring().setDampingRatio(getDamping());
                    dislikeSpringAnimationX.getSpring().setFinalPosition(0.5f);

                    dislikeSpringAnimationY.getSpring().setStiffness(getStiffness());
                    dislikeSpringAnimationY.getSpring().setDampingRatio(getDamping());
                    dislikeSpringAnimationY.getSpring().setFinalPosition(0.5f);

                    dislikeSpringAnimationX.start();
                    dislikeSpringAnimationY.start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dislikeSpringAnimationX.getSpring().setFinalPosition(1f);
                    dislikeSpringAnimationY.getSpring().setFinalPosition(1f);
                    dislikeSpringAnimationX.start();
                    dislikeSpringAnimationY.start();
                    if (countCheck(UserShared.with().getRealServerTime())) {
                        return true;
                    }
                    // Type 0 is sent as a dislike in onCardVanish.
                    slidePanel.vanishOnBtnClick(0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    return true;
                default:
                    return false;
            }
            return true;
        });
    }

    /**
     * Holds the subviews of one card layout so that rebinding does not search the view tree again.
     */
    class ViewHolder {
        View root;
        ImageView avatarImageView;
        ImageView dislikeImageView;
        ImageView likeImageView;
        TextView tv_name;
        TextView tv_content;
        ImageView iv_member;
        ImageView iv_real;

        ViewHolder(View view) {
            root = view.findViewById(R.id.root);
            avatarImageView = (ImageView) view.findViewById(R.id.iv_avatar);
            likeImageView = (ImageView) view.findViewById(R.id.iv_like);
            dislikeImageView = (ImageView) view.findViewById(R.id.iv_dislike);
            tv_name = view.findViewById(R.id.tv_name);
            tv_content = view.findViewById(R.id.tv_content);
            iv_member = view.findViewById(R.id.iv_member);
            iv_real = view.findViewById(R.id.iv_real);
        }

        /**
         * Fills a card from one profile and makes the card open that user's detail page.
         */
        public void bindData(PersonInfoExt data) {
            Glide.with(getContext()).load(data.getHead_img()).into(avatarImageView);
            tv_name.setText(data.getUser_name());
            ImageUtil.opMember(data.getIs_vip(), iv_member);
            ImageUtil.opReal(data.getIs_real(), iv_real);
            StringBuilder stringBuilder = new StringBuilder();
            // Age in whole years. getTimeSpanByNow is negative for a birthday in the past, so it
            // is negated and divided by 365: a birthday 10957 days ago gives -10957, then 10957 /
            // 365 = 30.
            stringBuilder.append((int) (-TimeUtils.getTimeSpanByNow(data.getBirthday() * 1000L, TimeConstants.DAY) / 365L))
                    .append("/")
                    .append(data.getUser_height())
                    .append("cm/")
            ;
            // A weight of 0 means none was given, and the kg part is left out.
            if (data.getUser_weight() != 0) {
                stringBuilder.append(data.getUser_weight()).append("kg/   ");
            }
            // The separator and the active-time text are added only when a last time exists and
            // formats to a non-empty string.
            stringBuilder.append(AppStringUtil.getDistance(data.getGps_point(), ""))
                    .append(data.getLast_time() == 0 ? "" : "/")
                    .append(StringUtils.isEmpty(AppStringUtil.timeToString(data.getLast_time() * 1000L)) ? "" : "活跃于" + AppStringUtil.timeToString(data.getLast_time() * 1000L));
            tv_content.setText(stringBuilder.toString());
            root.setOnClickListener(v -> {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                InfoDetailActivity.startAction(getActivity(), data.getUser_id());
            });
        }
    }

    /**
     * Current result page; reset to 1 by reallyRetry and hideLoad, raised by onShow.
     */
    private int page;


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        matchSuccess();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideLoad();
    }

    /**
     * Requests page 1 again only when the empty view is showing and mHasLoadedOnce is true;
     * otherwise it does nothing.
     */
    public void hideLoad() {
        if (!(iv_empty.getVisibility() == View.VISIBLE && mHasLoadedOnce)) {
            return;
        }
        page = 1;
        mPresenter.get_matches(age, city, height, weight, role, page);
    }

    /**
     * Shows the first stored match in a popup and saves it back with is_show set to 1. The popup
     * is told whether more matches exist. If a match popup is already open, only its next button
     * is revealed on the UI thread instead of opening a second one.
     */
    private void matchSuccess() {
        List<MatchSuccess> datas = HxDBManager.getInstance().getUserMatch();
        if (datas.size() == 0) {
            return;
        }
        if (matchPop != null && matchPop.isShow()) {
            getActivity().runOnUiThread(() -> {
                matchPop.getPopupContentView().findViewById(R.id.tv_next).setVisibility(View.VISIBLE);
            });
            return;
        }
        popup = new CreatePersonMatchPopup(getContext(), datas.get(0), datas.size() > 1);
        (matchPop = new XPopup.Builder(getContext()).asCustom(popup)).show();
        datas.get(0).setIs_show(1);
        HxDBManager.getInstance().saveUserMatch(datas.get(0));
    }


    @Override
    public void onFinish() {
        isReqIng = false;
    }


    @Override
    public void loadMemberInfoData(MemberMine bean) {
        if (bean.getResult() == 1 || bean.getResult() == 2) {//是会员
            isCountCheck = false;
        } else {
            isCountCheck = true;
        }
        UserInfo_V2 userInfo_v2 = UserShared.with().getUserInfo();
        userInfo_v2.setVip(bean.getResult());
        userInfo_v2.setVip_endline(bean.getVip_endline());
        userInfo_v2.setChat_card_endline(bean.getChat_card());
        UserShared.with().updateUserInfo(userInfo_v2);
    }

    /**
     * Returns true, and shows the VIP banner, when more than 50 swipes are stored for the server
     * date: 51 blocks, 50 does not. Members always get false.
     */
    private boolean countCheck(long realServerTime) {
        if (!isCountCheck) {
            return false;
        }
        // The date is taken from the cached server time, not from the device clock.
        int total50OrMore = HxDBManager.getInstance().getUserVipCount(new DateTime(realServerTime).toString("yyyy-MM-dd"));
        LogUtils.d("------>已滑动", total50OrMore);
        if (total50OrMore > 50) {//弹出会员提升到无限制弹窗
            ll_vip.setVisibility(View.VISIBLE);
            // An empty click listener makes the banner clickable, so taps on it do not reach the
            // cards underneath.
            ll_vip.setOnClickListener(v -> {
            });
            tv_open_1.setOnClickListener(v -> {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                MemberActivity.startAction(getActivity());
            });
            return true;
        }
        return false;
    }

    private BasePopupView headImagePopup;

    /**
     * A from value of 1 or 2 needs no action. Any other value shows an avatar prompt that cannot
     * be closed with back or an outside tap; it is closed by Event_Update_Head after an upload.
     */
    @Override
    public void facePassOk(int from) {
        if (from == 1 || from == 2) {
            return;
        }
        (headImagePopup = new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .moveUpToKeyboard(false)
                .asCustom(new HeadImagePopup(getContext(), new HeadImagePopup.Aaa() {
                    @Override
                    public void up() {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        UploadHeadActivity.startAction(getActivity());
                    }

                    @Override
                    public void doit() {

                    }
                }))).show();
    }

    @Override
    public void checkMemberOk(MemberMine data) {
        boolean is_vip = false;
        if (data.getResult() == 1 || data.getResult() == 2) {
            is_vip = true;
        }
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .asCustom(new MatchingPopup(getActivity(), this, new MatchingPopup.Aaa() {
                    @Override
                    public void op(String age, String height, String weight, String role, String city) {
                        loadData(age, height, weight, role, city);
                    }

                    @Override
                    public void data(int fAgeMin, int fAgeMax, int fHeightMin, int fHeightMax, int fWeightMin, int fWeightMax, String role, String city) {
                        SubHaoNan1FragmentNew.this.fAgeMin = fAgeMin;
                        SubHaoNan1FragmentNew.this.fAgeMax = fAgeMax;
                        SubHaoNan1FragmentNew.this.fHeightMin = fHeightMin;
                        SubHaoNan1FragmentNew.this.fHeightMax = fHeightMax;
                        SubHaoNan1FragmentNew.this.fWeightMin = fWeightMin;
                        SubHaoNan1FragmentNew.this.fWeightMax = fWeightMax;
                        SubHaoNan1FragmentNew.this.role = role;
                        SubHaoNan1FragmentNew.this.city = city;
                    }
                }, fAgeMin, fAgeMax, fHeightMin, fHeightMax, fWeightMin, fWeightMax, role, is_vip, city))
                .show();
    }

    /**
     * Default filter ranges used until the popup reports new ones: age 28 to 61, height 170 to
     * 251, weight 50 to 201.
     */
    private float fAgeMin = 28, fAgeMax = 61, fHeightMin = 170, fHeightMax = 251, fWeightMin = 50, fWeightMax = 201;
}
