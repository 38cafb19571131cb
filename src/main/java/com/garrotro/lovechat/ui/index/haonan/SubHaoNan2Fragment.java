/*
 * Shows the people near the stored location in a three-column grid, with pull-to-refresh and
 * load-more. Loading always starts with a VIP check: initData and loadData go through reallyRetry
 * to presenter.checkVip. The view callback checkVip then only toggles the ll_vip panel, and in
 * both cases it calls loadDataList, which requests page 1. If location services are off,
 * loadDataList and refresh prompt the user to enable them and send no request. The page field is
 * shared by refresh (reset to 1) and load-more (pre-incremented). The fragment is registered with
 * EventBus from onViewCreated until onDestroy so that it can receive Event_Vip_Reload.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PersonInfoExtPro;
import com.garrotro.lovechat.app.domain.d.Event_Vip_Reload;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.fragment.adapter.haonan.SideHaonanAdapter;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.GridSpacingItemDecoration;
import com.garrotro.lovechat.tools.haonan.LocationUtils;
import com.garrotro.lovechat.ui.index.common.member.MemberActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.ui.index.haonan.inject.DaggerSubHaoNan2Component;
import com.garrotro.lovechat.ui.index.haonan.inject.SubHaoNan2Module;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubHaoNan2Fragment extends BaseFragment<SubHaoNan2Presenter> implements SubHaoNan2Contract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_vip)
    View ll_vip;
    private SideHaonanAdapter adapter;
    /**
     * Page number of the latest request. Refresh and loadDataList reset it to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1;

    public static SubHaoNan2Fragment newInstance() {
        Bundle args = new Bundle();
        SubHaoNan2Fragment fragment = new SubHaoNan2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is paired with unregister in onDestroy; the Event_Vip_Reload handler
        // receives events only in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void ComponentInject() {
        DaggerSubHaoNan2Component.builder()
                .appComponent(App.getApp().getAppComponent())
                .subHaoNan2Module(new SubHaoNan2Module(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_haonan_sub_2, container, false);

        return view;
    }

    @Override
    protected void initData() {
        loadData();
    }


    public void loadData() {
        reallyRetry();
    }


    @Override
    protected void initView() {
        initList();

        // A clickable panel consumes the taps it receives, so touches on ll_vip do not reach the
        // list beneath it.
        ll_vip.setOnClickListener(v -> {
            // 消费点击事件
        });


    }

    protected void initList() {
        adapter = new SideHaonanAdapter(R.layout.item_haonan_side, new ArrayList<>());

        // Three columns, separated by 10dp converted to pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        int px = ConvertUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(px));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());


        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            boolean locationEnabled = LocationUtils.isLocationEnabled();
            // Without location services, a refresh shows the enable-location prompt and an empty
            // page with a message. It stops the spinner with finishRefresh and returns without
            // requesting anything.
            if (!locationEnabled) {
                AppStringUtil.showConfirm(getContext(), "请打开定位功能", "确定", "取消", true, new AppStringUtil.ConfirmCallback() {
                    @Override
                    public void doit() {
                        LocationUtils.openGpsSettings();
                    }

                    @Override
                    public void doClose() {

                    }
                });
                pageStateManager.showEmpty("请开启定位后查看身边人");
                refreshLayout.finishRefresh();
                return;
            }

            page = 1;
            // A refresh skips the VIP check and goes straight to page 1 with the stored
            // coordinates.
            mPresenter.get_list_person(UserShared.with().getLon(), UserShared.with().getLat(), page);
        });


        adapter.setOnLoadMoreListener(() -> {
            // Pre-increment means the first load-more after page 1 asks for page 2. page stays
            // advanced even if that request fails.
            mPresenter.get_list_person(UserShared.with().getLon(), UserShared.with().getLat(), ++page);
        }, recyclerView);


        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.iv) {

                // The item is cast to PersonInfoExtPro to open its detail screen by user id.
                PersonInfoExtPro item = (PersonInfoExtPro) adapter.getItem(position);
                InfoDetailActivity.startAction(getActivity(), item.getUser_id());
            }
        });


    }


    protected View getNoMoreView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);
        return view;
    }

    @Override
    protected void reallyRetry() {
        // Every retry runs the VIP check first; the list itself is requested later, from checkVip.
        mPresenter.checkVip();
    }

    private void loadDataList() {
        boolean locationEnabled = LocationUtils.isLocationEnabled();
        if (!locationEnabled) {
            AppStringUtil.showConfirm(getContext(), "请打开定位功能", "确定", "取消", true, new AppStringUtil.ConfirmCallback() {
                @Override
                public void doit() {
                    LocationUtils.openGpsSettings();
                }

                @Override
                public void doClose() {

                }
            });
            // Unlike the refresh path, the empty state is shown here without a message and no
            // refresh is finished.
            pageStateManager.showEmpty();
            return;
        }

        // The loading state is shown before page 1 is requested; setData, loadError or netError
        // replace it later.
        pageStateManager.showLoading();
        page = 1;
        mPresenter.get_list_person(UserShared.with().getLon(), UserShared.with().getLat(), page);
    }


    @Override
    public void setData(List<PersonInfoExtPro> data) {
        pageStateManager.showContent();
        adapter.setNewData(data);
        // finishRefresh is called whether this load came from a pull or from loadDataList.
        refreshLayout.finishRefresh();


        // Location is updated only when the host activity is IndexHaoNanAppActivity.
        if (getActivity() instanceof IndexHaoNanAppActivity) {
            ((IndexHaoNanAppActivity) getActivity()).updateLocation(getContext());
        }

    }

    @Override
    public void addData(List<PersonInfoExtPro> list, boolean hasMore) {
        adapter.addData(list);
        // Loading continues only when the server reports more and this page is non-empty. For
        // example, hasMore true with an empty list still ends loading.
        if (hasMore && list != null && list.size() != 0) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadError() {
        pageStateManager.showError("服务器数据异常");
        refreshLayout.finishRefresh();
    }

    @Override
    public void netError() {
        pageStateManager.showError();
        refreshLayout.finishRefresh();
    }

    @Override
    public void checkVip(boolean isVip) {
        // Both branches load the list; the VIP result changes only whether the ll_vip panel is
        // shown.
        if (isVip) {
            ll_vip.setVisibility(View.GONE);
            loadDataList();
        } else {
            ll_vip.setVisibility(View.VISIBLE);
            loadDataList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Vip_Reload(Event_Vip_Reload event_vip_reload) {
        // A VIP reload event hides the panel and shows the refresh layout, then reloads page 1
        // without another VIP check.
        ll_vip.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        loadDataList();
    }


    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }


    @OnClick(R.id.tv_open_1)
    public void tv_open_1() {
        MemberActivity.startAction(getActivity());
    }

    @Override
    public String getTitle() {
        return "附近";
    }


}
