/*
 * Shows a swipeable stack of person cards loaded page by page through the presenter. Every like,
 * dislike, card tap, refresh and next action opens a login prompt. Loading starts lazily once the
 * view exists and the fragment is visible. reallyRetry restarts at page 1 and setData replaces the
 * list, while the panel's onShow asks for the next page near the end of the list, guarded by
 * isReqIng until onFinish clears it. dataList is shared by the adapter, the ViewHolder binding and
 * the paging check, so each change to it is followed by notifyDataSetChanged. matchSuccess pops up
 * the first stored match only while the index activity is on top, otherwise deferring to onStart.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.MatchSuccess;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.hx.db.HxDBManager;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodeActivity;
import com.garrotro.lovechat.ui.index.haonan.inject.DaggerSubHaoNan1ComponentNewYK;
import com.garrotro.lovechat.ui.index.haonan.inject.SubHaoNan1ModuleNewYK;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.cardslidepanel.CardAdapter;
import com.garrotro.lovechat.widget.cardslidepanel.CardSlidePanel;
import com.garrotro.lovechat.widget.xpopup.CreatePersonMatchPopup;
import com.garrotro.lovechat.widget.xpopup.LoginGoPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubHaoNan1FragmentNewYK extends BaseFragment<SubHaoNan1PresenterNewYK> implements SubHaoNan1ContractNewYK.View {
    public static SubHaoNan1FragmentNewYK newInstance() {

        // An empty argument Bundle is attached so getArguments returns a Bundle rather than null.
        Bundle args = new Bundle();
        SubHaoNan1FragmentNewYK fragment = new SubHaoNan1FragmentNewYK();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by lazyLoad so the first load happens at most once per fragment instance.
     */
    private boolean mHasLoadedOnce = false;
    /**
     * Becomes true in onViewCreated; lazyLoad refuses to load before the views exist.
     */
    private boolean isPrepared = false;
    /**
     * Set when matchSuccess runs while another activity is on top, so onStart retries the popup
     * later.
     */
    private boolean isShowForeground = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is one of the three conditions lazyLoad checks before its first request.
        isPrepared = true;
    }

    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.iv_dislike)
    ImageView iv_dislike;

    /**
     * The empty placeholder; tapping it hides it and reloads from page 1.
     */
    @BindView(R.id.cv_empty)
    View iv_empty;

    @BindView(R.id.ll_vip)
    View ll_vip;
    @BindView(R.id.tv_open_1)
    View tv_open_1;
    @BindView(R.id.iv_vip_close)
    View iv_vip_close;

    @BindView(R.id.image_slide_panel)
    CardSlidePanel slidePanel;
    /**
     * The adapter reads its count and items from this same list, so every mutation must be
     * followed by notifyDataSetChanged or the panel indexes stale data.
     */
    private List<PersonInfoExt> dataList = new ArrayList<>();

    /**
     * Filter values passed to every get_matches call; this class never assigns them, so each
     * request sends their initial null values.
     */
    private String age;
    private String city;
    private String height;
    private String weight;
    private String role;

    /**
     * 1-based page number: reallyRetry resets it to 1 and onShow increments it before each
     * follow-up request.
     */
    private int page;
    /**
     * True while a follow-up page request started by onShow is pending; onFinish clears it so the
     * next threshold crossing can request again.
     */
    private boolean isReqIng;
    private CardSlidePanel.CardSwitchListener cardSwitchListener;

    @Override
    protected void ComponentInject() {
        // Builds the component from the application component plus a module holding this view;
        // inject sets mPresenter, so this must run before any mPresenter call.
        DaggerSubHaoNan1ComponentNewYK.builder().appComponent(App.getApp().getAppComponent()).subHaoNan1ModuleNewYK(new SubHaoNan1ModuleNewYK(this)).build().inject(this);
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_sub_1_new, container, false);
    }

    @Override
    protected void lazyLoad() {
        // All three flags must hold, and only the first time; later calls after a successful start
        // do nothing.
        if (!mHasLoadedOnce && isPrepared && isVisible) {
            mHasLoadedOnce = true;
            reallyRetry();
        }
    }

    @Override
    protected void initView() {
        // Tapping the empty view hides it and restarts loading from page 1.
        iv_empty.setOnClickListener(view -> {
            iv_empty.setVisibility(View.GONE);
            reallyRetry();
        });
        iv_vip_close.setOnClickListener(view -> ll_vip.setVisibility(View.GONE));
        //初始化cardview
        initSlidePanel();
        //初始化动画
        initAmin();
    }

    @Override
    protected void initData() {
        lazyLoad();

    }


    private BasePopupView matchPop;
    private CreatePersonMatchPopup popup;


    @Override
    public void setData(List<PersonInfoExt> dataList, long realTime) {
        // The server time arrives in seconds and is stored in milliseconds, e.g. 1,234 becomes
        // 1,234,000.
        UserShared.with().setRealServerTime(realTime * 1000);
        pageStateManager.showContent();
        // The list is cleared first, so a null or empty response leaves no cards and shows the
        // empty view.
        this.dataList.clear();
        if (dataList == null || dataList.size() == 0) {
            iv_empty.setVisibility(View.VISIBLE);
        } else {
            this.dataList.addAll(dataList);
            iv_empty.setVisibility(View.GONE);
        }
        // The adapter is notified even on an empty result so the panel drops the previous cards.
        slidePanel.getAdapter().notifyDataSetChanged();


    }

    @Override
    public void addData(List<PersonInfoExt> dataList) {
        // Null or empty pages are ignored; appending keeps the indexes of cards already shown
        // valid.
        if (dataList != null && dataList.size() != 0) {
            this.dataList.addAll(dataList);
            slidePanel.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void netError() {
        pageStateManager.showError();
    }

    @Override
    public void onEmpty() {
        // Content state is kept, with the empty placeholder shown over it.
        pageStateManager.showContent();
        iv_empty.setVisibility(View.VISIBLE);
    }

    //检索
    @Override
    protected void reallyRetry() {
        pageStateManager.showLoading();
        // isReqIng is left untouched here; it only gates the follow-up requests made from onShow.
        page = 1;
        mPresenter.get_matches(age, city, height, weight, role, page);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Shows a match popup that was deferred because another activity was on top.
        if (isShowForeground) {
            matchSuccess();
        }

    }

    //显示配对窗
    private void matchSuccess() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // The popup is only shown over IndexHaoNanAppActivity; otherwise the flag defers it to
        // onStart.
        if (!(topActivity instanceof IndexHaoNanAppActivity)) {
            isShowForeground = true;
            return;
        }
        isShowForeground = false;
        List<MatchSuccess> matchSuccess = HxDBManager.getInstance().getUserMatch();
        if (matchSuccess.size() != 0) {
            // If a match popup is already visible, its tv_next view is revealed instead of
            // stacking a second popup.
            if (matchPop != null && matchPop.isShow()) {
                getActivity().runOnUiThread(() -> {
                    View viewById = matchPop.getPopupContentView().findViewById(R.id.tv_next);
                    viewById.setVisibility(View.VISIBLE);
                });
                return;
            }
            // Only the first stored match is shown; the boolean tells the popup whether more
            // matches follow.
            popup = new CreatePersonMatchPopup(getContext(), matchSuccess.get(0), matchSuccess.size() > 1);
            matchPop = new XPopup.Builder(getContext()).asCustom(
                    popup
            );
            matchPop.show();
            // The shown match is flagged with is_show 1 and written back to the database.
            matchSuccess.get(0).setIs_show(1);
            HxDBManager.getInstance().saveUserMatch(matchSuccess.get(0));
        }
    }

    @Override
    public void onFinish() {
        // Clearing the guard allows onShow to request the next page again.
        isReqIng = false;
    }

    @OnClick(R.id.iv_refresh)
    public void iv_refresh() {

        // moveUpToKeyboard(false) keeps the login prompt from shifting when a keyboard opens.
        new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(
                new LoginGoPopup(getContext(), () -> LoginCodeActivity.startAction(getActivity()))
        ).show();
    }

    @OnClick(R.id.next)
    public void next() {

        new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(
                new LoginGoPopup(getContext(), () -> LoginCodeActivity.startAction(getActivity()))
        ).show();
    }


    /**
     * Caches the views of one card layout; bindView stores it as the view's tag so the lookups run
     * once per card view.
     */
    class ViewHolder {

        ViewHolder(View view) {
            root = view.findViewById(R.id.root);
            avatarImageView = (ImageView) view.findViewById(R.id.iv_avatar);
            likeImageView = (ImageView) view.findViewById(R.id.iv_like);
            dislikeImageView = (ImageView) view.findViewById(R.id.iv_dislike);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            iv_member = (ImageView) view.findViewById(R.id.iv_member);
            iv_real = (ImageView) view.findViewById(R.id.iv_real);
        }

        View root;
        ImageView avatarImageView;
        ImageView likeImageView;
        ImageView dislikeImageView;
        TextView tv_name;
        TextView tv_content;
        ImageView iv_member;
        ImageView iv_real;

        public void bindData(PersonInfoExt o) {

            Glide.with(getContext()).load(o.getHead_img()).into(avatarImageView);
            tv_name.setText(o.getUser_name());
            ImageUtil.opMember(o.getIs_vip(), iv_member);
            ImageUtil.opReal(o.getIs_real(), iv_real);
            StringBuilder sb = new StringBuilder();
            // Age in whole years: the birthday in seconds is turned into milliseconds and the
            // signed day span to now is negated and divided by 365. For a birthday 9,000 days ago
            // that is 9,000 / 365, truncated to 24.
            sb.append((int) (-TimeUtils.getTimeSpanByNow(o.getBirthday() * 1000L, TimeConstants.DAY) / 365));
            sb.append("/");
            sb.append(o.getUser_height());
            sb.append("cm/");
            // Weight is omitted when it is 0, giving for example "24/175cm/" followed directly by
            // the distance.
            if (o.getUser_weight() != 0) {
                sb.append(o.getUser_weight());
                sb.append("kg/   ");
            }
            sb.append(AppStringUtil.getDistance(o.getGps_point(), ""));
            // The slash before the activity text appears only when last_time is non-zero, and the
            // activity text only when timeToString returns a non-empty string.
            sb.append(o.getLast_time() == 0 ? "" : "/");
            sb.append(!StringUtils.isEmpty(AppStringUtil.timeToString(o.getLast_time() * 1000L)) ? "活跃于" + AppStringUtil.timeToString(o.getLast_time() * 1000L) : "");

            tv_content.setText(sb.toString());

            root.setOnClickListener(view -> {
                // Double taps are dropped so one tap opens one login prompt.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(
                        new LoginGoPopup(getContext(), () -> LoginCodeActivity.startAction(getActivity()))
                ).show();
            });

        }
    }


    @Override
    protected int getSubRootId() {
        return R.id.root;
    }


    /**
     * 初始化SlidingPanel
     */
    private void initSlidePanel() {
        // Paging rule: with 10 cards loaded, showing index 7 gives 7 + 3 >= 10, so page is
        // incremented and requested unless a request is already pending.
        cardSwitchListener = new CardSlidePanel.CardSwitchListener() {
            @Override
            public void onShow(int index) {
                if (index + 3 >= dataList.size()) {
                    if (!isReqIng) {
                        isReqIng = true;
                        page++;
                        mPresenter.get_matches(age, city, height, weight, role, page);
                    }
                }
            }

            @Override
            public int getLeftButtonId() {
                return R.id.iv_like;
            }

            @Override
            public int getRightButtonId() {
                return R.id.iv_dislike;
            }

            @Override
            public void onCardVanish(int index, int type) {
            }

            @Override
            public void empty() {
                // The panel has run out of cards, so the empty placeholder is shown.
                iv_empty.setVisibility(View.VISIBLE);
            }
        };


        slidePanel.setCardSwitchListener(cardSwitchListener);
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
                // Card views are reused, so an existing ViewHolder tag is taken before creating
                // and attaching a new one.
                Object tag = view.getTag();
                ViewHolder viewHolder;
                if (tag != null) {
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
                // The drag area is the card's bounds in parent coordinates, shrunk by the root's
                // padding; a card spanning 0 to 1080 with 30 px side padding is draggable from 30
                // to 1050.
                View root = view.findViewById(R.id.root);
                int left = view.getLeft() + root.getPaddingLeft();
                int right = view.getRight() - root.getPaddingRight();
                int top = view.getTop() + root.getPaddingTop();
                int bottom = view.getBottom() - root.getPaddingBottom();
                return new Rect(left, top, right, bottom);
            }
        });
    }

    private void initAmin() {
        // Each spring drives one scale axis of one button; the 0.5 target is set again on every
        // press.
        SpringAnimation springX_like = new SpringAnimation(iv_like, DynamicAnimation.SCALE_X, 0.5f);
        SpringAnimation springY_like = new SpringAnimation(iv_like, DynamicAnimation.SCALE_Y, 0.5f);
        SpringAnimation springX_dislike = new SpringAnimation(iv_dislike, DynamicAnimation.SCALE_X, 0.5f);
        SpringAnimation springY_dislike = new SpringAnimation(iv_dislike, DynamicAnimation.SCALE_Y, 0.5f);

        // Pressing shrinks the like button to half size and releasing or cancelling springs it
        // back to full size and opens the login prompt. Returning true for down and move keeps the
        // rest of the gesture coming to this listener.
        iv_like.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    springX_like.getSpring().setStiffness(getStiffness());
                    springX_like.getSpring().setDampingRatio(getDamping());
                    springX_like.getSpring().setFinalPosition(0.5f);
                    springY_like.getSpring().setStiffness(getStiffness());
                    springY_like.getSpring().setDampingRatio(getDamping());
                    springY_like.getSpring().setFinalPosition(0.5f);
                    springX_like.start();
                    springY_like.start();

                    return true;
                case MotionEvent.ACTION_MOVE:
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    springX_like.getSpring().setFinalPosition(1f);
                    springY_like.getSpring().setFinalPosition(1f);
                    springX_like.start();
                    springY_like.start();

                    new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(
                            new LoginGoPopup(getContext(), () -> LoginCodeActivity.startAction(getActivity()))
                    ).show();


                    return true;

                default:
                    return false;
            }
        });
        // Same press and release behaviour as the like button, applied to the dislike button's own
        // springs.
        iv_dislike.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    springX_dislike.getSpring().setStiffness(getStiffness());
                    springX_dislike.getSpring().setDampingRatio(getDamping());
                    springX_dislike.getSpring().setFinalPosition(0.5f);
                    springY_dislike.getSpring().setStiffness(getStiffness());
                    springY_dislike.getSpring().setDampingRatio(getDamping());
                    springY_dislike.getSpring().setFinalPosition(0.5f);
                    springX_dislike.start();
                    springY_dislike.start();

                    return true;
                case MotionEvent.ACTION_MOVE:
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    springX_dislike.getSpring().setFinalPosition(1f);
                    springY_dislike.getSpring().setFinalPosition(1f);
                    springX_dislike.start();
                    springY_dislike.start();
                    new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(
                            new LoginGoPopup(getContext(), () -> LoginCodeActivity.startAction(getActivity()))
                    ).show();


                    return true;

                default:
                    return false;
            }
        });
    }

    private float getStiffness() {
        // STIFFNESS_LOW is 200, so the max with 1 always yields 200.
        return Math.max(SpringForce.STIFFNESS_LOW, 1f);
    }

    private float getDamping() {
        // A damping ratio of 1, so the scale settles without overshooting.
        return SpringForce.DAMPING_RATIO_NO_BOUNCY;
    }
}
