/*
 * Shows one page of exchange options as cards in a flex layout. Each page is created with a
 * `type`. The page with type 1 loads as soon as its views are initialised. Other pages load
 * lazily, once they are both created and visible. The presenter answers through `setCreditConfig`
 * or `setCreditCoinConfig`, which rebuild all cards. A card's button compares the needed credit
 * against a balance set from outside through `setCredit`/`setCreditVisit`. If the balance is
 * enough, the button either opens the cash-out screen or confirms and exchanges credit for coins.
 */
package com.garrotro.lovechat.ui.index.common.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.CreditCoinConfig;
import com.garrotro.lovechat.app.domain.d.Event_Market;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.pagestate.my.MyPageListener;
import com.garrotro.lovechat.ui.index.common.market.inject.DaggerSubMarketComponent;
import com.garrotro.lovechat.ui.index.common.market.inject.SubMarketModule;
import com.garrotro.lovechat.ui.index.common.tixian.TiXianActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubMarketFragment extends BaseFragment<SubMarketPresenter> implements SubMarketContract.View {
    /**
     * Read from the fragment arguments in `initView()`. It decides which balance a cash card
     * checks and is sent with every config request.
     */
    private int type;
    private FlexboxLayout fbl;

    private boolean mHasLoadedOnce = false;// 是否加载完成
    private boolean isPrepared = false;//标志位 标志已经初始化完成

    /**
     * Both stay 0 until the host calls the setters, so before that any card that needs a positive
     * credit shows the not-enough dialog.
     */
    private long credit;
    private long credit_visit;

    public void setCredit(long credit) {
        this.credit = credit;
    }

    public void setCreditVisit(long credit_visit) {
        this.credit_visit = credit_visit;
    }

    /**
     * The type travels in the argument bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static SubMarketFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SubMarketFragment fragment = new SubMarketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market_sub, container, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready, which is one of the three conditions `lazyLoad()` checks.
        isPrepared = true;
    }

    @Override
    protected void lazyLoad() {
        // Loads at most once, and only after `onViewCreated` has run and the page is visible;
        // `mHasLoadedOnce` stops repeat loads when visibility changes again.
        if (!mHasLoadedOnce && isPrepared && isVisible) {
            mHasLoadedOnce = true;
            loadData();

        }
    }

    public void loadData() {
        // From outside this only reloads a page that has already loaded once; an unloaded page is
        // left for `lazyLoad()`.
        if (mHasLoadedOnce) {
           reallyRetry();
        }
    }


    @Override
    protected void ComponentInject() {
        // Builds the Dagger component with the app-wide component and a module holding this
        // fragment, then injects `mPresenter`.
        DaggerSubMarketComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .subMarketModule(new SubMarketModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {

        type = getArguments().getInt("type");

        initViews();

        // The type-1 page skips lazy loading and requests at once; setting the flag first stops
        // `lazyLoad()` from loading it a second time.
        if (type == 1) {
            mHasLoadedOnce = true;
            reallyRetry();
        }
    }

    private void initViews() {
        fbl = getView().findViewById(R.id.fbl);
    }

    @Override
    protected void reallyRetry() {
        // Only the cash config list is requested here, using this page's type.
        mPresenter.credit_config(type);
    }

    @Override
    protected int getSubRootId() {
        return R.id.fbl;
    }

    @Override
    public void loadding() {
        pageStateManager.showLoading();
    }

    @Override
    public void error() {
        netError("服务器开小差了～");
    }

    @Override
    public void setCreditConfig(List<CreditCoinConfig> data) {
        // Leaves the loading state set by the presenter before the cards are added.
        pageStateManager.showContent();

        // Clearing first makes a reload replace the cards instead of adding to them.
        fbl.removeAllViews();

        // One `LayoutParams` instance with 15dp left and top margins is reused for every card
        // added below.
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ConvertUtils.dp2px(15);
        layoutParams.topMargin = ConvertUtils.dp2px(15);

        for (CreditCoinConfig creditCoinConfig : data) {
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.view_market_item, null);
            root.findViewById(R.id.iv_coin).setVisibility(View.GONE);
            root.findViewById(R.id.fl_rmb).setVisibility(View.VISIBLE);
            ((TextView) root.findViewById(R.id.tv_jf)).setText(String.valueOf(creditCoinConfig.getCredit()));
            ((TextView) root.findViewById(R.id.tv_title)).setText("现金人民币" + creditCoinConfig.getPrice() + "元");

            // For example, price 500 shows "￥500", price 9998 shows "9998", and price 19998 shows
            // "999+" and switches the title to the shorter form.
            if (creditCoinConfig.getPrice() < 999) {
                ((TextView) root.findViewById(R.id.tv_count)).setText("￥" + creditCoinConfig.getPrice());
            } else if (creditCoinConfig.getPrice() < 9999) {
                ((TextView) root.findViewById(R.id.tv_count)).setText(String.valueOf(creditCoinConfig.getPrice()));
            } else {
                ((TextView) root.findViewById(R.id.tv_count)).setText("999+");
                ((TextView) root.findViewById(R.id.tv_title)).setText("现金" + creditCoinConfig.getPrice() + "元");
            }
            root.findViewById(R.id.rtv_next).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    long c = 0;
                    // A type-1 page checks `credit`; any other type checks `credit_visit`.
                    c = type == 1 ? credit : credit_visit;

                    // When the balance is below the card's credit cost, a one-button notice is
                    // shown and nothing else happens.
                    if (c < creditCoinConfig.getCredit()) {
                        AppStringUtil.showConfirm(getActivity(), "可兑换积分不足", "知道了", "", true, new AppStringUtil.ConfirmCallback() {
                            @Override
                            public void doit() {

                            }

                            @Override
                            public void doClose() {

                            }
                        });

                        return;
                    }
                    // Passes the config id, price and page type on to the cash-out screen.
                    TiXianActivity.startAction(getActivity(), creditCoinConfig.getId(), creditCoinConfig.getPrice(),type);
                }
            });

            fbl.addView(root, layoutParams);
        }
    }

    /**
     * Builds coin cards in the same way as the cash cards, but shows the coin icon instead of the
     * money frame, and each card's button exchanges credit for coins.
     */
    @Override
    public void setCreditCoinConfig(List<CreditCoinConfig> data) {
        pageStateManager.showContent();

        fbl.removeAllViews();

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ConvertUtils.dp2px(15);
        layoutParams.topMargin = ConvertUtils.dp2px(15);

        for (CreditCoinConfig creditCoinConfig : data) {
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.view_market_item, null);
            root.findViewById(R.id.iv_coin).setVisibility(View.VISIBLE);
            root.findViewById(R.id.fl_rmb).setVisibility(View.GONE);
            ((TextView) root.findViewById(R.id.tv_jf)).setText(String.valueOf(creditCoinConfig.getCredit()));
            ((TextView) root.findViewById(R.id.tv_title)).setText(creditCoinConfig.getPrice() + "个爱币");
            root.findViewById(R.id.rtv_next).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    // This check always uses `credit`, whatever the page type.
                    if (credit < creditCoinConfig.getCredit()) {
                        AppStringUtil.showConfirm(getActivity(), "可兑换积分不足", "知道了", "", true, new AppStringUtil.ConfirmCallback() {
                            @Override
                            public void doit() {

                            }

                            @Override
                            public void doClose() {

                            }
                        });

                        return;
                    }

                    // The exchange is sent only after the user confirms the dialog that states the
                    // cost and the coin amount.
                    AppStringUtil.showConfirm(getActivity(), creditCoinConfig.getCredit() + "积分兑换" + creditCoinConfig.getPrice() + "个爱币？", "确定", "取消", true, new AppStringUtil.ConfirmCallback() {
                        @Override
                        public void doit() {
                            mPresenter.credit_to_coin(creditCoinConfig.getId());
                        }

                        @Override
                        public void doClose() {

                        }
                    });
                }
            });


            fbl.addView(root, layoutParams);
        }
    }


    @Override
    public void credit_to_coin_ok() {
        // Announces a completed exchange on the default EventBus, so subscribers elsewhere can
        // refresh.
        EventBus.getDefault().post(new Event_Market());
    }

    @Override
    protected MyPageListener getMyPageListener() {
        return new MyPageListener() {
            @Override
            protected void onReallyRetry() {
                // The retry button on the error layout reruns the same request as `reallyRetry()`.
                reallyRetry();
            }

            @Override
            public int generateRetryLayoutId() {
                return R.layout.view_haonan_page_error_top;
            }
        };
    }
}
