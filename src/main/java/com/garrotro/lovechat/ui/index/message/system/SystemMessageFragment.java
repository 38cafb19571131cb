/*
 * Shows notifications as a paged, pull-to-refresh list. ComponentInject injects this fragment,
 * initView sets up the adapter and listeners, and initData loads page 1 through reallyRetry. The
 * page field tracks the last requested page: refresh resets it to 1 and load-more raises it, while
 * the presenter routes page 1 to setData1 and later pages to addData1. Tapping a row whose
 * open_url contains open_web opens an address taken from that URL in BridgeX5WebActivity.
 */
package com.garrotro.lovechat.ui.index.message.system;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.NotificationHaonan;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.NotificationHaonanAdapter;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebActivity;
import com.garrotro.lovechat.ui.index.message.system.inject.DaggerSystemMessageComponent;
import com.garrotro.lovechat.ui.index.message.system.inject.SystemMessageModule;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageFragment extends BaseFragment<SystemMessagePresenter>
        implements SystemMessageContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private NotificationHaonanAdapter adapter;

    /**
     * Last page number requested; set to 1 by a refresh and raised by one on each load-more before
     * the request is sent.
     */
    private int page;

    public static SystemMessageFragment newInstance() {
        Bundle args = new Bundle();

        SystemMessageFragment fragment = new SystemMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void ComponentInject() {
        // Builds a component from the application's AppComponent and a module holding this
        // fragment, then injects into this fragment.
        DaggerSystemMessageComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .systemMessageModule(new SystemMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_haonan_message_system, container, false);
        return view;
    }

    @Override
    protected void initData() {
        reallyRetry();
    }

    @Override
    protected void initView() {
        initList();
    }

    protected void initList() {
        adapter = new NotificationHaonanAdapter(R.layout.item_haonan_manage_all, new ArrayList<>(), true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));  //layoutManager为RecyclerView的布局管理器
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
        adapter.bindToRecyclerView(recyclerView);
        // The adapter shows this view while the list it holds is empty, for example after setData1
        // receives an empty page.
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // The refresh animation is finished right after the page-1 request is issued, not when its
        // response arrives.
        refreshLayout.setOnRefreshListener(v1 -> {
            reallyRetry();
            v1.finishRefresh();
        });

        // page is incremented before the call, so after a refresh the first load-more asks for
        // page 2.
        adapter.setOnLoadMoreListener(() -> {
                    mPresenter.getData1(false, ++page);
                }
                , recyclerView);

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            NotificationHaonan data = ((NotificationHaonan) adapter1.getItem(position));
            switch (view.getId()) {
                case R.id.root:
                    // Rows with a null or empty open_url do nothing.
                    if (StringUtils.isEmpty(data.getOpen_url())) return;
                    // Only URLs containing open_web are opened; any other URL falls through to
                    // break.
                    if (data.getOpen_url().contains("open_web")) {
                        // The URL is everything after the first "=" and before the open_web
                        // pair. For example, "strUrl=abc?x=1&y=2&open_web=1" opens "abc?x=1&y=2".
                        String[] webparam = data.getOpen_url().split("&");
                        // Stops when the first pair has no value after '=': both "strUrl" and
                        // "strUrl=" split into a single piece.
                        if (webparam[0].split("=").length < 2) return;
                        int webEnd = data.getOpen_url().lastIndexOf("&open_web");
                        // Without an "&open_web" after position 0, the first pair is used whole:
                        // for "url=abc?open_web=1" there is no '&', so "abc?open_web=1" is opened.
                        String pair = webEnd > 0 ? data.getOpen_url().substring(0, webEnd) : webparam[0];
                        if (webparam[0].contains("strUrl")) {
                            BridgeX5WebActivity.startAction(getActivity(), pair.substring(pair.indexOf('=') + 1));
                        } else {
                            BridgeX5WebActivity.startAction(getActivity(), pair.substring(pair.indexOf('=') + 1));
                        }
                    }
                    break;
            }

        });
    }

    protected View getNoMoreView() {
        // Inflated without a parent so it can be handed to the adapter as its empty view.
        return LayoutInflater.from(SystemMessageFragment.this.getActivity()).inflate(R.layout.view_haonan_page_empty, null);
    }


    @Override
    protected void reallyRetry() {
        page = 1;
        mPresenter.getData1(false, page);
    }

    @Override
    public void showError() {
        pageStateManager.showError("");
    }

    @Override
    public void setData1(List<NotificationHaonan> list) {
        // Leaves any error state before swapping in the fresh first page.
        pageStateManager.showContent();
        adapter.setNewData(list);
    }

    @Override
    public void addData1(List<NotificationHaonan> list) {
        adapter.addData(list);
        // A non-empty page re-arms load-more; an empty or null page tells the adapter there is no
        // more data to load.
        if (list != null && list.size() > 0) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public String getTitle() {
        return "系统";
    }
}
