/*
 * Shows a paged list of blocked users with pull-to-refresh, load-more and an unblock button on
 * each row. Dagger sets the BlockPresenter in ComponentInject, initView builds the list and its
 * listeners, and initData then asks for page 1. The presenter answers through setData for page 1
 * and addData for later pages, so the page field shared by the listeners decides which of the two
 * is called. After a successful unblock, un_blockOk reloads from page 1 with the loading indicator
 * shown.
 */
package com.garrotro.lovechat.ui.index.mine.block;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.BlockHaonan;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.BlockHaonanAdapter;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.ui.index.mine.block.inject.BlockModule;
import com.garrotro.lovechat.ui.index.mine.block.inject.DaggerBlockComponent;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class BlockFragment extends BaseFragment<BlockPresenter> implements BlockContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_m)
    RecyclerView recyclerView;

    private BlockHaonanAdapter adapter;
    /**
     * The last page number requested: it is reset to 1 on refresh or retry and raised before each
     * load-more, so after pages 1 and 2 the next scroll asks for page 3.
     */
    private int page;

    public static BlockFragment newInstance() {
        Bundle args = new Bundle();
        BlockFragment fragment = new BlockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void ComponentInject() {
        DaggerBlockComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .blockModule(new BlockModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_block, container, false);
    }

    @Override
    protected void initView() {

        initList();
    }

    @Override
    protected void initData() {
        page = 1;
        mPresenter.block_list(false, page);
    }

    /**
     * Builds adapter and every listener; it has to run before the first page arrives, because
     * setData and addData write into adapter without a null check.
     */
    protected void initList(){
        adapter = new BlockHaonanAdapter(R.layout.item_haonan_block, new ArrayList<BlockHaonan>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.block_list(false, page);
        });
        // The pre-increment raises the field before the request is sent, so page already holds the
        // requested number when the answer comes back.
        adapter.setOnLoadMoreListener(() -> mPresenter.block_list(false, ++page), recyclerView);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            BlockHaonan item = (BlockHaonan) adapter.getItem(position);
            // Only taps on right_del unblock a row; it passes both the server user id and the IM
            // id, since the presenter needs one for each of its two removals.
            if(view.getId() == R.id.right_del){
                mPresenter.un_block(item.getUser_id(), item.getIm_id());
            }
        });

    }

    /**
     * Unlike pull-to-refresh, this passes true, so the presenter shows the loading indicator while
     * the list reloads.
     */
    @Override
    protected void reallyRetry() {
        page = 1;
        mPresenter.block_list(true, page);
    }

    protected View getNoMoreView(){
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty, null);
    }

    @Override
    public void setData(List<BlockHaonan> list) {

        refreshLayout.finishRefresh();
        pageStateManager.showContent();
        adapter.setNewData(list);
    }

    @Override
    public void addData(List<BlockHaonan> list) {
        // A null or empty page ends load-more so the footer stops asking for more; otherwise the
        // footer is reset and the rows are appended.
        if(list == null || list.size() == 0){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
            adapter.addData(list);
        }

    }

    @Override
    public void un_blockOk() {
        reallyRetry();
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView_m;
    }

    @Override
    public String getTitle(){
        return "黑名单";
    }
}
