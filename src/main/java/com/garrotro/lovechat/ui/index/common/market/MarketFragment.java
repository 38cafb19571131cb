/*
 * Fragment for the market screen, showing two credit figures, a banner, a scrolling advert line
 * and two SubMarketFragment tabs in a ViewPager. initView builds the tabs first, then wires the
 * indicator, pull-to-refresh and an app bar listener, and fires the initial loads. The credit in
 * tv_my is fetched straight from App.getService().invite_credit(), while the total, banner and
 * adverts are requested through MarketPresenter via MarketContract.View. Each credit setter also
 * pushes its figure into one tab, so the tab list must exist before any result arrives. An
 * Event_Market on EventBus reloads both credits.
 */
package com.garrotro.lovechat.ui.index.common.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.TixianAdv;
import com.garrotro.lovechat.app.domain.c.TixianBanner;
import com.garrotro.lovechat.app.domain.d.Event_Market;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.MyBannerAdapter;
import com.garrotro.lovechat.tools.MagicIndicatorUtil;
import com.garrotro.lovechat.tools.haonan.AppBarStateChangeListener;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.ui.index.common.coinlist.CoinListActivity;
import com.garrotro.lovechat.ui.index.common.market.inject.DaggerMarketComponent;
import com.garrotro.lovechat.ui.index.common.market.inject.MarketModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketFragment extends BaseFragment<MarketPresenter> implements MarketContract.View{

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_my_all)
    TextView tv_my_all;
    @BindView(R.id.tv_my)
    TextView tv_my;
    @BindView(R.id.ll_adv)
    View ll_adv;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    /**
     * Written by the app bar listener only for the EXPANDED and COLLAPSED states; any other state
     * leaves it unchanged.
     */
    private AppBarStateChangeListener.State currentState = AppBarStateChangeListener.State.EXPANDED;

    /**
     * Tab pages in ViewPager order. Index 0 is type 1 and receives the total credit; index 1 is
     * type 2 and receives the tv_my credit. The setters cast by index, so this order must not
     * change.
     */
    private List<BaseFragment> signFragmentOnes;

    /**
     * Collects the direct invite_credit subscriptions so onDestroy can dispose any still running.
     */
    private final CompositeDisposable creditDisposables = new CompositeDisposable();

    public static MarketFragment newInstance() {
        Bundle args = new Bundle();
        MarketFragment fragment = new MarketFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market, container, false);
    }

    @Override
    protected int getSubRootId() {
        return R.id.root_layout;
    }

    /**
     * Builds a fresh DaggerMarketComponent with the app-wide component and a MarketModule holding
     * this fragment. Injection sets mPresenter, which initViews calls at once, so this must run
     * before initView.
     */
    @Override
    protected void ComponentInject() {
        DaggerMarketComponent.builder().appComponent(App.getApp().getAppComponent()).marketModule(new MarketModule(this))
                .build().inject(this);
    }

    @Override
    protected void initView() {
        initViews();
        // Registered once the views are set up; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }
    private void initViews() {
        // The tabs must exist before the indicator is wired and before any credit setter runs,
        // since both index into signFragmentOnes.
        initFragments();
        String[] strings = {"普通现金券","邀请现金券"};
        // The two titles in strings line up by position with signFragmentOnes.
        MagicIndicatorUtil.initMagicIndicatorContacts(vp_content,getContext(),getChildFragmentManager(),
                magic_indicator,vp_content , Arrays.asList(strings),signFragmentOnes,20);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // A pull reloads both credit figures and the first tab's data, but not the banner or
        // adverts. finishRefresh is called at once, so the header closes before the requests
        // complete, and results arrive later through the setters.
        refreshLayout.setOnRefreshListener(l -> {
            loadMyCredit();
            mPresenter.my_credit_all();
            ((SubMarketFragment)signFragmentOnes.get(0)) .loadData();
            l.finishRefresh();
        });
        // Content is shown straight away rather than after the first responses.
        pageStateManager.showContent();

        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                // Both settled states set the same title and navigation icon; only the status bar
                // differs, with light mode off when expanded and on when collapsed.
                if (state == State.EXPANDED) {
                    currentState = state;
                    toolbar_title.setText("积分商城");
                    toolbar.setNavigationIcon(R.drawable.icon_back_white_bg);
                    getActivity().invalidateOptionsMenu();
                    BarUtils.setStatusBarLightMode(getActivity(), false);
                }else if (state == State.COLLAPSED) {
                    currentState = state;
                    toolbar_title.setText("积分商城");
                    toolbar.setNavigationIcon(R.drawable.icon_back_white_bg);
                    getActivity().invalidateOptionsMenu();
                    BarUtils.setStatusBarLightMode(getActivity(), true);
                }

            }
        });
        // Ties the banner's playback to this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this);
        // Initial loads: the tv_my credit directly from the service, and the total, banner and
        // adverts through the presenter.
        loadMyCredit();
        mPresenter.my_credit_all();
        mPresenter.tixian_banner();
        mPresenter.tixian_adv();
    }


    private void initFragments(){
        signFragmentOnes = new ArrayList<>();
        // Type 1 goes first so it sits at index 0, under the first title.
        SubMarketFragment subDoorChargeFragment = SubMarketFragment.newInstance(1);
        signFragmentOnes.add(subDoorChargeFragment);

        SubMarketFragment subDoorVipFragment = SubMarketFragment.newInstance(2);
        signFragmentOnes.add(subDoorVipFragment);

    }


    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only while the fragment is started; onStop halts it.
        simpleMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        simpleMarqueeView.stopFlipping();
    }

    @Override
    public void setMyCreditAll(long acount) {
        // Above 999999 the figure is abbreviated with integer division and a unit suffix. Above
        // 99999999 it is divided by 100000000, otherwise by 10000 with a plus. For example,
        // 1234567 shows 123 with the suffix and a plus, and 250000000 shows 2 with the other
        // suffix.
        if (acount > 999999L){
            if (acount > 99999999L){
                tv_my_all.setText(acount/100000000L+"亿");
            }else {
                tv_my_all.setText(acount/10000L+"万+");
            }
            // Only abbreviated figures get a click listener, which toasts the exact value.
            tv_my_all.setOnClickListener(view -> {
                    ToastUtils.showLong("我的积分："+acount);
            });
        }else {
            tv_my_all.setText(String.valueOf(acount));
        }

                ((SubMarketFragment) signFragmentOnes.get(0)).setCredit(acount);
    }

    @Override
    public void setMyCredit(long credit) {
        // Uses the same abbreviation rules as setMyCreditAll, then passes the exact value to the
        // second tab's setCreditVisit.
        if (credit > 999999L){
            if (credit > 99999999L){
                tv_my.setText(credit/100000000L+"亿");
            }else {
                tv_my.setText(credit/10000L+"万+");
            }
            tv_my.setOnClickListener(view -> {
                    ToastUtils.showLong("可兑换积分："+credit);
            });
        }else {
            tv_my.setText(String.valueOf(credit));
        }

        ((SubMarketFragment) signFragmentOnes.get(1)).setCreditVisit(credit);
    }

    @Override
    public void setBanner(List<TixianBanner> bannerList) {
        // A null or empty list hides the banner and returns without touching the adapter.
        if (bannerList == null || bannerList.size() == 0){
            banner.setVisibility(View.GONE);
            return;
        }
        // Each call installs a new adapter over the given list and a new circle indicator.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new MyBannerAdapter(bannerList))
                .setIndicator(new CircleIndicator(getActivity()));
    }

    @Override
    public void setAdv(List<TixianAdv> advList) {
        // An empty or null list hides the advert row; otherwise it is made visible again before
        // the marquee is refilled.
        if (advList == null || advList.size() == 0){
            ll_adv.setVisibility(View.GONE);
            return;
        }else {
            ll_adv.setVisibility(View.VISIBLE);
        }

        // Only each item's text goes into the marquee, in list order.
        List<String> contents = new ArrayList<String>();
        for (TixianAdv advEntity : advList){
            contents.add(advEntity.getText());
        }
        SimpleMF marqueeFactory = new SimpleMF(getActivity());
        marqueeFactory.setData(contents);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        // Starting here covers adverts that arrive after onStart has already run.
        simpleMarqueeView.startFlipping();
    }
    @OnClick(R.id.tv_coin)
    public void tv_coin(){
        // A second tap that DoubleUtils reports as too quick is ignored, so only one
        // CoinListActivity opens.
        if (DoubleUtils.isFastDoubleClick()){
            return;
        }
        CoinListActivity.startAction(getActivity(),1);
    }

    /**
     * Calls the service directly rather than through the presenter. The request runs on the io
     * scheduler and is observed on the main thread, where setMyCredit updates tv_my and the second
     * tab.
     */
    private void loadMyCredit() {
        creditDisposables.add(App.getService().invite_credit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activeMyCredit -> {
                    setMyCredit(activeMyCredit.getData().getVal());
                }));
    }

    /**
     * Any Event_Market posted on the bus reloads both credit figures on the main thread; the
     * banner and adverts stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void Event_Market(Event_Market eventAction){
        loadMyCredit();
        mPresenter.my_credit_all();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView. clear() disposes pending invite_credit subscriptions
        // so their results do not reach the views after destruction.
        EventBus.getDefault().unregister(this);
        creditDisposables.clear();
    }



}
