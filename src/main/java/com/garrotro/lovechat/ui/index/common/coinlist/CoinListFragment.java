/*
 * Shows a paged list of either coin or credit log entries, chosen by the int "type" argument.
 * initView sets the title and builds one radio button per filter from an ordered map of label to
 * log type. Checking a button resets page to 1 and requests that filter, pull-to-refresh reloads
 * page 1, and reaching the list end requests the next page. The presenter answers through set*Data
 * to replace the list or add*Data to append to it. The fields type, logType and page are the query
 * state shared by every request.
 */
package com.garrotro.lovechat.ui.index.common.coinlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.c.CoinLog;
import com.garrotro.lovechat.app.domain.c.CreditLog;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.CoinHaonanAdapter;
import com.garrotro.lovechat.fragment.adapter.haonan.CreditHaonanAdapter;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.StatusBarUtil;
import com.garrotro.lovechat.ui.index.common.coinlist.inject.CoinListModule;
import com.garrotro.lovechat.ui.index.common.coinlist.inject.DaggerCoinListComponent;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoinListFragment extends BaseFragment<CoinListPresenter> implements CoinListContract.View {

    @BindView(R.id.iv_back)
    View iv_back;

    @BindView(R.id.ll)
    View ll;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rg_type)
    RadioGroup rg_type;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView_m)
    RecyclerView recyclerView;

    /**
     * Values of the "type" argument. Any other value matches no case in initView, so no title,
     * filter buttons or adapter get set up.
     */
    public static final int TYPE_COIN = 0;

    public static final int TYPE_CREDIT = 1;
    /**
     * Read once from the arguments in initView and sent unchanged with every request.
     */
    private int type;
    /**
     * The page last requested. It is reset to 1 by a filter change, refresh or retry, and
     * pre-incremented by load-more, so after page 1 the next load asks for 2.
     */
    private int page;
    /**
     * Filter value of the checked button, taken from rbMap. The first entry of both maps is 0.
     */
    private int logType;

    /**
     * Stores type in the arguments bundle so it survives recreation; initView reads it back with
     * getArguments(), which needs this bundle to be present.
     */
    public static CoinListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CoinListFragment fragment = new CoinListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coin_list, container, false);
    }

    @Override
    protected void ComponentInject() {
        // Builds a new component on each call, handing this fragment to CoinListModule, then
        // injects fields such as mPresenter.
        DaggerCoinListComponent.builder().appComponent(App.getApp().getAppComponent()).coinListModule(new CoinListModule(this)).build().inject(this);
    }

    @Override
    protected void initView() {

        StatusBarUtil.setPaddingSmart(getActivity(), ll);
        iv_back.setOnClickListener((view -> getActivity().finish()));
        type = getArguments().getInt("type");
        // A LinkedHashMap keeps insertion order, so buttons appear in the order of the put calls
        // below, and each label maps to the logType sent to the presenter.
        rbMap = new LinkedHashMap<>();
        RadioGroup.LayoutParams mRbParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds a 15 dp right gap after each button, converted to pixels for the layout params.
        mRbParams.rightMargin = ConvertUtils.dp2px(15);
        switch (type) {
            case TYPE_COIN:
                tv_title.setText("爱币清单");
                rbMap.put("全部", 0);
                rbMap.put("充值", 1);
                rbMap.put("兑换", 2);
                rbMap.put("消费", 3);
                initRB(rbMap, mRbParams);
                initCoinList();
                break;
            case TYPE_CREDIT:
                tv_title.setText("积分清单");
                rbMap.put("全部", 0);
                rbMap.put("收益", 1);
                rbMap.put("惩罚", 2);
                rbMap.put("提现", 3);
                initRB(rbMap, mRbParams);
                initCreditList();
                break;
        }


    }

    private Map<String, Integer> rbMap;

    private void initRB(Map<String, Integer> rbMap, RadioGroup.LayoutParams mRbParams) {
        // Clearing the group first keeps repeated calls from adding duplicate buttons.
        rg_type.removeAllViews();
        for (String key : rbMap.keySet()) {
            final RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.view_cb_order_list_type, null);
            rb.setText(key);
            rb.setTextSize(14);
            // Only the first label gets the fixed id rb_id_first, which initData checks to start
            // the first load.
            if ("全部".equals(key)) {
                rb.setId(R.id.rb_id_first);
            }
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // When a new button is checked, the previously checked one also gets a
                    // callback with false, and that callback is ignored here.
                    if (isChecked) {
                        // Looks the filter up by the button's text, so labels must be unique and
                        // equal to the map keys. For example, checking the third coin button sends
                        // logType 2 with page 1.
                        logType = rbMap.get(rb.getText().toString());
                        page = 1;
                        // Passes isRef as true here, unlike pull-to-refresh and load-more, which
                        // pass false.
                        mPresenter.list(true, type, logType, page);
                    }
                }
            });
            rg_type.addView(rb, mRbParams);
        }
    }

    protected void initCoinList() {
        coinAdapter = new CoinHaonanAdapter(R.layout.item_haonan_coin, new ArrayList<CoinLog>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        coinAdapter.bindToRecyclerView(recyclerView);
        // The empty view shows whenever the adapter holds no items, for example after a page-1
        // response with no entries.
        coinAdapter.setEmptyView(getNoMoreView());
        coinAdapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh restarts at page 1 with the current type and filter.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.list(false, type, logType, page);
        });
        // ++page advances the shared counter before the request, so the first load-more after page
        // 1 asks for page 2. A later filter change or refresh sets it back to 1.
        coinAdapter.setOnLoadMoreListener(() -> mPresenter.list(false, type, logType, ++page), recyclerView);
        coinAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
    }

    /**
     * Only created for TYPE_CREDIT, just as coinAdapter is only created for TYPE_COIN; the other
     * one stays null.
     */
    private CreditHaonanAdapter creditAdapter;

    protected void initCreditList() {
        creditAdapter = new CreditHaonanAdapter(R.layout.item_haonan_coin, new ArrayList<CreditLog>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        creditAdapter.bindToRecyclerView(recyclerView);
        creditAdapter.setEmptyView(getNoMoreView());
        creditAdapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.list(false, type, logType, page);
        });
        creditAdapter.setOnLoadMoreListener(() -> mPresenter.list(false, type, logType, ++page), recyclerView);
        creditAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the adapter's data list of CreditLog items.
            CreditLog item = creditAdapter.getData().get(position);
            if (view.getId() == R.id.ll_root) {
                // Only entries whose log_type is the string "2" open a confirm dialog showing
                // their reason. Both callbacks do nothing, so the dialog only informs the user.
                if ("2".equals(item.getLog_type())){
                    AppStringUtil.showConfirm(getActivity(), item.getReason(), "知道了", "",true,new AppStringUtil.ConfirmCallback() {
                        @Override
                        public void doit() {

                        }

                        @Override
                        public void doClose() {

                        }
                    });
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Checking the first button after 300 ms fires its change listener, which makes the first
        // request with that button's logType of 0 and page 1.
        rg_type.postDelayed(() ->
                rg_type.check(R.id.rb_id_first), 300);
    }

    @Override
    public void error() {
        // Shows the network error state and stops any pull-refresh spinner.
        netError("服务器开小差了～");
        refreshLayout.finishRefresh();
    }

    @Override
    public void setCoinData(List<CoinLog> lstCoinLog) {
        // Replaces the whole list with the returned page and ends the refresh. An empty page
        // leaves the empty view showing.
        refreshLayout.finishRefresh();
        pageStateManager.showContent();
        coinAdapter.setNewData(lstCoinLog);
    }

    @Override
    public void addCoinData(List<CoinLog> lstCoinLog) {
        // A null or empty page ends loading more, so the adapter shows its end state and stops
        // asking. Otherwise the items are appended and load-more is re-armed.
        if (lstCoinLog == null || lstCoinLog.size() == 0) {
            coinAdapter.loadMoreEnd();
        } else {
            coinAdapter.loadMoreComplete();
            coinAdapter.addData(lstCoinLog);
        }
    }

    private CoinHaonanAdapter coinAdapter;

    @Override
    public void setCreditData(List<CreditLog> creditLogList) {
        refreshLayout.finishRefresh();
        pageStateManager.showContent();
        creditAdapter.setNewData(creditLogList);
    }

    @Override
    public void addCreditData(List<CreditLog> creditLogList) {
        if (creditLogList == null || creditLogList.size() == 0) {
            creditAdapter.loadMoreEnd();
        } else {
            creditAdapter.loadMoreComplete();
            creditAdapter.addData(creditLogList);
        }
    }

    protected View getNoMoreView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);
    }

    /**
     * Retrying from the error state restarts at page 1 with the current filter and isRef true, the
     * same as a filter change.
     */
    @Override
    protected void reallyRetry() {
        page = 1;
        mPresenter.list(true, type, logType, page);
    }

    /**
     * Gives the base fragment the id of the list view.
     */
    @Override
    protected int getSubRootId() {
        return R.id.recyclerView_m;
    }
}
