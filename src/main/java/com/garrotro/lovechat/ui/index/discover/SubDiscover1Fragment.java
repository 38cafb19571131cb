/*
 * Shows a paged feed of posts for the "followed" section, loaded lazily the first time the
 * fragment is both laid out and visible. Loading goes through the injected presenter: page 1 comes
 * back through setData and replaces the list, and later pages come back through addData and are
 * appended. Taps on a row open topics, posts or user pages, or ask the presenter to like or
 * follow. On success, the presenter calls likePostOk or followUserOk, which flip the matching
 * rows' state in place. The current page number is shared by refresh, load-more and retry, so each
 * resets or advances it before calling the presenter.
 */
package com.garrotro.lovechat.ui.index.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.common.base.Splitter;
import com.lxj.xpopup.XPopup;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.app.domain.b.ShareHaonan;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.mvp.BaseFragment;
import com.garrotro.lovechat.fragment.adapter.haonan.PostHaonanAdapter;
import com.garrotro.lovechat.tools.ShareUtil;
import com.garrotro.lovechat.tools.SpacesItemDecoration;
import com.garrotro.lovechat.tools.haonan.DoubleUtils;
import com.garrotro.lovechat.tools.haonan.ImageLoader;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity;
import com.garrotro.lovechat.ui.index.discover.inject.DaggerSubDiscover1Component;
import com.garrotro.lovechat.ui.index.discover.inject.SubDiscover1Module;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailActivity;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailActivity;
import com.garrotro.lovechat.widget.CustomLoadMoreView;
import com.garrotro.lovechat.widget.xpopup.CenterSharePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 关注的板块
 */
