/*
 * Shows a paged notification list with pull-to-refresh and load-more. First load and refresh reset
 * page to 1 and request it; reaching the list end increments page and requests the next one. The
 * presenter answers through setData1 for page 1, which replaces the list, or addData1 for later
 * pages, which appends and ends load-more when a page is empty. Tapping an item's root view parses
 * its open_url to open either a web page or a post detail screen.
 */
package com.garrotro.lovechat.ui.index.message.remind;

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
import com.garrotro.lovechat.app.domain.b.RelationHaonan;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.NotificationHaonanAdapter;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.ressssss.SampleRows;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebActivity;
import com.garrotro.lovechat.ui.index.message.remind.inject.DaggerRemindMessageComponent;
import com.garrotro.lovechat.ui.index.message.remind.inject.RemindMessageModule;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class RemindMessageFragment extends BaseFragment<RemindMessagePresenter> implements RemindMessageContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The arguments bundle is empty, but attaching it means getArguments() is non-null after the
     * framework recreates the fragment.
     */
    public static RemindMessageFragment newInstance() {
        Bundle args = new Bundle();
        RemindMessageFragment fragment = new RemindMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A new component is built on each call and fills mPresenter. initData and the list listeners
     * dereference mPresenter, so this must run before they do.
     */
    @Override
    protected void ComponentInject() {
        DaggerRemindMessageComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .remindMessageModule(new RemindMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_message_remind, container,false);
    }

    @Override
    protected void initData() {
        reallyRetry();
    }

    @Override
    protected void initView() {
        initList();
    }

    private NotificationHaonanAdapter adapter;

    protected void initList() {
        List<NotificationHaonan> data = new ArrayList<>();
        // The adapter starts with an empty list; setData1 and addData1 fill it later.
        adapter = new NotificationHaonanAdapter(R.layout.item_haonan_manage_all, data, true);
        adapter.setType(2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each spacing value is 10dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh restarts at page 1. finishRefresh is called right away, so the header
        // closes before the request returns.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            reallyRetry();
            refreshlayout.finishRefresh();
        });

        // ++page updates the shared counter before the request. After page 1 has loaded,
        // successive list ends ask for 2, then 3.
        adapter.setOnLoadMoreListener(() -> {
            mPresenter.getData1(false,++page);
        },recyclerView);


        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            {//防止狂击事件
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
            }

            NotificationHaonan item = (NotificationHaonan) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.root:
                    // open_url is read as '&'-separated key=value pairs. When it contains
                    // open_web, everything after the first '=' and before the open_web pair is
                    // the web address: for example, "strUrl=abc&open_web=1" opens "abc".
                    if (!StringUtils.isEmpty(item.getOpen_url())&&item.getOpen_url().contains("open_web")){
                        String[] split = item.getOpen_url().split("&");
                        // webEnd is the index of the last "&open_web". When open_web is the first
                        // pair or is not preceded by '&', webEnd is 0 or -1, and the first pair is
                        // used instead.
                        int webEnd = item.getOpen_url().lastIndexOf("&open_web");
                        String pair = webEnd > 0 ? item.getOpen_url().substring(0, webEnd) : split[0];
                        if(pair.contains("strUrl")){
                            BridgeX5WebActivity.startAction(getActivity(),pair.substring(pair.indexOf('=') + 1));
                        } else{
                            BridgeX5WebActivity.startAction(getActivity(),pair.substring(pair.indexOf('=') + 1));
                        }
                    }else if (!StringUtils.isEmpty(item.getOpen_url())){
                        // Without open_web, open_url is read as id=...&cid=... pairs. For example,
                        // "id=12&cid=7" opens the post detail with "12", the item's timeline and
                        // "7", while "id=12" alone opens it with "12".
                        String[] split = item.getOpen_url().split("&");
                        // contains is a substring test, so any key that merely includes "id"
                        // matches. split.length is checked before split[1] is read, so a single
                        // pair does not index past the array.
                        if(split[0].contains("id")&&split.length>1&&split[1].contains("cid")){
                            PostDetailActivity.startAction(getActivity(), split[0].split("=")[1],item.getTimeline(),split[1].split("=")[1]);
                        }else if (split[0].contains("id")){
                            PostDetailActivity.startAction(getActivity(), split[0].split("=")[1]);
                        }
                    }
                    break;

            }
        });
    }

    /**
     * Inflated with no parent, so layout params declared on the root of view_haonan_page_empty are
     * ignored.
     */
    protected View getNoMoreView() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);
        return inflate;
    }

    private List<RelationHaonan> getData(){
        List<RelationHaonan>list=new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            RelationHaonan relationHaonan=new RelationHaonan();
            relationHaonan.setId(String.valueOf(i));
            relationHaonan.setLogo(SampleRows.getImage());
            relationHaonan.setStatus(1);
            relationHaonan.setName(SampleRows.getName());
            relationHaonan.setPlan("在这个仓库竣工之时，有一个小伙伴发了我另一个开源工程，颇有相似之处。我下载了源码，导入了studio，apk跑起来的时候，发现它存在一些问题：卡片飞到两侧，如果动画没有结束，则不允许下一轮拖动。这对强迫症的用户来说，应该是很不爽的。");
            relationHaonan.setTime(SampleRows.getTime());
            list.add(relationHaonan);
        }
        return list;
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

    /**
     * Current page number, shared by refresh (reset to 1) and load-more (pre-incremented). The
     * presenter compares it with 1 to choose between replacing and appending.
     */
    private int page;

    @Override
    protected void reallyRetry() {
        // Reached from initData and pull-to-refresh. needSetLoad is false, so no loading indicator
        // is turned on, yet the presenter's onFinish still turns it off.
        page=1;
        mPresenter.getData1(false,page);
    }


    @Override
    public void showError() {
        pageStateManager.showError("");
    }


    @Override
    public void setData1(List<NotificationHaonan> data1) {
        // Switches the page state back to content, so an earlier error screen is cleared before
        // the list is replaced.
        pageStateManager.showContent();
        adapter.setNewData(data1);

    }

    @Override
    public void addData1(List<NotificationHaonan> data1) {
        // New items are appended first. Load-more is then marked complete when the page had items,
        // or ended when the list was null or empty.
        adapter.addData(data1);

        if (data1 != null && data1.size() > 0) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public String getTitle() {
        return "提醒";
    }
}
