/*
 * Shows who reposted a post as a paged list. The first page is requested only once the view exists
 * and the tab is visible. Further pages come through the adapter's load-more hook, and the
 * presenter's answers arrive in setData or addData. mHasLoadedOnce and isPrepared guard that
 * one-time first load, while reload and a page-state retry start over from page 1. Tapping a row's
 * root opens that user's detail screen.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.LikeHaonan;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.PostDetailZFAdapter;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.pagestate.my.MyPageListener;
import com.garrotro.lovechat.ui.index.base.postdetail.inject.DaggerSubZFComponent;
import com.garrotro.lovechat.ui.index.base.postdetail.inject.SubZFModule;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发 tab of the post detail: who reposted the post. Loads when first shown, and again on every
 * reload() after that.
 */
public class SubZFFragment extends BaseFragment<SubZFPresenter> implements SubZFContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PostDetailZFAdapter adapter;
    private String id;
    /**
     * Last page requested. reallyRetry resets it to 1, and it is incremented before each load-more
     * request.
     */
    private int page;
    /**
     * Set the first time lazyLoad goes through, so later visibility changes do not load again;
     * reload also checks it.
     */
    private boolean mHasLoadedOnce = false;
    /**
     * Set in onViewCreated so that lazyLoad does not reach the list or the presenter before the
     * views exist.
     */
    private boolean isPrepared = false;

    public static SubZFFragment newInstance(String postId) {
        Bundle args = new Bundle();
        args.putString("id", postId);
        SubZFFragment fragment = new SubZFFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParameter() {
        id = getArguments().getString("id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the views as ready. lazyLoad also needs isVisible before it loads anything.
        isPrepared = true;
    }

    @Override
    protected void ComponentInject() {
        DaggerSubZFComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .subZFModule(new SubZFModule(this))
                .build().inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_detail_pl, container, false);
    }

    @Override
    protected void initView() {
        adapter = new PostDetailZFAdapter(R.layout.item_haonan_post_detail_like, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
        adapter.bindToRecyclerView(recyclerView);
        // The adapter shows this view when the list it holds is empty, for example after setData
        // with no entries.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty_top, null));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // page is incremented before the call, so the first load-more after page 1 asks for page
        // 2.
        adapter.setOnLoadMoreListener(() -> mPresenter.getList(id, ++page), recyclerView);
        adapter.setOnItemChildClickListener((ada, view, position) -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            if (view.getId() == R.id.root) {
                // getItem at the tapped position gives the repost entry, and its user_id selects
                // the profile to open.
                InfoDetailActivity.startAction(getActivity(), adapter.getItem(position).getUser_id());
            }
        });
    }

    @Override
    protected void initData() {
        // Goes through lazyLoad, so nothing loads unless the view is ready and the tab is visible.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // For example, with the tab hidden isVisible is false and nothing loads. Once the tab is
        // visible with its view created, the flag flips and page 1 is requested, and every later
        // call falls through.
        if (!mHasLoadedOnce && isPrepared && isVisible) {
            mHasLoadedOnce = true;
            reallyRetry();
        }
    }

    @Override
    protected void reallyRetry() {
        // Resets paging before the request, so the next load-more asks for page 2.
        page = 1;
        mPresenter.getList(id, page);
    }

    /**
     * Reloads page 1, but only once the tab has loaded; before that the first showing loads it.
     */
    public void reload() {
        // Before the first load, the tab's first showing loads page 1 itself, so a request here
        // would only duplicate it.
        if (mHasLoadedOnce) {
            reallyRetry();
        }
    }

    @Override
    public void setData(List<LikeHaonan> data) {
        // Switches the page state to the list before filling it. setNewData replaces any pages
        // loaded earlier.
        pageStateManager.showContent();
        adapter.setNewData(data);
    }

    @Override
    public void addData(List<LikeHaonan> data) {
        // A null or empty page calls loadMoreEnd, so the adapter stops asking for more. Otherwise
        // the rows are appended and loading can continue.
        if (data != null && data.size() > 0) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

    @Override
    protected MyPageListener getMyPageListener() {
        return new MyPageListener() {
            @Override
            protected void onReallyRetry() {
                // A retry from the page-state view goes straight to reallyRetry. It reloads page 1
                // without checking mHasLoadedOnce.
                SubZFFragment.this.reallyRetry();
            }

            @Override
            public int generateLoadingLayoutId() {
                return R.layout._loading_layout_loading_top;
            }
        };
    }
}