public class SubDiscover1Fragment extends BaseFragment<SubDiscover1Presenter>
        implements SubDiscover1Contract.View{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PostHaonanAdapter adapter;
    /**
     * 1-based page last requested. Refresh, retry and first load reset it to 1, and load-more
     * increments it before the request.
     */
    private int page;
    /**
     * Together with isPrepared and the inherited isVisible, this lets lazyLoad fetch data at most
     * once per fragment instance.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;
    private ShareHaonan currentShareHaonan;


    public static SubDiscover1Fragment newInstance() {
        Bundle args = new Bundle();
        SubDiscover1Fragment fragment = new SubDiscover1Fragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Set only once views exist, so lazyLoad cannot reach initList before the RecyclerView and
        // refresh layout are bound.
        isPrepared = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void ComponentInject() {
        // Builds the screen's component from the app-wide component plus a module holding this
        // fragment as the view, then injects mPresenter.
        DaggerSubDiscover1Component.builder()
                .appComponent(App.getApp().getAppComponent())
                .subDiscover1Module(new SubDiscover1Module(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_discover_sub_1, container,false);
    }

    @Override
    protected void initData() {
        // May do nothing if the fragment is not yet visible, in which case a later lazyLoad call
        // performs the first fetch.
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected void lazyLoad() {
        if(mHasLoadedOnce || !isPrepared || !isVisible){
            return;
        }
        mHasLoadedOnce = true;
        loadData();
    }

    /**
     * Recreates the adapter and listeners on every call, then requests page 1 without a retry
     * flag, so the presenter shows no loading indicator.
     */
    public void loadData() {
        initList();
        page = 1;
        mPresenter.getData(false, page);
    }

    protected void initList() {
        adapter = new PostHaonanAdapter(R.layout.item_haonan_discover_all,new ArrayList<>());
        adapter.setCommonetOp(new PostHaonanAdapter.CommonetOp() {
            @Override
            public void gotoTopic(String topic) {
                TopicDetailActivity.startAction(getActivity(), topic);
            }

            @Override
            public void gotoPostDetail(String post_id) {
                PostDetailActivity.startAction(getActivity(), post_id);
            }

            @Override
            public void showImages(String pic) {
                // Splits a comma-separated picture string and drops empty segments, e.g.
                // "a.jpg,,b.jpg," gives [a.jpg, b.jpg]. The viewer then opens at index 0 with no
                // source view.
                List<String> list = Splitter.on(',').omitEmptyStrings().splitToList(pic);
                new XPopup.Builder(getContext())
                        .asImageViewer(null, 0, convert(list), null,new ImageLoader())
                        .show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10),ConvertUtils.dp2px(10),ConvertUtils.dp2px(10)));
        // The adapter is attached here, so the empty view and load-more view set next apply to
        // this RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(getNoMoreView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh goes back to page 1, so the presenter answers with setData, which
        // replaces the list and ends the refresh animation.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getData(false, page);
        });
        // Any page above 1 is routed by the presenter to addData, which appends or ends load-more.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getData(false, page);
        }, recyclerView);
        //监听子项点击
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores a second tap that comes too soon, so one tap cannot launch two screens or
            // send two like or follow requests.
            if (DoubleUtils.isFastDoubleClick()) return;
            PostHaonan item = (PostHaonan) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.item_root:
                case R.id.tv_title:
                    PostDetailActivity.startAction(getActivity(), item.getId());
                    break;
                case R.id.iv_head:
                    InfoDetailActivity.startAction(getActivity(), item.getUser_id());
                    break;
                case R.id.ll_like:
                case R.id.iv_like:
                case R.id.tv_like:
                    mPresenter.likePost(item.getId());
                    break;
                case R.id.tv_focus:
                    mPresenter.followUser(item.getUser_id());
                    break;
                case R.id.tv_share:
                    ShareUtil.getInstance().showPostSharePop(this,item);
                    break;
                // Opens the post that this item shares, taken from its shared data, not the item's
                // own id.
                case R.id.ll_share_:
                    PostDetailActivity.startAction(getActivity(), item.getShared().getPost_id());
                    break;
                default:
                    break;
            }
        });

    }
    protected View getNoMoreView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_haonan_page_empty,null);
    }
    @Override
    protected void reallyRetry() {
        // Passes isRetry as true, which is the only path where the presenter turns on the loading
        // indicator before fetching.
        page = 1;
        mPresenter.getData(true, page);
    }

    @Override
    public void setData(List<PostHaonan> data) {
        // Switches the page state back to content, in case an earlier error view was showing,
        // before the list is replaced.
        pageStateManager.showContent();
        adapter.setNewData(data);
        refreshLayout.finishRefresh();

    }

    @Override
    public void addData(List<PostHaonan> data) {
        // A null or empty page means no more data, so loadMoreEnd stops further load-more
        // requests. Otherwise the rows are appended and the footer is reset.
        if (data != null && data.size() > 0){
            adapter.loadMoreComplete();
            adapter.addData(data);
        }else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setError() {
        // Also finishes the refresh header so a failed pull-to-refresh does not keep spinning.
        pageStateManager.showError("服务器数据异常") ;
        refreshLayout.finishRefresh();
    }

    @Override
    public void followUserOk(String userId) {
        List<PostHaonan> data = adapter.getData();
        // Every row by that user is flipped, since one user can have several posts in the list.
        // isFocus 0 becomes 1 and 1 becomes 0.
        for (int i = 0; i < data.size(); i++) {
            if(userId.equals(data.get(i).getUser_id())){
                //关注成功
                data.get(i).setIsFocus(data.get(i).getIsFocus() == 1 ? 0 : 1);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void likePostOk(String postId) {
        List<PostHaonan> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if(postId.equals(data.get(i).getId())){
                //点赞成功
                data.get(i).setIsLike(data.get(i).getIsLike() == 1 ? 0 : 1);
                // Uses the flag just flipped: like=5 with isLike 0 becomes isLike 1 and like=6,
                // and unliking goes back to 5.
                data.get(i).setLike(data.get(i).getLike() + (data.get(i).getIsLike() == 1 ? 1 : -1));
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 9 is handled. The popup's confirm action
        // sends a share message built from the im_id, share_intro, post_id and share_res extras.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 9){
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .asCustom(new CenterSharePopup(getContext(),data.getStringExtra("title"),() -> {
                        ShareUtil.getInstance().sendShareMessage(data.getStringExtra("im_id"),data.getStringExtra("share_intro"),data.getStringExtra("post_id"),data.getStringExtra("share_res"));
                    }))
                    .show();

        }
    }

    /**
     * Returns the same list through a raw type so it fits the image viewer's List<Object>
     * parameter, without copying.
     */
    private List<Object> convert(List list) {
        return list;
    }

    @Override
    protected int getSubRootId() {
        return R.id.recyclerView;
    }

}
